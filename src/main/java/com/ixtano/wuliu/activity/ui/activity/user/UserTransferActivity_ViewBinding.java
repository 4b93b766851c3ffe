/*
 * Attaches UserTransferActivity's phone input field, and routes its back and commit buttons to
 * click, which switches on view id. unbind detaches both listeners and clears the field, and may
 * be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserTransferActivity_ViewBinding implements Unbinder {
  private UserTransferActivity target;

  private View view2131230771;

  private View view2131230895;

  @UiThread
  public UserTransferActivity_ViewBinding(UserTransferActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTransferActivity_ViewBinding(final UserTransferActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails immediately if the layout has no user_transfer_edittext or that view is not an
    // EditText.
    target.etTransferId = Utils.findRequiredViewAsType(source, R.id.user_transfer_edittext, "field 'etTransferId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131230895 = view;
    // Debouncing keeps a burst of commit taps from calling click, and so starting a lookup, more
    // than once.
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
    UserTransferActivity target = this.target;
    // Throws when unbind runs a second time, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTransferId = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    // Removing the listener stops the commit button from keeping a reference to the activity.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
