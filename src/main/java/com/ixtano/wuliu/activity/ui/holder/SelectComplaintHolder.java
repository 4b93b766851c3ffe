/*
 * Shows a complaint option's text and styles it as selected or unselected from its checked flag.
 * It reuses the select_car_type_item label and the same blue and gray backgrounds as the car type
 * rows, and sets no click listener.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ComplaintListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

public class SelectComplaintHolder extends BaseHolder<ComplaintListEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.select_car_type_item)
    TextView tvCarType;

    public SelectComplaintHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(ComplaintListEntity entity) {
        tvCarType.setText(entity.text);
        // Both branches set the colour and background, so a recycled row always matches the
        // current entity's checked state.
        if (entity.checked) {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        } else {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }
    }

}
