/*
 * Links UserNotificationActivity's refresh layout, list, empty-state text and back-button handler
 * to views in its layout. The constructor looks up each view by id, assigns it to the activity and
 * gives the back button a debouncing listener that forwards to target.click. unbind sets those
 * fields to null and detaches the listener, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class UserNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeated unbind is caught by the null check.
   */
  private UserNotificationActivity target;

  /**
   * Back button kept only so unbind can remove its listener.
   */
  private View view2131230771;

  public UserNotificationActivity_ViewBinding(UserNotificationActivity target) {
    // Binds against the decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserNotificationActivity_ViewBinding(final UserNotificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if its id is missing or its view has a different
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_notification_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvUserNotification = Utils.findRequiredViewAsType(source, R.id.user_notification_listview, "field 'lvUserNotification'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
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
  public void unbind() {
    UserNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call throw instead of repeating the
    // cleanup.
    this.target = null;

    target.refreshLayout = null;
    target.lvUserNotification = null;
    target.tvEmpty = null;

    // Detaching the listener stops the button from holding the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
