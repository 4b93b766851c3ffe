/*
 * Made with the fragment and its root view. It looks up every required view at once, stores the
 * texts and dots on the fragment, and wires four clickable views to one btnClicked handler,
 * passing the tapped view so the handler can tell them apart by id. Only its own fields hold the
 * clickable views. unbind reverses all of it and must be called exactly once, after which the
 * fragment's bound fields are null.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Binds the message fragment's three latest-message texts and three unread dots, and routes the
 * three category rows and the customer-service button to btnClicked; unbind undoes both.
 */
public class MainMessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. It doubles as the marker for whether unbind has
   * already run.
   */
  private MainMessageFragment target;

  /**
   * The clickable views have no fragment field, so they are kept here only to clear their
   * listeners in unbind.
   */
  private View chargeInMessageView;

  private View geniusView;

  private View notifyMessageView;

  private View orderMessageView;

  public MainMessageFragment_ViewBinding(final MainMessageFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout without one of these ids throws here instead of leaving
    // a null field for responseSuccess to trip over.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvOrder'", TextView.class);
    target.tvChargeIn = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvChargeIn'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvNotify'", TextView.class);
    // The dots are plain Views, so no cast is needed.
    target.orderDot = Utils.findRequiredView(source, R.id.v_dot1, "field 'orderDot'");
    target.chargeInDot = Utils.findRequiredView(source, R.id.v_dot2, "field 'chargeInDot'");
    target.notifyDot = Utils.findRequiredView(source, R.id.v_dot3, "field 'notifyDot'");
    // Each clickable view is found by id and then kept in a field of its own, so unbind can reach
    // it later without the fragment.
    view = Utils.findRequiredView(source, R.id.btn_chargein_message, "method 'btnClicked'");
    chargeInMessageView = view;
    // The debouncing listener lets one tap through at a time, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; all four rows share btnClicked and are told apart only by its id.
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    geniusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_message, "method 'btnClicked'");
    notifyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_message, "method 'btnClicked'");
    orderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMessageFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views of a layout that no longer exists. Any
    // use after unbind sees null.
    target.tvOrder = null;
    target.tvChargeIn = null;
    target.tvNotify = null;
    target.orderDot = null;
    target.chargeInDot = null;
    target.notifyDot = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // to it.
    chargeInMessageView.setOnClickListener(null);
    chargeInMessageView = null;
    geniusView.setOnClickListener(null);
    geniusView = null;
    notifyMessageView.setOnClickListener(null);
    notifyMessageView = null;
    orderMessageView.setOnClickListener(null);
    orderMessageView = null;
  }
}
