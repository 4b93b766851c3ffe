/*
 * Binds one DemandBulletinEntity to a row of an order list. setData fills the route, price, load
 * distance, cargo, publish time and contact name, building the label-and-value texts with
 * CommonUtil.getColorStr. Unlike the other holders, it reads no mode tag and posts no events. Both
 * the row tap and the call button first ask UserSp.sharedInstance().checkAuth() and act only when
 * it returns true.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class IssuerOrderListHolder extends BaseHolder<DemandBulletinEntity> {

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

    @BindView(R.id.delivery_order_list_distance)
    TextView tvDistance;

    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;

    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;

    @BindView(R.id.tv_distance)
    TextView tvTransDistance;

    public IssuerOrderListHolder(View mView) {
        super(mView);
    }

    /**
     * Only the base initialisation runs. There is no tag-driven mode, so every row is bound the
     * same way.
     */
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // Province names come from getProvince on startArea and endArea, so both must be non-null.
        // The distances come pre-formatted from the entity's getDistanceStr and
        // getTransDistanceStr, and the first is wrapped as 约…装货.
        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvCargoType.setText("￥" + mData.unitPrice + "元/吨");
        tvCreateDate.setText(mData.pastTime);
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        tvDistance.setText("约" + mData.getDistanceStr() + "装货");
        tvTransDistance.setText(mData.getTransDistanceStr());
        // The label "goodsName（goodsType）：" and the value "剩余" plus residueWeight and 吨 are passed
        // separately, with R.color.gray_9e; for example, "Sand（B）：" and "剩余12吨".
        tvCargoWeight.setText(CommonUtil.getColorStr(0,R.color.gray_9e,mData.goodsName + "（" + mData.goodsType + "）：", "剩余"+mData.residueWeight + "吨"));
        tvLoadTime.setText(CommonUtil.getColorStr(0,R.color.gray_9e,"发 布 时 间：",mData.createDt));
        tvCompany.setText(mData.contactName);
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkAuth returns false the tap does nothing here. Otherwise
                // DemandDetailActivity starts with the entity id as "orderId" and type 1.
                if(UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserSp.sharedInstance().checkAuth()) {
                    // Dials through CommonUtil.callNumber with this holder's context instead of
                    // posting a CallPhoneNumberEntity, so no EventBus subscriber is involved.
                    CommonUtil.callNumber(mData.contactPhone, mContext);
                }
            }
        });
    }
}
