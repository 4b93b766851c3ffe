/*
 * Fills one row of the cargo-demand list from a DemandBulletinEntity. It shows the route
 * endpoints, cargo type and weight, posting age, owner avatar, distance to the loading point,
 * transport distance and unit price. A row tap opens DemandDetailActivity with the entity id under
 * "orderId", and the call button dials contactPhone through CommonUtil. Both act only when
 * UserSp's checkAuth returns true.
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

public class FindBulletinListHolder extends BaseHolder<DemandBulletinEntity> {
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
    @BindView(R.id.tv_distance)
    TextView tvTransDistance;
    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;
    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public FindBulletinListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // With no start area the province text is left as it was, so a recycled row can still show
        // the previous item's value. The same holds for the end area below.
        if (mData.startArea != null) {
            tvStartingCity.setText(mData.startArea.getProvince());
        }
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        if (mData.endArea != null) {
            tvEndingCity.setText(mData.endArea.getProvince());
        }
        tvCargoType.setText(mData.goodsType);
        tvCreateDate.setText(mData.pastTime);
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        // The distance strings come from the entity's own formatting methods; this code only adds
        // the surrounding "约…装货" and "运距：" text.
        tvDistance.setText("约" + mData.getDistanceStr() + "装货");
        tvTransDistance.setText("运距：" + mData.getTransDistanceStr());
        // The weight text is residueWeight followed directly by specs, with no separator.
        tvCargoWeight.setText(mData.residueWeight + mData.specs);
        // The price gets a currency-sign prefix and no formatting, so it prints however unitPrice
        // converts to a string.
        tvCompany.setText("￥" + mData.unitPrice);

        //查看详情
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checkAuth returns false, the tap has no effect in this listener; the call
                // button below follows the same rule.
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                }
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth())
                    CommonUtil.callNumber(mData.contactPhone, mContext);
            }
        });
    }
}
