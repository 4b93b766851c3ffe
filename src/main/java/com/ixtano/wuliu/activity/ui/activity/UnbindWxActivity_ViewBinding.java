/*
 * Finds the UnbindWxActivity views in a layout root and stores them in its fields. Clicks on the
 * send, commit and back buttons go to btnClicked through debouncing listeners. The three clickable
 * views are kept so that unbind can detach their listeners. unbind may run only once per instance,
 * and it clears both the fields and the listeners.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UnbindWxActivity_ViewBinding implements Unbinder {
  private UnbindWxActivity target;

  private View view2131231199;

  private View view2131230895;

  private View view2131230771;

  @UiThread
  public UnbindWxActivity_ViewBinding(UnbindWxActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindWxActivity_ViewBinding(final UnbindWxActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from the layout; the description string
    // names the field in that error.
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'btnClicked'");
    target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
    // Kept only so unbind can remove this listener.
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'btnClicked'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The back button has no field; its view is kept only for removing the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindWxActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVCode = null;
    target.btnSendVCode = null;
    target.btnCommit = null;

    // Removing each listener drops the listener's reference to the activity.
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
