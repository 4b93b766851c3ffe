/*
 * Binds the views of the VerifyDriverDetail1Activity layout into that activity's fields and sends
 * taps on seven views to its click method. The constructor looks up each required view under the
 * given root and casts it when a field needs a specific type. It also keeps every clickable view
 * in a private field, so that unbind can later remove its listener. The unbind method clears the
 * activity's fields and those listeners. It may run only once, because a second call finds target
 * already null and throws.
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

public class VerifyDriverDetail1Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are already cleared.
   */
  private VerifyDriverDetail1Activity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can detach its listener; the
   * last two views have a click handler but no matching field on the activity.
   */
  private View view2131231733;
  private View view2131231727;
  private View view2131231734;
  private View view2131230798;
  private View view2131230794;
  private View view2131230771;
  private View view2131230895;

  public VerifyDriverDetail1Activity_ViewBinding(VerifyDriverDetail1Activity target) {
    // Using the window's decor view as the root lets every lookup search the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDriverDetail1Activity_ViewBinding(final VerifyDriverDetail1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_icon, "field 'ivUserIcon' and method 'click'");
    target.ivUserIcon = Utils.castView(view, R.id.verify_driver_detail_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    view2131231733 = view;
    // A debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that need a field but no click handler use findRequiredViewAsType, which does the
    // lookup and the cast in one step.
    target.tvIconFailed = Utils.findRequiredViewAsType(source, R.id.verify_driver_icon_failed_text, "field 'tvIconFailed'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card3_image, "field 'ivCard3' and method 'click'");
    target.ivCard3 = Utils.castView(view, R.id.verify_user_detail_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    view2131231727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard3Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card3_failed_text, "field 'tvCard3Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.verify_user_detail_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card1_failed_text, "field 'tvCard1Failed'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'click'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_btn and btn_genius are looked up only to attach the click handler, so nothing is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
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
    VerifyDriverDetail1Activity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of dereferencing the view fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared first, so any later call hits the guard above even if the
    // nulling below throws.
    this.target = null;

    // Setting the activity's fields to null drops its references to views that belong to a layout
    // that is going away.
    target.ivUserIcon = null;
    target.tvIconFailed = null;
    target.etUserName = null;
    target.ivCard3 = null;
    target.tvCard3Failed = null;
    target.ivCard1 = null;
    target.tvCard1Failed = null;
    target.scrollView = null;
    target.tvRemark = null;
    target.btnCommit = null;
    target.btnEdit = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target; the kept field is then nulled as well.
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
    view2131231727.setOnClickListener(null);
    view2131231727 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
