/*
 * Assigns every @BindView field of a UserRouteListHolder from its row view when constructed, and
 * sets them back to null in unbind. Utils.findRequiredViewAsType finds each view by id and casts
 * it. It throws, naming the field, when a view is missing or of the wrong type.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserRouteListHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UserRouteListHolder target;

  public UserRouteListHolder_ViewBinding(UserRouteListHolder target, View source) {
    this.target = target;

    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'btnDelete'", TextView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.user_route_list_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.user_route_list_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.user_route_list_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.user_route_list_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvRouteDensity = Utils.findRequiredViewAsType(source, R.id.user_route_list_density, "field 'tvRouteDensity'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.user_route_list_order_count, "field 'tvOrderCount'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.btnOrderQuery = Utils.findRequiredViewAsType(source, R.id.user_route_list_order_query, "field 'btnOrderQuery'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRouteListHolder target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views alive.
    target.btnDelete = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvRouteDensity = null;
    target.tvOrderCount = null;
    target.rellayItem = null;
    target.btnOrderQuery = null;
  }
}
