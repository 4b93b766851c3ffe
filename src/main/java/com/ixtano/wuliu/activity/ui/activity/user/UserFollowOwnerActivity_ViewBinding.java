/*
 * Links UserFollowOwnerActivity's list, empty-state text and back-button handler to views in its
 * layout. The constructor assigns the two views to the activity's fields and gives the back button
 * a debouncing listener that calls target.click. unbind clears all three and fails if called
 * twice.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserFollowOwnerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private UserFollowOwnerActivity target;

  /**
   * Back button retained so unbind can detach its listener.
   */
  private View view2131230771;

  public UserFollowOwnerActivity_ViewBinding(UserFollowOwnerActivity target) {
    // Searches from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowOwnerActivity_ViewBinding(final UserFollowOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.lvUserFollow = Utils.findRequiredViewAsType(source, R.id.user_follow_list_listview, "field 'lvUserFollow'", RecyclerView.class);
    // Fails at bind time if R.id.tv_empty is missing or is not a TextView.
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
    UserFollowOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserFollow = null;
    target.tvEmpty = null;

    // Clearing the listener drops the button's path back to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
