/*
 * Assigns the label and cell layout of a string choice item to a SelectCarnoTypeHolder by id and
 * class; unbind nulls both fields and the target. A second unbind throws IllegalStateException,
 * since the first call clears the target.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SelectCarnoTypeHolder_ViewBinding implements Unbinder {
    private SelectCarnoTypeHolder target;

    public SelectCarnoTypeHolder_ViewBinding(SelectCarnoTypeHolder target, View source) {
        this.target = target;

        target.tvCarnoType = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_carno_type, "field 'tvCarnoType'", TextView.class);
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelectCarnoTypeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarnoType = null;
        target.rellayItem = null;
    }
}
