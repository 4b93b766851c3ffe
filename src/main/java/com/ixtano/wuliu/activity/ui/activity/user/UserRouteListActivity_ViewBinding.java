/*
 * Connects UserRouteListActivity to its layout. It looks up the list view and the no-data panel
 * into the activity's fields, and routes the back, add and add-route buttons to the activity's
 * click(View) method. The constructor does all the wiring at once, and unbind releases it and may
 * be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserRouteListActivity_ViewBinding implements Unbinder {
  private UserRouteListActivity target;

  private View view2131230771;

  private View view2131230749;

  private View view2131230750;

  @UiThread
  public UserRouteListActivity_ViewBinding(UserRouteListActivity target) {
    // When only an activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRouteListActivity_ViewBinding(final UserRouteListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if the layout lacks the id or the view has a different
    // type.
    target.lvRouteList = Utils.findRequiredViewAsType(source, R.id.user_route_listview, "field 'lvRouteList'", RecyclerView.class);
    target.rellayNoData = Utils.findRequiredViewAsType(source, R.id.no_data_rellay, "field 'rellayNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    // All three listeners forward to the same click method, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'click'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_route_btn, "method 'click'");
    view2131230750 = view;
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
    UserRouteListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRouteList = null;
    target.rellayNoData = null;

    // Removing the listeners means the buttons no longer hold references to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
  }
}
