/*
 * Connects ComplainListActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's fields and attaches debouncing click listeners that forward to
 * target.click. The one-argument constructor uses the window's decor view as source. unbind undoes
 * this work: it nulls the fields, detaches the listeners, and throws if it is called a second
 * time.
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

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View orderSection1View;
  private View orderSection2View;
  private View backBtnView;

  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainListActivity_ViewBinding(final ComplainListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.order_section1, "field 'orderSection1' and method 'click'");
    target.orderSection1 = Utils.castView(view, R.id.order_section1, "field 'orderSection1'", TextView.class);
    orderSection1View = view;
    // The debouncing listener drops rapid repeat taps before they reach click, so one tap does not
    // run showTab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_section2, "field 'orderSection2' and method 'click'");
    target.orderSection2 = Utils.castView(view, R.id.order_section2, "field 'orderSection2'", TextView.class);
    orderSection2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    // The back button has no field in the activity, only a click handler, so just the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails at the null check above
    // instead of touching released views.
    this.target = null;

    target.orderSection1 = null;
    target.orderSection2 = null;
    target.refreshLayout = null;
    target.lvOrderList = null;

    orderSection1View.setOnClickListener(null);
    orderSection1View = null;
    orderSection2View.setOnClickListener(null);
    orderSection2View = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
