/*
 * Connects UserBindBankCardActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's matching field, and it puts a click listener on the commit, back and
 * camera views that forwards to the activity's click method. unbind reverses all of it and may run
 * only once per binding.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserBindBankCardActivity_ViewBinding implements Unbinder {
  private UserBindBankCardActivity target;

  /**
   * Kept so unbind can remove the commit view's listener; the two fields below do the same for
   * back and camera.
   */
  private View view2131230895;

  private View view2131230771;

  private View view2131230782;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity layout.
   */
  public UserBindBankCardActivity_ViewBinding(UserBindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing from the layout, or of another type, makes these lookups throw
   * instead of leaving a field null.
   */
  public UserBindBankCardActivity_ViewBinding(final UserBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_number, "field 'etCardNumber'", EditText.class);
    target.etCardOwner = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_owner, "field 'etCardOwner'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_name, "field 'tvBankName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.user_bind_id_card, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.user_bind_phone, "field 'etPhone'", EditText.class);
    // The commit view is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230895 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.btnGenius = Utils.findRequiredViewAsType(source, R.id.btn_genius, "field 'btnGenius'", TextView.class);
    target.layoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bankName, "field 'layoutBankName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'click'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindBankCardActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etCardOwner = null;
    target.tvBankName = null;
    target.tvTitle = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.btnCommit = null;
    target.btnGenius = null;
    target.layoutBankName = null;

    // Removing the listeners drops their references to the activity.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
