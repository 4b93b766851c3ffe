/*
 * Assigns SelectCarnoTypeDialog.lvSelectCarnoType to the RecyclerView with id
 * select_carno_type_listview. Binding fails if that view is missing or is not a RecyclerView. The
 * one-argument constructor searches the window's decor view. unbind clears the field.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SelectCarnoTypeDialog_ViewBinding implements Unbinder {
  private SelectCarnoTypeDialog target;

  public SelectCarnoTypeDialog_ViewBinding(SelectCarnoTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarnoTypeDialog_ViewBinding(SelectCarnoTypeDialog target, View source) {
    this.target = target;

    target.lvSelectCarnoType = Utils.findRequiredViewAsType(source, R.id.select_carno_type_listview, "field 'lvSelectCarnoType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCarnoTypeDialog target = this.target;
    // Unbinding twice throws, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSelectCarnoType = null;
  }
}
