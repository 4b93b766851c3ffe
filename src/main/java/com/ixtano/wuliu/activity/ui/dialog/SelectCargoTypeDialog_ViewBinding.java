/*
 * Binds SelectCargoTypeDialog.childWheelView and sends cancel_btn and commit_btn taps to its click
 * method through debouncing listeners. Both button views are stored so unbind can remove those
 * listeners. The one-argument constructor looks views up in the dialog window's decor view.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;

public class SelectCargoTypeDialog_ViewBinding implements Unbinder {
  private SelectCargoTypeDialog target;

  /**
   * Holds cancel_btn so unbind can clear its listener.
   */
  private View view2131230848;

  /**
   * Holds commit_btn so unbind can clear its listener.
   */
  private View view2131230895;

  public SelectCargoTypeDialog_ViewBinding(SelectCargoTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCargoTypeDialog_ViewBinding(final SelectCargoTypeDialog target, View source) {
    this.target = target;

    View view;
    // Required view. A missing or wrongly typed child_wheelview makes binding fail immediately.
    target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230848 = view;
    // Debouncing drops repeat taps, so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException. Otherwise the field is cleared and both
    // listeners are detached.
    SelectCargoTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childWheelView = null;

    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
