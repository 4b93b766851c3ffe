/*
 * Connects the seven annotated views of DemandDriverListHolder to the views of an inflated row and
 * clears them again. All lookups happen once in the constructor. unbind nulls the holder's fields
 * so the holder keeps no reference to the row views.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DemandDriverListHolder_ViewBinding implements Unbinder {
  private DemandDriverListHolder target;

  public DemandDriverListHolder_ViewBinding(DemandDriverListHolder target, View source) {
    this.target = target;

    target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.find_driver_list_icon, "field 'ivDriverIcon'", SimpleDraweeView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.find_driver_list_name, "field 'tvDriverName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.find_driver_list_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.find_driver_list_order_count, "field 'tvOrderCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.find_driver_list_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.find_driver_list_call_btn, "field 'btnCall'", ImageView.class);
    // The row container is expected to be a RelativeLayout here. If the layout declares another
    // type, the lookup throws with the field name in its message.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DemandDriverListHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverIcon = null;
    target.tvDriverName = null;
    target.tvCarInfo = null;
    target.tvOrderCount = null;
    target.ratingBar = null;
    target.btnCall = null;
    target.rellayItem = null;
  }
}
