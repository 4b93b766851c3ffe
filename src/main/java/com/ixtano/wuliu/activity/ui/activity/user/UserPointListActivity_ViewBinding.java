/*
 * Binds the account RecyclerView of UserPointListActivity and routes back_btn clicks through a
 * debounced listener into click. unbind nulls that field, detaches the listener and throws on a
 * second call.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserPointListActivity_ViewBinding implements Unbinder {
  private UserPointListActivity target;

  private View view2131230771;

  @UiThread
  public UserPointListActivity_ViewBinding(UserPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPointListActivity_ViewBinding(final UserPointListActivity target, View source) {
    this.target = target;

    View view;
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    // back_btn has no activity field; view2131230771 is kept only so that unbind can remove its
    // listener.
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
    UserPointListActivity target = this.target;
    // Reached on a repeated unbind, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
