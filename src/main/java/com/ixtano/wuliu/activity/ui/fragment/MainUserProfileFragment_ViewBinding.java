/*
 * Wires MainUserProfileFragment's profile-menu views to its fields and its click handler, and
 * later undoes that wiring. The constructor looks up each view in source, casts the ones that back
 * fields to their widget type and assigns them onto the fragment. It gives each clickable view a
 * debouncing listener that forwards to target.click, so that one method tells taps apart only by
 * the view it receives. Every clickable view is also kept in a field here, because unbind needs it
 * again to detach its listener. unbind may run only after construction, and only once.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the fragment and the clickable views only between construction and unbind; after unbind
 * every one of these references is null.
 */
public class MainUserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private MainUserProfileFragment target;

  /**
   * Each View field in this group holds one clickable view so unbind can remove its listener;
   * views that only back fragment fields, such as the user name text, get no field here.
   */
  private View viewProfileMenuCompanyBtn;

  private View view2131231305;

  private View view2131231304;

  private View view2131231307;

  private View view2131231295;

  private View view2131231294;

  private View view2131231297;

  private View view2131231299;

  private View view2131231300;

  private View view2131231298;

  private View view2131231296;

  private View view2131231291;

  private View view2131231293;

  private View view2131231292;

  private View view2131231303;

  private View view2131230814;

  private View view2131231302;

  private View view2131231289;

  /**
   * source must contain every ID looked up below; each lookup throws if its view is absent or of
   * the wrong type, so a layout missing one of them fails here at bind time rather than at first
   * use.
   */
  public MainUserProfileFragment_ViewBinding(final MainUserProfileFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the view is missing or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.profile_menu_user_icon, "field 'ivUserIcon' and method 'click'");
    target.ivUserIcon = Utils.castView(view, R.id.profile_menu_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    // The local view is reused for every lookup, so it is copied into a field before the next one;
    // unbind has no other way to reach it.
    view2131231305 = view;
    // DebouncingOnClickListener suppresses a click that arrives while an earlier debounced click
    // is still being dispatched, which applies across all the views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.click and passes the tapped view, so click
        // has only that view to tell the menu entries apart.
        target.click(p0);
      }
    });
    // tvUserName, like the other fields bound with findRequiredViewAsType, gets no listener and
    // therefore no view field of its own.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus' and method 'click'");
    target.tvVerifyStatus = Utils.castView(view, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus'", TextView.class);
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvLocationOpenStatus = Utils.findRequiredViewAsType(source, R.id.profile_menu_location_status, "field 'tvLocationOpenStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_menu_user_signed_btn, "field 'btnSigned' and method 'click'");
    target.btnSigned = Utils.castView(view, R.id.profile_menu_user_signed_btn, "field 'btnSigned'", ImageView.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.profile_driver_info, "field 'tvDriverInfo'", TextView.class);
    target.tvDriverPhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_driver_photo, "field 'tvDriverPhoto'", TextView.class);
    target.xingshi = Utils.findRequiredViewAsType(source, R.id.user_profile_xingshi, "field 'xingshi'", TextView.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    // From here on the views are only click targets, not fragment fields, so each lookup is kept
    // solely in a field of this class.
    view = Utils.findRequiredView(source, R.id.profile_menu_delivery_order_btn, "method 'click'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_cars_btn, "method 'click'");
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_company_btn, "method 'click'");
    viewProfileMenuCompanyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_follow_owner_rellay, "method 'click'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_invite_btn, "method 'click'");
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_location_btn, "method 'click'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_help_btn, "method 'click'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_feedback_btn, "method 'click'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_about_btn, "method 'click'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_bills_btn, "method 'click'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_bank_card_rellay, "method 'click'");
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_sound_btn, "method 'click'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'click'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_settings_btn, "method 'click'");
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_comment_btn, "method 'click'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Copies target into a local first so the fragment's fields can still be cleared after
   * this.target is nulled; a second call finds null and throws.
   */
  @Override
  public void unbind() {
    MainUserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the object already counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the views once its view hierarchy is
    // gone; fragment code reading them after unbind sees null.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvVerifyStatus = null;
    target.tvLocationOpenStatus = null;
    target.btnSigned = null;
    target.tvDriverInfo = null;
    target.tvDriverPhoto = null;
    target.xingshi = null;
    target.refreshLayout2 = null;

    // Each listener is removed before its field is cleared; a listener left attached would still
    // reach the fragment through the anonymous class's reference to target.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    viewProfileMenuCompanyBtn.setOnClickListener(null);
    viewProfileMenuCompanyBtn = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
  }
}
