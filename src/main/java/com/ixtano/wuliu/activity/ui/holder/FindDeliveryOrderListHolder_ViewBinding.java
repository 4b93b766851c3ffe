/*
 * Connects FindDeliveryOrderListHolder to its layout. The constructor looks up each annotated id
 * inside source and assigns the view, cast to the field's type, straight into the holder's
 * package-private fields; this is why the class shares the holder's package. unbind reverses this
 * by nulling every field and dropping the target.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FindDeliveryOrderListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private FindDeliveryOrderListHolder target;

  public FindDeliveryOrderListHolder_ViewBinding(FindDeliveryOrderListHolder target, View source) {
    this.target = target;

    // Each lookup fails, with an error naming the quoted field, if the id is absent from source or
    // the view is of another class, so the layout must contain all fifteen views.
    target.rellayNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_rellay, "field 'rellayNew'", RelativeLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_text, "field 'tvNew'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvOrderCreateCount = Utils.findRequiredViewAsType(source, R.id.delivery_order_create_count, "field 'tvOrderCreateCount'", TextView.class);
    target.tvOrderSuccessedCount = Utils.findRequiredViewAsType(source, R.id.delivery_order_successed_count, "field 'tvOrderSuccessedCount'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.delivery_order_status_icon, "field 'ivOrderStatus'", ImageView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindDeliveryOrderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the holder's view fields are null, so setData must not run on this holder,
    // because it dereferences them.
    target.rellayNew = null;
    target.tvNew = null;
    target.rellayItem = null;
    target.ivOwnerIcon = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCargoType = null;
    target.tvCargoWeight = null;
    target.tvCreateDate = null;
    target.tvOrderCreateCount = null;
    target.tvOrderSuccessedCount = null;
    target.ivOrderStatus = null;
    target.btnCall = null;
  }
}
