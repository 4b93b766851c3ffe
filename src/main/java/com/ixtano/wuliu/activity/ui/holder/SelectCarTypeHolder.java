/*
 * Shows a car type name and styles it as selected or not from the entity's checked flag. It sets
 * no click listener, so handling taps is left to other code.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

public class SelectCarTypeHolder extends BaseHolder<CarTypeEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.select_car_type_item)
    TextView tvCarType;

    public SelectCarTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(CarTypeEntity entity) {
        tvCarType.setText(entity.fieldName);
        // Both branches set the text colour and the background. A recycled view therefore never
        // keeps the other state's look: checked gives white on blue_btn_bg, and unchecked gives
        // black on gray_border_btn_bg.
        if (entity.checked) {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        } else {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }
    }

}
