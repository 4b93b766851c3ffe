/*
 * Wires a UserBindCompanyHolder to its row view: the constructor looks up the icon, rating bar,
 * three text views and the row layout by id and stores them in the holder's package-private
 * fields. unbind nulls them, so the holder stops referencing the view.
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

public class UserBindCompanyHolder_ViewBinding implements Unbinder {
  private UserBindCompanyHolder target;

  public UserBindCompanyHolder_ViewBinding(UserBindCompanyHolder target, View source) {
    this.target = target;

    // Lookups are required: an id missing from source, or a view not of the given class, throws
    // IllegalStateException naming the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.user_bind_company_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_bind_company_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.user_bind_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCarInfo = Utils.findRequiredViewAsType(source, R.id.user_bind_company_car_info, "field 'tvCompanyCarInfo'", TextView.class);
    target.tvCompanyOrderCount = Utils.findRequiredViewAsType(source, R.id.user_bind_company_order_count, "field 'tvCompanyOrderCount'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserBindCompanyHolder target = this.target;
    // Taking target into a local and nulling the field first makes unbind a one-time call; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ratingBar = null;
    target.tvCompanyName = null;
    target.tvCompanyCarInfo = null;
    target.tvCompanyOrderCount = null;
    target.rellayItem = null;
  }
}
