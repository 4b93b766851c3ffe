/*
 * Connects a ContinueFeedback screen to its layout. The constructor finds the feedback edit text
 * and the image view and stores them in the target's fields. Clicks on the image, back and commit
 * views go to the target's click method through debouncing listeners. The three clickable views
 * are kept here so that unbind can later detach their listeners.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContinueFeedback_ViewBinding implements Unbinder {
  private ContinueFeedback target;

  private View view7f080024;

  private View view7f080033;

  private View view7f0800af;

  /**
   * The decor view is the search root, so this form only works after the activity's content view
   * has been set.
   */
  public ContinueFeedback_ViewBinding(ContinueFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContinueFeedback_ViewBinding(final ContinueFeedback target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
    // advice_img is both a field and a click source, so it is looked up once as a plain View and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
    target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
    view7f080024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    // Nulling this.target before any other clearing means a second unbind hits the exception
    // instead of clearing twice.
    ContinueFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.adviceImg = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view7f080024.setOnClickListener(null);
    view7f080024 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
