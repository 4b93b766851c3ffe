/*
 * Fills a list row with one bulletin order: its route, cargo type, distance, weight, dates, unit
 * price and a status label. It also wires three click targets: the row opens the order detail, the
 * action button opens the signing screen and the view button opens the comment screen. Each of
 * these opens only when UserSp's checkAuth returns true.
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
import com.ixtano.wuliu.activity.ui.activity.complain.PublishCommentActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommentBulletinListHolder extends BaseHolder<BulletinOrderEntity> {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;
    @BindView(R.id.tv_uploader)
    TextView tvUploader;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;
    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_distance)
    TextView tvTransDistance;
    @BindView(R.id.delivery_order_list_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.delivery_order_list_reject_remark)
    TextView tvRejectRemark;
    @BindView(R.id.btn_view)
    TextView btnView;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;
    @BindView(R.id.ll_actions)
    RelativeLayout llActions;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    public CommentBulletinListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final BulletinOrderEntity mData) {
        // startArea and endArea must be non-null because getProvince is called on them directly.
        // The city views show the province, and the area views show the start and end tags.
        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvCargoType.setText(mData.goodsType);
        tvTransDistance.setText(mData.getTransDistanceStr());
        // An empty avatar clears the image the recycled view last showed.
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        // Weight is shown in tons by appending "吨", so a weight of 12.5 becomes "12.5吨".
        tvCargoWeight.setText(mData.weight + "吨");
        tvCreateDate.setText(mData.createDt);

        // The company view here shows the unit price prefixed with the yuan sign, so a unit price
        // of 300 appears as "￥300".
        tvCompany.setText("￥" + mData.unitPrice);
        // The status label is set on each bind; renderStatus lists the codes that leave it
        // unchanged.
        renderStatus(mData.status);
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkAuth returns false the click does nothing in this holder; the detail
                // screen receives only the order id.
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                }

            }
        });
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()) {
                    // The signing screen gets the whole order as a Serializable under "order",
                    // plus the id, bulletinId and reOrder as separate extras.
                    Intent intent = new Intent(mContext, BulletinSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    intent.putExtras(bundle);
                    intent.putExtra("orderId", mData.id);
                    intent.putExtra("bulletinId", mData.bulletinId);
                    intent.putExtra("reOrder", mData.reOrder);
                    mContext.startActivity(intent);
                }
            }
        });
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()) {
                    // The comment screen receives only the serialized order, with no separate id
                    // extra.
                    Intent intent = new Intent(mContext, PublishCommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Maps an order status code to its label: 1 in transit, 2 awaiting review, 3 receipt rejected,
     * 4, 55 and 57 all awaiting payment, 5 paid and -1 cancelled. Any other code sets nothing, so
     * a recycled row keeps its previous label.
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
        } else if (status == 55) {
            tvStatus.setText("待支付");
        } else if (status == 57) {
            tvStatus.setText("待支付");
        } else if (status == -1) {
            tvStatus.setText("已取消");
        }
    }
}
