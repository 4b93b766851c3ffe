/*
 * Connects FeedbackDetailActivity to its layout. The constructor puts the refresh layout and the
 * recycler view into the activity's public fields, then routes clicks on back, close and continue
 * to the activity's click method. Each Utils.findRequired lookup throws if its id is missing from
 * the source view, so a layout that drops any of these ids fails at binding time. unbind undoes
 * all of it and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  private View view2131230771;

  private View view2131231056;

  private View view2131231057;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_detail_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.feedback_detail_list_listview, "field 'lvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_detail_close, "method 'click'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_detail_continue, "method 'click'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvOrderList = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
