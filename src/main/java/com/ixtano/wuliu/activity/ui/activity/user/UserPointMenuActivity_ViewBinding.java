/*
 * Binds UserPointMenuActivity's balance text view and attaches debounced click listeners to
 * back_btn, the three point menu entries and add_btn, each forwarding to the activity's click
 * method. None of these clickable views has an activity field, so each is kept here only for
 * unbind. unbind nulls tvUserBalance, detaches the five listeners and throws if it is run twice.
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

public class UserPointMenuActivity_ViewBinding implements Unbinder {
  private UserPointMenuActivity target;

  private View view2131230771;

  private View view2131231665;

  private View view2131231666;

  private View view2131231667;

  private View view2131230749;

  /**
   * Uses the window decor view as the root, so the activity's content layout must already be set.
   */
  @UiThread
  public UserPointMenuActivity_ViewBinding(UserPointMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source, so the layout must contain all six ids
   * used here.
   */
  @UiThread
  public UserPointMenuActivity_ViewBinding(final UserPointMenuActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.user_wallet_point_text, "field 'tvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a double tap on a menu entry is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_point_menu1, "method 'click'");
    view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_point_menu2, "method 'click'");
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_point_menu4, "method 'click'");
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'click'");
    view2131230749 = view;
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
    UserPointMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clearing below, which is what makes a second unbind throw.
    this.target = null;

    target.tvUserBalance = null;

    // The anonymous listeners capture the activity, so detaching them removes the views' link back
    // to it.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231665.setOnClickListener(null);
    view2131231665 = null;
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
  }
}
