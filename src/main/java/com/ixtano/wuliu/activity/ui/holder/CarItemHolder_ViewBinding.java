/*
 * Binds CarItemHolder's seven view fields from a row view by id, failing at construction if any id
 * is missing or of the wrong class, and clears them again in unbind.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class CarItemHolder_ViewBinding implements Unbinder {
  private CarItemHolder target;

  /**
   * source is the row root; only fields are bound here, because the holder sets its own listeners
   * in setData.
   */
  public CarItemHolder_ViewBinding(CarItemHolder target, View source) {
    this.target = target;

    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvRecieveAble = Utils.findRequiredViewAsType(source, R.id.tv_recieve_able, "field 'tvRecieveAble'", TextView.class);
    target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before the fields means a second unbind throws IllegalStateException rather
    // than quietly succeeding.
    CarItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNo = null;
    target.tvCarInfo = null;
    target.tvCarStatus = null;
    target.tvRecieveAble = null;
    target.tvCreateDt = null;
    target.radio = null;
    target.btnDelete = null;
  }
}
