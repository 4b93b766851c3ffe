/*
 * Connects ComplainActivity's annotated fields to views found under a root view and routes clicks
 * on three views to target.click. The one-argument constructor searches the window's decor view;
 * the two-argument one does the lookups, casts, and attaches debouncing click listeners. The
 * clicked views are kept in the view7f0800b3, view7f080033 and view7f0800b1 fields so unbind can
 * detach their listeners. unbind nulls every bound field and these view references, and a second
 * call throws.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View view7f0800b3;

  private View view7f080033;

  private View view7f0800b1;


  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Searching the decor view means the content layout must already be set, since each required
    // lookup fails when its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etComplaint'", TextView.class);
    // complaint_img is both a field and a click target, so it is found once, cast for the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.complaint_img, "field 'complaintImg' and method 'click'");
    target.complaintImg = Utils.castView(view, R.id.complaint_img, "field 'complaintImg'", SimpleDraweeView.class);
    view7f0800b3 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.complaintList = Utils.findRequiredViewAsType(source, R.id.select_complaint_listview, "field 'complaintList'", RecyclerView.class);
    target.combineOrder = Utils.findRequiredViewAsType(source, R.id.combine_order, "field 'combineOrder'", LinearLayout.class);
    // back_btn and complaint_commit have only a click binding, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_commit, "method 'click'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etComplaint = null;
    target.complaintImg = null;
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.complaintList = null;
    target.combineOrder = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
