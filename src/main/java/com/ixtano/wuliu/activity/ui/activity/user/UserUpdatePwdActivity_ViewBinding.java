/*
 * Connects UserUpdatePwdActivity to its layout. It stores the three password fields in the
 * activity and sends clicks from the back, commit and two eye buttons to the activity's click
 * method, which tells them apart by view id. unbind clears the fields and the listeners, and can
 * run once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserUpdatePwdActivity_ViewBinding implements Unbinder {
  private UserUpdatePwdActivity target;

  private View view2131230771;

  private View view2131230895;

  private View view2131230796;

  private View view2131230797;

  public UserUpdatePwdActivity_ViewBinding(UserUpdatePwdActivity target) {
    // The decor view of the activity's window is the search root, so the content layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserUpdatePwdActivity_ViewBinding(final UserUpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or is not an EditText, so layout changes
    // fail at binding time rather than later in requestUpdatePwd.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_newpwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_confirmpwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, which keeps a
    // double tap on commit from sending two requests or toggling an eye button twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The commit button is wired the same way as the back and eye buttons. click uses the view id
    // to choose what to do.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eye1, "method 'click'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eye2, "method 'click'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserUpdatePwdActivity target = this.target;
    // target is set to null on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    // Each of the four held buttons has its listener removed, and its reference is dropped, so
    // nothing keeps the activity alive.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
