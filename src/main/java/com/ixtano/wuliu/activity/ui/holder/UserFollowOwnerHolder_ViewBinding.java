/*
 * Butter Knife binding for UserFollowOwnerHolder: the constructor finds the holder's six view
 * fields by id under the row view, and unbind sets the same six back to null.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserFollowOwnerHolder_ViewBinding implements Unbinder {
  private UserFollowOwnerHolder target;

  public UserFollowOwnerHolder_ViewBinding(UserFollowOwnerHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class throws at bind time
    // instead of leaving a null field.
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_phone, "field 'tvOwnerPhone'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_ratingbar, "field 'ratingBar'", RatingBar.class);
    // In this row rellay_item must be a RelativeLayout, or the lookup throws.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'btnDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFollowOwnerHolder target = this.target;
    // Throws on a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOwnerIcon = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.ratingBar = null;
    target.rellayItem = null;
    target.btnDelete = null;
  }
}
