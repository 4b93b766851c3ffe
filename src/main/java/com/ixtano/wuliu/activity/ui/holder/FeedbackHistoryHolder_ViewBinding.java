/*
 * Binds the seven row views of FeedbackHistoryHolder by resource id, using the same ids and types
 * as ComplaintListHolder_ViewBinding, and releases them in unbind.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedbackHistoryHolder_ViewBinding implements Unbinder {
  private FeedbackHistoryHolder target;

  public FeedbackHistoryHolder_ViewBinding(FeedbackHistoryHolder target, View source) {
    this.target = target;

    // All lookups run in the constructor, so the holder's fields are usable as soon as this object
    // exists and stay set until unbind.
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
    FeedbackHistoryHolder target = this.target;
    // A second unbind finds target already null and throws, so the same holder cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views; using them after this
    // point throws NullPointerException.
    target.itemCell = null;
    target.complaintType = null;
    target.complaintOrderNo = null;
    target.complaintContent = null;
    target.complaintTime = null;
    target.imageCover = null;
    target.imageContent = null;
  }
}
