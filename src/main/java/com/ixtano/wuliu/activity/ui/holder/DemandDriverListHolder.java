/*
 * Fills one row of a driver list from a BulletinOrderEntity and turns its taps into EventBus
 * posts. setData sizes the row and writes the driver's name, plate, time, weight, rating and
 * avatar. It then installs two click listeners: one posts a CallPhoneNumberEntity carrying the
 * phone number, the other posts the entity itself. Whatever subscribers are registered decide how
 * to react.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class DemandDriverListHolder extends BaseHolder<BulletinOrderEntity> {
    @BindView(R.id.find_driver_list_icon)
    SimpleDraweeView ivDriverIcon;
    @BindView(R.id.find_driver_list_name)
    TextView tvDriverName;
    @BindView(R.id.find_driver_list_car_info)
    TextView tvCarInfo;
    @BindView(R.id.find_driver_list_order_count)
    TextView tvOrderCount;
    @BindView(R.id.find_driver_list_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.find_driver_list_call_btn)
    ImageView btnCall;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public DemandDriverListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();

    }


    @Override
    public void setData(final BulletinOrderEntity mData) {
        // The row is forced to the full screen width and to a fixed height of 100 dp converted to
        // pixels. This replaces any layout params set by the XML or by a previous bind.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutUtil
                .getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 100.0F));
        rellayItem.setLayoutParams(layoutParams);

        tvCarInfo.setText("接单时间：" + mData.createDt);
        // Only a positive weight is printed, and zero or a negative value shows the placeholder.
        // Weight 12.5 gives "接单：12.5吨" and weight 0 gives "接单：--吨".
        tvOrderCount.setText("接单：" + (mData.weight > 0.0 ? mData.weight : "--") + "吨");
        ratingBar.setRating(mData.evaluation);
        tvDriverName.setText(mData.driverName + " " + mData.driverCarNo);
        // With no avatar URL the icon is cleared, so a recycled row does not keep the previous
        // driver's picture.
        FrescoUtil.loadUrl(mData.avatarFile, ivDriverIcon);
        // 拨打电话
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示联系电话
                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = mData.driverPhone;
                EventBus.getDefault().post(entity);
            }
        });
        //点击带查详情
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
    }
}
