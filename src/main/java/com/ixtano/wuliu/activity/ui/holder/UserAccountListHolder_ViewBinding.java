/*
 * Attaches a UserAccountListHolder to its row view: the constructor resolves all eight child views
 * by id and assigns them to the holder's fields, and unbind releases them. Each lookup is
 * required, so the layout must contain every one of these ids.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserAccountListHolder_ViewBinding implements Unbinder {
  private UserAccountListHolder target;

  public UserAccountListHolder_ViewBinding(UserAccountListHolder target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException when the id is missing from source or the view
    // has another class, so a layout lacking any of these ids cannot be bound.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.user_account_list_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_account_list_price, "field 'tvPrice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.user_account_list_createtime, "field 'tvCreateTime'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.user_account_status_icon, "field 'ivStatusIcon'", SimpleDraweeView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.user_account_list_price2, "field 'tvPrice2'", TextView.class);
    target.tvBankno = Utils.findRequiredViewAsType(source, R.id.user_account_list_bankno, "field 'tvBankno'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.user_account_list_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAccountListHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a repeated
    // unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvCreateTime = null;
    target.ivStatusIcon = null;
    target.tvPrice2 = null;
    target.tvBankno = null;
    target.tvStatus = null;
  }
}
