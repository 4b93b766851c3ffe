/*
 * Binds FeedbackActivity's nine view fields and routes clicks on its five clickable views (both
 * tabs, the image, back and commit) to click through debouncing listeners. Views that are both a
 * field and a click source are found once as a View and then cast. The five clickable views are
 * kept here so that unbind can clear their listeners. unbind nulls the nine fields and then the
 * listeners, and throws if called a second time.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the first tab's view only so that unbind can remove its listener.
   */
  private View view7f080157;

  private View view7f080158;

  private View view7f080024;

  private View view7f080033;

  private View view7f0800af;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // castView fails if the view found for this id is not a TextView, so a layout change to the
    // tab's type shows up at bind time.
    view = Utils.findRequiredView(source, R.id.feedback_section1, "field 'tab1' and method 'click'");
    target.tab1 = Utils.castView(view, R.id.feedback_section1, "field 'tab1'", TextView.class);
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_section2, "field 'tab2' and method 'click'");
    target.tab2 = Utils.castView(view, R.id.feedback_section2, "field 'tab2'", TextView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that are only fields are found and type-checked in one call.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_history_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.feedback_history_list_listview, "field 'lvOrderList'", RecyclerView.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.write_advice, "field 'writeLayout'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history, "field 'historyLayout'", LinearLayout.class);
    // The image view is both a field and a click source, like the two tabs.
    view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
    target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
    view7f080024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // complaintList is not clickable, so no listener field is kept for it.
    target.complaintList = Utils.findRequiredViewAsType(source, R.id.select_complaint_listview, "field 'complaintList'", RecyclerView.class);
    // back_btn and commit_btn have no field in the activity; only their views are kept here, for
    // clearing their listeners.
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
    FeedbackActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so it no longer holds views from its layout.
    target.tab1 = null;
    target.tab2 = null;
    target.etFeedback = null;
    target.refreshLayout = null;
    target.lvOrderList = null;
    target.writeLayout = null;
    target.historyLayout = null;
    target.adviceImg = null;
    target.complaintList = null;

    // Each listener is detached before its reference is dropped, so the views no longer reach the
    // activity through the captured target.
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080024.setOnClickListener(null);
    view7f080024 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
