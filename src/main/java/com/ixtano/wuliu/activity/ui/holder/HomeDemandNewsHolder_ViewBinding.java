/*
 * Connects HomeDemandNewsHolder to its layout. The constructor finds each annotated id inside
 * source and stores the typed view in the holder's package-private field, and unbind nulls those
 * fields again. The lookup order differs from the holder's field order, which has no effect
 * because each assignment is independent.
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

public class HomeDemandNewsHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private HomeDemandNewsHolder target;

  public HomeDemandNewsHolder_ViewBinding(HomeDemandNewsHolder target, View source) {
    this.target = target;

    // Each lookup fails, with an error naming the quoted field, if the id is absent from source or
    // the view has a different class, so the layout must contain all fifteen views.
    target.rellayNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_rellay, "field 'rellayNew'", RelativeLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_text, "field 'tvNew'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.delivery_order_status_icon, "field 'ivOrderStatus'", ImageView.class);
    target.distancefromyou = Utils.findRequiredViewAsType(source, R.id.distancefromyou, "field 'distancefromyou'", TextView.class);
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
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeDemandNewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, setData must not run on this holder, because it dereferences every one
    // of these fields.
    target.rellayNew = null;
    target.tvNew = null;
    target.ivOrderStatus = null;
    target.distancefromyou = null;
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
    target.btnCall = null;
  }
}
