/*
 * Binds the fourteen views of a FindBulletinListHolder row by resource id and releases them again.
 * The constructor does every lookup up front. unbind clears the holder's fields once and rejects a
 * repeated call.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FindBulletinListHolder_ViewBinding implements Unbinder {
  private FindBulletinListHolder target;

  public FindBulletinListHolder_ViewBinding(FindBulletinListHolder target, View source) {
    this.target = target;

    // The row container is declared a LinearLayout here, unlike the RelativeLayout used for
    // rellay_item in DemandDriverListHolder. Each layout must match the type asked for, or this
    // lookup throws with "field 'rellayItem'" in its message.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_distance, "field 'tvDistance'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_company, "field 'tvCompany'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_load_time, "field 'tvLoadTime'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
    // tv_distance holds the transport distance, while delivery_order_list_distance holds the
    // distance to the loading point. The ids and field names are easy to swap.
    target.tvTransDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTransDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    FindBulletinListHolder target = this.target;
    // Checking for null before clearing makes unbind usable once per binding. A second call throws
    // instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so any later setData on this
    // holder would throw NullPointerException.
    target.rellayItem = null;
    target.ivOwnerIcon = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCargoType = null;
    target.tvCargoWeight = null;
    target.tvCreateDate = null;
    target.tvDistance = null;
    target.tvCompany = null;
    target.tvLoadTime = null;
    target.btnCall = null;
    target.tvTransDistance = null;
  }
}
