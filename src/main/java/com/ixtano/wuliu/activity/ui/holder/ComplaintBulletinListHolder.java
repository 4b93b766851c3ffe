/*
 * Shows one bulletin order in a list and routes taps from the row to other screens. setData writes
 * the route, cargo type, distance, weight, creation date and unit price into the row and maps the
 * numeric status to a label through renderStatus. It also installs three click listeners that
 * capture the entity. The row opens the order detail screen, the action button opens the signing
 * screen, and the view button opens the complaint screen. Each listener first calls UserSp's
 * checkAuth and does nothing when it returns false.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplaintBulletinListHolder extends BaseHolder<BulletinOrderEntity> {
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;

    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;
    @BindView(R.id.delivery_order_list_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;
//    状态----------------
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_actions)
    RelativeLayout llActions;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.btn_view)
    TextView btnView;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_distance)
    TextView tvTransDistance;
    @BindView(R.id.tv_uploader)
    TextView tvUploader;
    @BindView(R.id.delivery_order_list_reject_remark)
    TextView tvRejectRemark;


    public ComplaintBulletinListHolder(View v) {
        super(v);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final BulletinOrderEntity mData) {
        // mData and its startArea and endArea are used without null checks, so the caller must
        // pass a fully populated entity.
        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvCargoType.setText(mData.goodsType);
        // The distance text arrives already formatted from the entity's getTransDistanceStr.
        tvTransDistance.setText(mData.getTransDistanceStr());
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        // The weight gets a ton unit appended, e.g. 12.5 is shown as 12.5 followed by that unit.
        tvCargoWeight.setText(mData.weight + "吨");
        tvCreateDate.setText(mData.createDt);
        // tvCompany receives unitPrice prefixed with a yuan sign, e.g. 300 shows as ￥300.
        // tvSumPrice is not written here.
        tvCompany.setText("￥"+mData.unitPrice);
        renderStatus(mData.status);
        // The listeners are replaced on each setData call, so a recycled row always acts on the
        // entity it last displayed.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                跳转详情页
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent mIntent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    mIntent.putExtra("orderId", mData.id);
                    mContext.startActivity(mIntent);
                }
            }
        });
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()) {
                    // The signing screen gets the whole order as a Serializable under "order",
                    // plus its id, bulletinId and reOrder as separate extras. BulletinOrderEntity
                    // must therefore remain Serializable.
                    Intent mIntent = new Intent(mContext, BulletinSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("orderId", mData.id);
                    mIntent.putExtra("bulletinId", mData.bulletinId);
                    mIntent.putExtra("reOrder", mData.reOrder);
                    mContext.startActivity(mIntent);
                }
            }
        });
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()) {
                    // The complaint screen receives the serialized order and a fixed type of 1.
                    Intent mIntent = new Intent(mContext, ComplainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("type", 1);
                    mContext.startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Codes 1 to 5 each get their own label, 55 and 57 reuse the label of 4, and -1 gets a
     * cancelled label. Any other code, e.g. 0 or 6, does not write tvStatus, so the row keeps the
     * text it showed for its previous entity.
     */
    private void renderStatus(int status) {
        if (status == 1) {
            tvStatus.setText("运输中");
        } else if (status == 2) {
            tvStatus.setText("待审核");
        } else if (status == 3) {
            tvStatus.setText("回单被拒");
        } else if (status == 4) {
            tvStatus.setText("待支付");

        } else if (status == 5) {
            tvStatus.setText("已支付");

        } else if (status == 55 || status == 57) {
            tvStatus.setText("待支付");
        }  else if (status == -1) {
            tvStatus.setText("已取消");
        }
    }
}
