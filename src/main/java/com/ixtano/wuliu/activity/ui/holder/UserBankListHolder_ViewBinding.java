/*
 * Binds the six views of a UserBankListHolder row, including the delete and edit ImageViews that
 * setData attaches listeners to, and clears them all in unbind.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserBankListHolder_ViewBinding implements Unbinder {
  private UserBankListHolder target;

  public UserBankListHolder_ViewBinding(UserBankListHolder target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another class stops binding with an
    // IllegalStateException that names the field from the description string.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.user_bank_cardname, "field 'tvCardName'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserBankListHolder target = this.target;
    // After the first unbind target is null, so calling it again throws rather than clearing a
    // holder that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvCardName = null;
    target.btnDelete = null;
    target.btnEdit = null;
  }
}
