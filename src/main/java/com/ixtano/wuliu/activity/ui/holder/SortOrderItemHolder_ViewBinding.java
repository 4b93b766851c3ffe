/*
 * Binds SortOrderItemHolder.tvValue to the TextView with id tv_value in the constructor and clears
 * it in unbind; a second unbind call throws IllegalStateException because target is already null.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SortOrderItemHolder_ViewBinding implements Unbinder {
  private SortOrderItemHolder target;

  public SortOrderItemHolder_ViewBinding(SortOrderItemHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SortOrderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
