/*
 * Connects a UserWithDrawListActivity to its layout. It finds the RecyclerView for the account
 * list and wires the back button to the activity's click method through a debouncing listener. The
 * back button is kept in a field so that unbind can detach its listener; unbind also clears the
 * list field and throws if called twice.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserWithDrawListActivity_ViewBinding implements Unbinder {
  private UserWithDrawListActivity target;

  private View view7f080033;

  public UserWithDrawListActivity_ViewBinding(UserWithDrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWithDrawListActivity_ViewBinding(final UserWithDrawListActivity target, View source) {
    this.target = target;

    View view;
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithDrawListActivity target = this.target;
    // target is nulled after this check, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;

    // Removing the listener releases its reference to the activity.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
