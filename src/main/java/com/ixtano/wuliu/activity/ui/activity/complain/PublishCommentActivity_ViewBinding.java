/*
 * Connects PublishCommentActivity to its layout. The constructor looks up eight views by id and
 * stores them in the activity's fields. It also attaches debouncing listeners to the back and
 * commit buttons, which forward to target.click, where the view id picks the action. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind nulls the
 * fields and detaches both listeners. It may run only once, because the cleared target makes a
 * second call throw.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners. Neither one has a field
   * in the activity.
   */
  private View backBtnView;
  private View complaintCommitView;

  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etComplaint'", TextView.class);
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_sign_review_driver_rating, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The debouncing listener drops rapid repeat taps, which would otherwise submit the same
    // rating twice.
    view = Utils.findRequiredView(source, R.id.complaint_commit, "method 'click'");
    complaintCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again fails at the null check rather than nulling
    // fields twice.
    this.target = null;

    target.tvTitle = null;
    target.etComplaint = null;
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.ratingBar = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a released activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    complaintCommitView.setOnClickListener(null);
    complaintCommitView = null;
  }
}
