/*
 * Shows one car length choice and posts the tapped entity on the default EventBus. A row is
 * highlighted when its fieldName equals that of the entity stored as a tag on the item view. init
 * reads that tag, and setData then compares each bound entity with it.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

public class SelectCarLengthHolder extends BaseHolder<CarLengthEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.select_car_type_item)
    TextView tvCarType;

    /**
     * Holds the selected entry, read from the item view's tag_first tag in init. It stays null
     * when that tag is unset.
     */
    private CarLengthEntity index;

    public SelectCarLengthHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
        if (mView.getTag(R.id.tag_first) != null) {
            index = (CarLengthEntity) mView.getTag(R.id.tag_first);
        }
    }

    @Override
    public void setData(final CarLengthEntity mData) {
        tvCarType.setText(mData.fieldName);
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(mData);
            }
        });

        // Matching compares fieldName text, not object identity, so any entry with an equal name
        // shows as selected. Selected rows get white text on blue_btn_bg, and others get black
        // text on gray_border_btn_bg.
        if (index.fieldName.equals(mData.fieldName)) {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        } else {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }
    }

}
