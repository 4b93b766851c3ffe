/*
 * Assigns OrderSortDialog.list to the RecyclerView with id list. findRequiredViewAsType fails if
 * the view is missing or of the wrong type. The one-argument constructor searches the dialog
 * window's decor view, so the content must already be set. unbind clears the field, and a second
 * unbind throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class OrderSortDialog_ViewBinding implements Unbinder {
  private OrderSortDialog target;

  public OrderSortDialog_ViewBinding(OrderSortDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSortDialog_ViewBinding(OrderSortDialog target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
