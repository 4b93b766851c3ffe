/*
 * Binds only the back button of UserShopOrderActivity to its click method. The view is kept in
 * view2131230771 so that unbind can detach the listener later.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserShopOrderActivity_ViewBinding implements Unbinder {
  private UserShopOrderActivity target;

  private View view2131230771;

  @UiThread
  public UserShopOrderActivity_ViewBinding(UserShopOrderActivity target) {
    // The decor view of the activity's window is the root searched for the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShopOrderActivity_ViewBinding(final UserShopOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    // The debouncing listener forwards taps to click, which closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShopOrderActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops the button from keeping a reference to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
