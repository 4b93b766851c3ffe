/*
 * Connects an OwnerDetailActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on the follow, back and call
 * buttons go through debouncing listeners to the activity's single click(View) method. The three
 * clickable views are also kept here so that unbind() can detach their listeners later. unbind()
 * nulls the activity fields and listener references, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OwnerDetailActivity_ViewBinding implements Unbinder {
  private OwnerDetailActivity target;

  private View followBtnView;

  private View backBtnView;

  private View callBtnView;

  /**
   * Uses the window's decor view as the root for every lookup, so each id is searched across the
   * whole activity window.
   */
  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_phone, "field 'tvPhone'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvSuccessedCount = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_successed_count, "field 'tvSuccessedCount'", TextView.class);
    target.tvFeedBackRate = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_feedback_rate, "field 'tvFeedBackRate'", TextView.class);
    // The follow button is both a field and a click source, so it is found once as a plain View,
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'btnFollow' and method 'click'");
    target.btnFollow = Utils.castView(view, R.id.follow_btn, "field 'btnFollow'", TextView.class);
    followBtnView = view;
    // DebouncingOnClickListener passes a click on to doClick and drops clicks that arrive before
    // the previous one has been handled, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_delivery_listview, "field 'lvOrders'", RecyclerView.class);
    // The back and call buttons have no field on the activity; only their listener is bound, and
    // the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'click'");
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerDetailActivity target = this.target;
    // Clearing target before anything else makes any later unbind() call fail at this check, so
    // bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ratingBar = null;
    target.tvOrderCount = null;
    target.tvSuccessedCount = null;
    target.tvFeedBackRate = null;
    target.btnFollow = null;
    target.refreshLayout = null;
    target.lvOrders = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // reference the activity.
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
  }
}
