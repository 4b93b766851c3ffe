/*
 * Connects ShopOrderListActivity's back button to its click method and removes that connection on
 * unbind. The one-argument constructor searches the activity's whole decor view. The two-argument
 * one accepts any root view that contains back_btn, and findRequiredView throws if that view is
 * missing. Taps go through DebouncingOnClickListener before they reach target.click.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ShopOrderListActivity_ViewBinding implements Unbinder {
  private ShopOrderListActivity target;

  private View view7f080033;

  public ShopOrderListActivity_ViewBinding(ShopOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderListActivity_ViewBinding(final ShopOrderListActivity target, View source) {
    // Kept only so unbind can tell whether it has already run.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
