/*
 * Shows one sort option from a CarTypeEntity, using its fieldName as the label.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;

public class SortOrderItemHolder extends BaseHolder<CarTypeEntity>{
    @BindView(R.id.tv_value)TextView tvValue;
    public SortOrderItemHolder(View view) {
        super(view);
    }

    @Override
    public void setData(CarTypeEntity entity) {
        // With a null or empty fieldName nothing is touched, so a reused view keeps its previous
        // text and enabled state.
        if(!StringUtil.isNullOrEmpty(entity.fieldName)) {
            tvValue.setText(entity.fieldName);
            // The checked option is shown disabled and every other option enabled.
            tvValue.setEnabled(!entity.checked);
        }
    }
}
