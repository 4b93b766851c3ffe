/*
 * Binds SelectCarDialog's wheel and title fields and routes the cancel_btn and commit_btn taps to
 * its click method through debouncing listeners. Both button views are kept so unbind can detach
 * them. The one-argument constructor searches the dialog window's decor view.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;

public class SelectCarDialog_ViewBinding implements Unbinder {
  private SelectCarDialog target;

  /**
   * Holds cancel_btn so unbind can clear its listener.
   */
  private View view2131230848;

  /**
   * Holds commit_btn so unbind can clear its listener.
   */
  private View view2131230895;

  public SelectCarDialog_ViewBinding(SelectCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarDialog_ViewBinding(final SelectCarDialog target, View source) {
    this.target = target;

    View view;
    // Both views are required, and a missing or wrongly typed view makes binding fail at once
    // instead of leaving a null field.
    target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230848 = view;
    // Debouncing ignores rapid repeat taps, so a double tap on cancel or commit runs click only
    // once.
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
    SelectCarDialog target = this.target;
    // A second unbind throws. Fields are cleared and listeners removed so the dialog's views are
    // no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childWheelView = null;
    target.tvTitle = null;

    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
