/*
 * Looks up the list, the refresh layout and the empty text of UserTotalListActivity into its
 * fields, and sends back-button taps to its click method. unbind reverses both steps and may be
 * called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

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

public class UserTotalListActivity_ViewBinding implements Unbinder {
  private UserTotalListActivity target;

  private View view2131230771;

  @UiThread
  public UserTotalListActivity_ViewBinding(UserTotalListActivity target) {
    // The activity window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTotalListActivity_ViewBinding(final UserTotalListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is absent from the layout or the view's
    // class does not match.
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    // The listener is debounced, so rapid repeated taps on back_btn do not call click again and
    // again.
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
    UserTotalListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.lvUserAccount = null;
    target.refreshLayout = null;
    target.tvEmpty = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
