/*
 * Links UserDepositActivity's annotated fields and click handler to views in its layout, and
 * undoes that link on unbind. The constructor finds the balance text and the account RecyclerView
 * by id and stores them in the activity. It then attaches debouncing listeners to the back and
 * recharge buttons, and both listeners forward to target.click. unbind clears the fields and
 * listeners and drops the target, so a second unbind throws.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserDepositActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserDepositActivity target;

  /**
   * Back button kept so unbind can remove its listener.
   */
  private View view2131230771;

  /**
   * Recharge button kept so unbind can remove its listener.
   */
  private View view2131231658;

  public UserDepositActivity_ViewBinding(UserDepositActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserDepositActivity_ViewBinding(final UserDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvUserDeposit = Utils.findRequiredViewAsType(source, R.id.user_deposit_point_text, "field 'tvUserDeposit'", TextView.class);
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_deposit_list_listview, "field 'lvUserAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_deposit_recharge_btn, "method 'click'");
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserDeposit = null;
    target.lvUserAccount = null;

    // Listeners are removed before the references are dropped, so the buttons no longer reach the
    // activity through the anonymous listeners.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
  }
}
