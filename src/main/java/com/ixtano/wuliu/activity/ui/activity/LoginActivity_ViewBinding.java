/*
 * Binds LoginActivity's view fields and click handling to the layout. The constructor looks up
 * each id under a root view, casts the view to the field's type and stores it into the activity.
 * It also attaches a listener to eight clickable views that forwards to LoginActivity.click. The
 * clickable views are kept in private fields so unbind can detach their listeners; unbind then
 * nulls the activity's fields, and it may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners; protocolBtn, backBtn and privateBtn have no
   * matching field in the activity and are held only here.
   */
  private View sendVCodeBtn;
  private View loginVCodeBtn;
  private View loginPasswordBtn;
  private View resetPwdBtn;
  private View commitBtn;
  private View protocolBtn;
  private View backBtn;
  private View privateBtn;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has a different type, so a layout that drops one of these ids fails at bind time instead of
    // leaving a null field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
    target.etUserName2 = Utils.findRequiredViewAsType(source, R.id.login_user_phone_password, "field 'etUserName2'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'etUserPassword'", EditText.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
    target.etOriginPwd = Utils.findRequiredViewAsType(source, R.id.et_origin_pwd, "field 'etOriginPwd'", EditText.class);
    target.etRecommandPhone = Utils.findRequiredViewAsType(source, R.id.login_recommander_phone, "field 'etRecommandPhone'", EditText.class);
    // Lookup and cast are separate because this view serves both a field and the click method; the
    // description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
    target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
    sendVCodeBtn = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick, then ignores clicks on any such
    // view until a re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

  
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.login_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.linlayLoginVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode_linlay, "field 'linlayLoginVCode'", LinearLayout.class);
    target.linlayLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password_linlay, "field 'linlayLoginPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_type_btn_vcode, "field 'btnLoginVCode' and method 'click'");
    target.btnLoginVCode = Utils.castView(view, R.id.login_type_btn_vcode, "field 'btnLoginVCode'", TextView.class);
    loginVCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.login_type_btn_password, "field 'btnLoginPassword' and method 'click'");
    target.btnLoginPassword = Utils.castView(view, R.id.login_type_btn_password, "field 'btnLoginPassword'", TextView.class);
    loginPasswordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.reset_password_btn, "field 'btnResetPwd' and method 'click'");
    target.btnResetPwd = Utils.castView(view, R.id.reset_password_btn, "field 'btnResetPwd'", TextView.class);
    resetPwdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    target.llRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'llRecommand'", LinearLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // These three ids have no field in the activity; only the listener is bound, and click tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'click'");
    protocolBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_private, "method 'click'");
    privateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

  
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields, such as the TextWatcher reading
    // btnCommit, gets a NullPointerException.
    target.etUserName = null;
    target.etUserName2 = null;
    target.etUserPassword = null;
    target.etVCode = null;
    target.etOriginPwd = null;
    target.etRecommandPhone = null;
    target.btnSendVCode = null;
    target.ivUserIcon = null;
    target.linlayLoginVCode = null;
    target.linlayLoginPassword = null;
    target.btnLoginVCode = null;
    target.btnLoginPassword = null;
    target.btnResetPwd = null;
    target.btnCommit = null;
    target.llRecommand = null;
    target.cbAgree = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the activity.
    sendVCodeBtn.setOnClickListener(null);
    sendVCodeBtn = null;
    loginVCodeBtn.setOnClickListener(null);
    loginVCodeBtn = null;
    loginPasswordBtn.setOnClickListener(null);
    loginPasswordBtn = null;
    resetPwdBtn.setOnClickListener(null);
    resetPwdBtn = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
    protocolBtn.setOnClickListener(null);
    protocolBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    privateBtn.setOnClickListener(null);
    privateBtn = null;
  }
}
