/*
 * Attaches the cancel-order dialog's four radio buttons, text field and radio group, and wires its
 * cancel and ok buttons to click; unbind reverses this. The one-argument form looks views up in
 * the dialog window's decor view. Every lookup is required, so a missing id or a wrong view type
 * fails at bind time.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserCancelDeliveryOrderDialog_ViewBinding implements Unbinder {
  private UserCancelDeliveryOrderDialog target;

  private View view2131230848;
  private View view2131231248;

  public UserCancelDeliveryOrderDialog_ViewBinding(UserCancelDeliveryOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCancelDeliveryOrderDialog_ViewBinding(final UserCancelDeliveryOrderDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks each view's class, so changing a radio button in the layout to
    // another widget fails here rather than on first use.
    target.btnReason1 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox1, "field 'btnReason1'", RadioButton.class);
    target.btnReason2 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox2, "field 'btnReason2'", RadioButton.class);
    target.btnReason3 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox3, "field 'btnReason3'", RadioButton.class);
    target.btnReason4 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox4, "field 'btnReason4'", RadioButton.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_edittext, "field 'etReason'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_radiogroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230848 = view;
    // Debouncing drops a quick second tap, so ok cannot hand the dialog to the confirm listener
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCancelDeliveryOrderDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReason1 = null;
    target.btnReason2 = null;
    target.btnReason3 = null;
    target.btnReason4 = null;
    target.etReason = null;
    target.radioGroup = null;

    // Removing the click listeners releases the anonymous classes that hold the dialog.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
  }
}
