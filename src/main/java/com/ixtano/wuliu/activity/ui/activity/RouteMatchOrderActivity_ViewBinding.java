/*
 * Binds a RouteMatchOrderActivity to its window. It stores the user_route_listview RecyclerView in
 * lvOrderList and forwards back_btn clicks through a debouncing listener to the activity's
 * click(View). unbind() clears lvOrderList and the listener, and a second call throws
 * IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class RouteMatchOrderActivity_ViewBinding implements Unbinder {
  private RouteMatchOrderActivity target;

  private View backBtnView;

  public RouteMatchOrderActivity_ViewBinding(RouteMatchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteMatchOrderActivity_ViewBinding(final RouteMatchOrderActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing, and the list lookup also throws if the view is not
    // a RecyclerView, so the layout must contain both views.
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.user_route_listview, "field 'lvOrderList'", RecyclerView.class);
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
    RouteMatchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderList = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
