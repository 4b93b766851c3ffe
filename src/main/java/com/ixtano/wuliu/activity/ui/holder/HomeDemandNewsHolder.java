/*
 * Binds one DemandBulletinEntity to a home-screen list row. HomeDemandNewsHolder reads an integer
 * mode from the row view's tag in init. setData fills the route, price, distance and weight texts;
 * in mode 1 it adds a title banner and, for homeStatus 1, an accept icon in place of the date. A
 * row tap with homeStatus 1 opens BulletinOrderDetailActivity directly; other taps post the
 * entity, and the call button posts a CallPhoneNumberEntity, on the default EventBus.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.MapUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class HomeDemandNewsHolder extends BaseHolder<DemandBulletinEntity> {

    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;

    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;

    @BindView(R.id.distancefromyou)
    TextView distancefromyou;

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

    @BindView(R.id.delivery_order_status_icon)
    ImageView ivOrderStatus;

    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    /**
     * Mode from the R.id.tag_first tag, parsed with Integer.parseInt in init; it is 0 when the tag
     * is absent.
     */
    private int type;

    public HomeDemandNewsHolder(View mView) {
        super(mView);
    }

    @Override
    public void init() {
        super.init();
        if (mView.getTag(R.id.tag_first) != null)
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // The status icon and the date view are reset here; the date view is hidden only for
        // homeStatus 1.
        ivOrderStatus.setVisibility(View.GONE);
        tvCreateDate.setVisibility(View.VISIBLE);
        // rellayNew is only shown or hidden in mode 1, so outside it the banner keeps its previous
        // visibility.
        if(type == 1) {
            if (!StringUtil.isNullOrEmpty(mData.typeTitle)) {
                tvNew.setText(mData.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }
            if(mData.homeStatus == 1){
                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_accept);
            }
        }
        // startArea, endArea and distance are dereferenced without checks, so they must be
        // non-null. City names are wrapped in parentheses; for example, areaName "X" shows "(X)".
        tvStartingCity.setText("(" + mData.startArea.areaName + ")");
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText("(" + mData.endArea.areaName + ")");
        tvCargoType.setText("￥" + mData.unitPrice + "元/吨");
        tvCreateDate.setText(mData.pastTime);
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        tvDistance.setText(mData.distance.distance/1000+"km");

        // tvDistance shows the entity's own distance field divided by 1000, while distancefromyou
        // uses MapUtil with the start coordinates. That double is divided by 1000 and then
        // rounded: 12600 gives 12.6, which rounds to 13 and shows as 距离你:13km.
        double  distance = MapUtil.CalCurDisBetPoiThePhone(mData.distance.start.latitude, mData.distance.start.longitude);
        distancefromyou.setText("距离你:"+Math.round(distance/1000)+"km");
        // For example, goodsName "Sand", goodsType "B", sumWeight 30 and residueWeight 12 give
        // "Sand(B) 30吨 / 剩余 12吨".
        tvCargoWeight.setText(mData.goodsName + "(" + mData.goodsType + ") " + mData.sumWeight + "吨 / 剩余 " + mData.residueWeight+"吨");
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same homeStatus test as the icon above, but it applies in every
                // mode. Only homeStatus 1 starts the detail screen, with the entity id as
                // "orderId"; every other tap leaves navigation to an EventBus subscriber.
                if(mData.homeStatus == 1){
                    Intent intent = new Intent(mContext,BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId",mData.id);
                    mContext.startActivity(intent);
                }else {
                    EventBus.getDefault().post(mData);
                }
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneNumberEntity mEventBus = new CallPhoneNumberEntity();
                mEventBus.phoneNumber = mData.contactPhone;
                EventBus.getDefault().post(mEventBus);
            }
        });
    }
}
