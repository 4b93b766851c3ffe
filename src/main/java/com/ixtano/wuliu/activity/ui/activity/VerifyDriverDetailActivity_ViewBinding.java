/*
 * Binds a VerifyDriverDetailActivity to its layout views. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks on the icon, the four card images, the
 * car-number type, commit, back and btn_genius views all go to the activity's single click(View)
 * method. Each view that gets a listener is also kept in a field here, so unbind can detach it.
 * unbind may run only once; afterwards the activity's bound view fields are null.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyDriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private VerifyDriverDetailActivity target;

  /**
   * This and the fields below keep only the views that carry a click listener, so unbind can
   * remove each listener.
   */
  private View view2131231177;

  private View view2131231171;

  private View view2131231170;

  private View view2131231168;

  private View view2131231169;

  private View view2131231167;

  private View view2131230808;

  private View view2131230820;

  private View view2131231209;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set,
   * or the required-view lookups fail.
   */
  public VerifyDriverDetailActivity_ViewBinding(VerifyDriverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDriverDetailActivity_ViewBinding(final VerifyDriverDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_icon, "field 'ivUserIcon' and method 'click'");
    target.ivUserIcon = Utils.castView(view, R.id.verify_driver_detail_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    view2131231177 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // then calls doClick, which forwards to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card3_image, "field 'ivCard3' and method 'click'");
    target.ivCard3 = Utils.castView(view, R.id.verify_user_detail_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard3Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card3_failed_text, "field 'tvCard3Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType' and method 'click'");
    target.btnCarNoType = Utils.castView(view, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType'", TextView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_id, "field 'etCarNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.verify_user_detail_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card1_failed_text, "field 'tvCard1Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_image, "field 'ivCard4' and method 'click'");
    target.ivCard4 = Utils.castView(view, R.id.verify_user_detail_card4_image, "field 'ivCard4'", SimpleDraweeView.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard4Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_failed_text, "field 'tvCard4Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card5_image, "field 'ivCard5' and method 'click'");
    target.ivCard5 = Utils.castView(view, R.id.verify_user_detail_card5_image, "field 'ivCard5'", SimpleDraweeView.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard5Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card5_failed_text, "field 'tvCard5Failed'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_btn and btn_genius are bound only for clicks; the activity gets no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyDriverDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above, even though the fields
    // below are still being reset.
    this.target = null;

    target.ivUserIcon = null;
    target.etUserName = null;
    target.ivCard3 = null;
    target.tvCard3Failed = null;
    target.btnCarNoType = null;
    target.etCarNo = null;
    target.ivCard1 = null;
    target.tvCard1Failed = null;
    target.ivCard4 = null;
    target.tvCard4Failed = null;
    target.ivCard5 = null;
    target.tvCard5Failed = null;
    target.scrollView = null;
    target.tvRemark = null;
    target.btnCommit = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which keep a
    // reference to the activity.
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
  }
}
