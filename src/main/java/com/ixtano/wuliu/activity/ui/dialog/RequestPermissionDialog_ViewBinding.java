/*
 * Connects RequestPermissionDialog.click to both ok_btn and cancel_btn through debouncing
 * listeners. The button views are stored so that unbind can detach those listeners. The
 * one-argument constructor searches the window's decor view.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class RequestPermissionDialog_ViewBinding implements Unbinder {
  private RequestPermissionDialog target;

  /**
   * Holds cancel_btn so unbind can clear its listener.
   */
  private View view2131230848;

  /**
   * Holds ok_btn so unbind can clear its listener.
   */
  private View view2131231248;

  public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestPermissionDialog_ViewBinding(final RequestPermissionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    view2131231248 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Here the target field is cleared directly, because no target fields
    // are bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
