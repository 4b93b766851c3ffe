/*
 * Binds the UserPhoneActivity layout. Three text views and the commit button become activity
 * fields, and both commit_btn and back_btn get debounced listeners that call btnClicked with the
 * clicked view. unbind clears those fields, detaches both listeners and throws if it is called a
 * second time.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserPhoneActivity_ViewBinding implements Unbinder {
  private UserPhoneActivity target;

  private View view2131230895;

  private View view2131230771;

  /**
   * Searches the whole window decor view, so the activity's content layout must already be set
   * when this runs.
   */
  @UiThread
  public UserPhoneActivity_ViewBinding(UserPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhoneActivity_ViewBinding(final UserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // commit_btn is bound both as a field and for clicks, while back_btn below only gets a
    // listener; btnClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'btnClicked'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230895 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on commit starts one child screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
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
    UserPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind fails at the null check above rather
    // than running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvField = null;
    target.tvValue = null;
    target.btnCommit = null;

    // The listener objects capture the target activity, so they are removed here before the view
    // references are dropped.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
