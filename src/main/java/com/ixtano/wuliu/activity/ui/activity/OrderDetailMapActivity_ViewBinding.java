/*
 * Wires the map screen's back and location buttons to OrderDetailMapActivity.click through
 * debounced listeners, binding no fields; unbind removes both listeners and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class OrderDetailMapActivity_ViewBinding implements Unbinder {
  private OrderDetailMapActivity target;

  /**
   * Kept only so unbind can detach the listener set on each button.
   */
  private View view2131230771;

  private View view2131231197;

  public OrderDetailMapActivity_ViewBinding(OrderDetailMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required, so a layout without back_btn or location_btn makes construction
   * throw.
   */
  public OrderDetailMapActivity_ViewBinding(final OrderDetailMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_btn, "method 'click'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no bound fields to clear, nulling target only serves to make a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
