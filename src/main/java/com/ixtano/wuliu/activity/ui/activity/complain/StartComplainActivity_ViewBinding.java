/*
 * Connects StartComplainActivity to its layout. The constructor finds the title, the refresh
 * layout and the list by id and stores them in the activity's fields. It also attaches debouncing
 * listeners to three buttons, all forwarding to target.click, which switches on the view id. The
 * one-argument constructor uses the window's decor view as source. unbind clears the fields and
 * detaches the listeners, and it throws if it is called twice.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class StartComplainActivity_ViewBinding implements Unbinder {
  private StartComplainActivity target;

  /**
   * These views are kept only for unbind. None of the three buttons has a field in the activity.
   */
  private View backBtnView;
  private View complainNoOrderView;
  private View complaintListView;

  public StartComplainActivity_ViewBinding(StartComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartComplainActivity_ViewBinding(final StartComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has the wrong class. This
    // makes a mismatched layout fail here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.complaint_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.compliant_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_no_order, "method 'click'");
    complainNoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The debouncing listener drops repeat taps, so one tap does not open two copies of the
    // complaint list.
    view = Utils.findRequiredView(source, R.id.complaint_list, "method 'click'");
    complaintListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check instead of dereferencing
    // views that were already released.
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.lvOrderList = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    complainNoOrderView.setOnClickListener(null);
    complainNoOrderView = null;
    complaintListView.setOnClickListener(null);
    complaintListView = null;
  }
}
