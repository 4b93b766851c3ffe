/*
 * Fills a list row with one driver car: a summary line, a colored review badge, a badge for
 * whether the car may take orders, its creation time and whether it is the default. Clicking the
 * radio or the delete icon posts a DriverCarEvent with action 0 or 1 on the default EventBus, and
 * clicking the row opens VerifyDriverDetail2Activity with the entity.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverCarEvent;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

public class CarItemHolder extends BaseHolder<DriverCarEntity> {


    @BindView(R.id.tv_car_no)
    TextView    tvCarNo;
    @BindView(R.id.tv_car_info)
    TextView    tvCarInfo;
    @BindView(R.id.tv_car_status)
    TextView    tvCarStatus;
    @BindView(R.id.tv_recieve_able)
    TextView    tvRecieveAble;
    @BindView(R.id.tv_create_dt)
    TextView    tvCreateDt;
    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.btn_delete)
    ImageView   btnDelete;

    public CarItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final DriverCarEntity mData) {
        super.setData(mData);
        tvCarNo.setText(mData.carNo);
        // Each of the four parts falls back to "未知" (unknown) when null or empty. For example,
        // shape "X", tonnage null, length "9.6" and years "3" give "X | 未知 | 9.6 | 3".
        tvCarInfo.setText((StringUtil.isNullOrEmpty(mData.carShape) ? "未知" : mData.carShape) + " | "
                + (StringUtil.isNullOrEmpty(mData.tonnage) ? "未知" : mData.tonnage) + " | "
                + (StringUtil.isNullOrEmpty(mData.carLength) ? "未知" : mData.carLength) + " | "
                + (StringUtil.isNullOrEmpty(mData.outYears) ? "未知" : mData.outYears));

        // Status 0 and 2 both show under review, 1 certified and -1 rejected. Any other value sets
        // nothing, so the badge keeps whatever an earlier bind left.
        if (mData.status == 0 || mData.status == 2) {
            tvCarStatus.setText("审核中");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg2);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.orange_ff));
        } else if (mData.status == 1) {
            tvCarStatus.setText("已认证");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg1);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.green_69));
        } else if (mData.status == -1) {
            tvCarStatus.setText("已打回");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg3);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.red_dd));
        }

        // Order permission splits the statuses differently from the badge: 2 shows under review
        // yet allowed, while 0, -1 and any unknown value fall to not allowed.
        if (mData.status == 2 || mData.status == 1) {
            tvRecieveAble.setText("允许司机接单");
            tvRecieveAble.setTextColor(LayoutUtil.getColor(R.color.blue_68));
            tvRecieveAble.setBackgroundResource(R.drawable.user_demand_list_status_bg4);
        } else {
            tvRecieveAble.setText("不允许司机接单");
            tvRecieveAble.setTextColor(LayoutUtil.getColor(R.color.red_dd));
            tvRecieveAble.setBackgroundResource(R.drawable.user_demand_list_status_bg3);
        }
        tvCreateDt.setText("添加时间：" + mData.createDt);
        // Only an isDefault of exactly 1 checks the radio; every other value unchecks it.
        radio.setChecked((mData.isDefault == 1));
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 0 comes from the radio and 1 from delete; the event carries the
                // entity so the subscriber knows which car was clicked.
                EventBus.getDefault().post(new DriverCarEvent(0, mData));
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverCarEvent(1, mData));
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VerifyDriverDetail2Activity.class);
                Bundle bundle = new Bundle();
                // The entity travels as a Serializable extra under "driverCar", so the detail
                // screen must read it back with that key.
                bundle.putSerializable("driverCar", mData);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
