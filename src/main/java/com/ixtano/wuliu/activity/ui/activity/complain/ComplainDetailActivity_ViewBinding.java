/*
 * Connects ComplainDetailActivity's annotated fields to views found under a root view and routes
 * clicks on the image and back button to target.click. The one-argument constructor searches the
 * window's decor view. The two clicked views are kept in view7f0800b3 and view7f080033 so unbind
 * can detach their listeners. unbind nulls each bound field and both view references, and throws
 * when called a second time.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  private View view7f0800b3;

  private View view7f080033;

  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    // The content layout must already be set, because every required lookup fails when its view is
    // not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    View view;
    target.complaintType = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'complaintType'", TextView.class);
    target.startTag = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'startTag'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.complaint_order_no, "field 'orderNo'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'startAddress'", TextView.class);
    target.endTag = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'endTag'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'endAddress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'distance'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", TextView.class);
    target.complaintImgView = Utils.findRequiredViewAsType(source, R.id.complaint_img_view, "field 'complaintImgView'", RelativeLayout.class);
    // complaint_img carries both a field and a click binding, so the view is looked up once and
    // then cast to SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.complaint_img, "field 'complaintImg' and method 'click'");
    target.complaintImg = Utils.castView(view, R.id.complaint_img, "field 'complaintImg'", SimpleDraweeView.class);
    view7f0800b3 = view;
    // Rapid repeated taps are dropped by the debouncing listener before reaching click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'complaintTime'", TextView.class);
    target.complaintResultView = Utils.findRequiredViewAsType(source, R.id.complaint_result_view, "field 'complaintResultView'", LinearLayout.class);
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'resultContent'", TextView.class);
    target.resultTime = Utils.findRequiredViewAsType(source, R.id.result_time, "field 'resultTime'", TextView.class);
    // back_btn has no field, only a click binding, so it is held just for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // Clearing target up front makes a repeated unbind throw rather than act on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintType = null;
    target.startTag = null;
    target.orderNo = null;
    target.startAddress = null;
    target.endTag = null;
    target.endAddress = null;
    target.distance = null;
    target.complaintContent = null;
    target.complaintImgView = null;
    target.complaintImg = null;
    target.complaintTime = null;
    target.complaintResultView = null;
    target.resultContent = null;
    target.resultTime = null;

    // Detaching the listeners drops the views' references to the activity.
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
