/*
 * Binds TransferPaymentActivity's shop name, phone and amount views, its two tabs, and its back
 * and commit buttons under a root view. Each tab lookup both fills the activity's btnTab field and
 * receives a listener. All four listeners debounce taps and forward them to target.click, which
 * chooses the action by view id. unbind clears the fields and detaches every listener, and it
 * throws on a second call.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class TransferPaymentActivity_ViewBinding implements Unbinder {
  private TransferPaymentActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including for views the
   * activity holds no field for.
   */
  private View view7f0803a4;

  private View view7f0800af;

  private View view7f080033;

  private View view7f0803a5;

  public TransferPaymentActivity_ViewBinding(TransferPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferPaymentActivity_ViewBinding(final TransferPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.transfer_payment_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.transfer_payment_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.etPaymentPrice = Utils.findRequiredViewAsType(source, R.id.transfer_payment_price, "field 'etPaymentPrice'", EditText.class);
    // One lookup serves both the field and the listener. castView throws if the found view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    view7f0803a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_btn and commit_btn have no field in the activity, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so its fields can be nulled after this.target is cleared.
    TransferPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopPhone = null;
    target.etPaymentPrice = null;
    target.btnTab1 = null;
    target.btnTab2 = null;

    // Each listener holds the final target parameter, so all four are removed to drop references
    // to the old activity.
    view7f0803a4.setOnClickListener(null);
    view7f0803a4 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
