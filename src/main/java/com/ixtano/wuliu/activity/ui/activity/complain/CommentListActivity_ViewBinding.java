/*
 * Connects a CommentListActivity to its layout. The three tab labels are both fields and click
 * targets, the refresh layout and list are plain fields, and the back button is only a click
 * target. All four clicks go to the activity's click method. unbind() nulls the fields and removes
 * the four listeners kept in the private view fields, and it may be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View view2131230771;

  private View view2131231274;

  private View view2131231275;

  private View view2131231276;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Looks up ids from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a plain view so the same instance can be cast into the field and given the
    // listener. A missing id or wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.order_section1, "field 'orderSection1' and method 'click'");
    target.orderSection1 = Utils.castView(view, R.id.order_section1, "field 'orderSection1'", TextView.class);
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_section2, "field 'orderSection2' and method 'click'");
    target.orderSection2 = Utils.castView(view, R.id.order_section2, "field 'orderSection2'", TextView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_section3, "field 'orderSection3' and method 'click'");
    target.orderSection3 = Utils.castView(view, R.id.order_section3, "field 'orderSection3'", TextView.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound before BindView uses it, since the activity calls setDelegate and setRefreshViewHolder
    // on this field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    // The back button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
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
    CommentListActivity target = this.target;
    // Throws when target is already null, meaning unbind() ran before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSection1 = null;
    target.orderSection2 = null;
    target.orderSection3 = null;
    target.refreshLayout = null;
    target.lvOrderList = null;

    // Listeners are removed after the fields are nulled, because the views are still reachable
    // through these private fields.
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
