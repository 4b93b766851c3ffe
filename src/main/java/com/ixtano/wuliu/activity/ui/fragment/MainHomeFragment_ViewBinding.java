package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

/**
 * Binds the views and click listeners for MainHomeFragment. Every click listener sends the event
 * to target.click, which switches on the view id.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  private View viewRouteCount;
  private View viewOrderCount;
  private View viewScan;
  private View viewNotification;
  private View viewVerifyBtn;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    // findRequired* throws if the id is missing from the inflated layout, so every id bound here
    // must exist in fragment_home.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_user_route_count, "field 'tvRouteCount' and method 'click'");
    target.tvRouteCount = Utils.castView(view, R.id.home_user_route_count, "field 'tvRouteCount'", TextView.class);
    viewRouteCount = view;
    // A debouncing listener drops taps that come in too quickly after a previous one, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_delivery_order_count, "field 'tvOrderCount' and method 'click'");
    target.tvOrderCount = Utils.castView(view, R.id.home_delivery_order_count, "field 'tvOrderCount'", TextView.class);
    viewOrderCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivMessageRed = Utils.findRequiredViewAsType(source, R.id.main_message_red_icon, "field 'ivMessageRed'", ImageView.class);
    target.rellayVerify = Utils.findRequiredViewAsType(source, R.id.delivery_order_verify_rellay, "field 'rellayVerify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'btnScan' and method 'click'");
    target.btnScan = Utils.castView(view, R.id.scan_btn, "field 'btnScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The notification and verify buttons are only click targets, with no field in the fragment.
    // Their views are kept here just so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.notification_btn, "method 'click'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_verify_btn, "method 'click'");
    viewVerifyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // Calling unbind a second time fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.tvRouteCount = null;
    target.tvOrderCount = null;
    target.ivMessageRed = null;
    target.rellayVerify = null;
    target.btnScan = null;

    // Listeners are removed so the views no longer hold references to the fragment through the
    // anonymous classes.
    viewRouteCount.setOnClickListener(null);
    viewRouteCount = null;
    viewOrderCount.setOnClickListener(null);
    viewOrderCount = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewVerifyBtn.setOnClickListener(null);
    viewVerifyBtn = null;
  }
}
