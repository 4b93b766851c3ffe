/*
 * Butter Knife binding for UserPointListHolder: the constructor finds the holder's seven view
 * fields by id under the row view, and unbind nulls the same seven, including tvBankno, which
 * setData never writes.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserPointListHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private UserPointListHolder target;

  /**
   * Every lookup is required, so a missing id or a wrong view class throws at bind time instead of
   * leaving a null field.
   */
  public UserPointListHolder_ViewBinding(UserPointListHolder target, View source) {
    this.target = target;

    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.user_account_list_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_account_list_price, "field 'tvPrice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.user_account_list_createtime, "field 'tvCreateTime'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.user_account_status_icon, "field 'ivStatusIcon'", SimpleDraweeView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.user_account_list_price2, "field 'tvPrice2'", TextView.class);
    target.tvBankno = Utils.findRequiredViewAsType(source, R.id.user_account_list_bankno, "field 'tvBankno'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPointListHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvCreateTime = null;
    target.ivStatusIcon = null;
    target.tvPrice2 = null;
    target.tvBankno = null;
  }
}
