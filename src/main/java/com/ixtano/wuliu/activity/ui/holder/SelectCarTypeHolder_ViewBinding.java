/*
 * Assigns the row layout and label of a car type item to a SelectCarTypeHolder by resource id and
 * class; unbind nulls both fields and the target. unbind works once per instance. A second call
 * throws IllegalStateException because target is already null.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SelectCarTypeHolder_ViewBinding implements Unbinder {
    private SelectCarTypeHolder target;

    public SelectCarTypeHolder_ViewBinding(SelectCarTypeHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type_item, "field 'tvCarType'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCarTypeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.tvCarType = null;
    }
}
