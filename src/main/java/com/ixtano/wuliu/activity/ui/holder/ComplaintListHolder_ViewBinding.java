/*
 * Binds the seven views of a ComplaintListHolder row by resource id and releases them later. The
 * constructor looks up each view in the inflated source and stores it in the holder's fields.
 * unbind reverses this and may run only once per binding.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplaintListHolder_ViewBinding implements Unbinder {
  private ComplaintListHolder target;

  public ComplaintListHolder_ViewBinding(ComplaintListHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view has another type. A layout change therefore fails at bind time
    // rather than as a null later.
    target.itemCell = Utils.findRequiredViewAsType(source, R.id.item_cell, "field 'itemCell'", RelativeLayout.class);
    target.complaintType = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'complaintType'", TextView.class);
    target.complaintOrderNo = Utils.findRequiredViewAsType(source, R.id.complaint_order_no, "field 'complaintOrderNo'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", TextView.class);
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'complaintTime'", TextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", RelativeLayout.class);
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'imageContent'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ComplaintListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCell = null;
    target.complaintType = null;
    target.complaintOrderNo = null;
    target.complaintContent = null;
    target.complaintTime = null;
    target.imageCover = null;
    target.imageContent = null;
  }
}
