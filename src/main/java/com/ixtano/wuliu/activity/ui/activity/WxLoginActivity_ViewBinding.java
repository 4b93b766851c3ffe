/*
 * Attaches the views of a WxLoginActivity's layout to that activity's fields and sends taps on
 * seven views to its btnClicked method, then undoes both on unbind. The constructor searches the
 * given root for each resource id and stores typed references in the activity. It also keeps every
 * clickable view in a private field so unbind can detach its listener later. All listeners are
 * debouncing click listeners that pass on the tapped view itself, so btnClicked has to tell the
 * buttons apart by id. unbind may run once: it clears target first, so a second call throws
 * IllegalStateException.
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

public class WxLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WxLoginActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its click
   * listener; for the views bound only for clicks, this is the only reference kept here.
   */
  private View view2131230793;

  private View view2131230794;

  private View view2131230795;

  private View view2131230796;

  private View view2131230797;

  private View view2131230799;

  private View view2131231062;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source or the view is not of the given class; the quoted
    // text only names the field in that error.
    target.llValidate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    target.llWxAuth = Utils.findRequiredViewAsType(source, R.id.ll_wx_auth, "field 'llWxAuth'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
    target.etOriginPwd = Utils.findRequiredViewAsType(source, R.id.et_origin_pwd, "field 'etOriginPwd'", EditText.class);
    target.etRecommandPhone = Utils.findRequiredViewAsType(source, R.id.login_recommander_phone, "field 'etRecommandPhone'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'btnClicked'");
    target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.llRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'llRecommand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'btnClicked'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // From here on the views get no field on the activity, only a private field kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'btnClicked'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnClicked'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btnClicked'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'btnClicked'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_login, "method 'btnClicked'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so the null check
    // catches a second call.
    WxLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llValidate = null;
    target.llWxAuth = null;
    target.etUserName = null;
    target.etVCode = null;
    target.etOriginPwd = null;
    target.etRecommandPhone = null;
    target.btnSendVCode = null;
    target.llRecommand = null;
    target.btnCommit = null;
    target.cbAgree = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
