/*
 * Connects a DemandDetailActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's matching field, and wires four clickable views to the activity's
 * single click(View) method. unbind() reverses this. The four private view fields keep the
 * clickable views so unbind() can detach their listeners after the activity's fields are cleared.
 * Lookups run against the window's decor view, so the content view must already be set when this
 * object is built, and unbind() may run only once per instance.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private DemandDetailActivity target;

  /**
   * Holds the owner-detail row so unbind() can remove its click listener. The three fields below
   * do the same for the commit button, the back button and the owner-call view.
   */
  private View view2131230972;

  private View view2131230895;

  private View view2131230771;

  private View view2131230971;

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here rather than later with a null.
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_goodtype, "field 'tvGoodType'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    target.linlayDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_driver_linlay, "field 'linlayDriverList'", LinearLayout.class);
    target.lvDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_driver_listview, "field 'lvDriverList'", RecyclerView.class);
    // This view is both a field and a click target. It is fetched once, cast separately, and the
    // same instance gets the listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_owner_detail_rellay, "field 'rellayOwnerDetail' and method 'click'");
    target.rellayOwnerDetail = Utils.castView(view, R.id.delivery_order_detail_owner_detail_rellay, "field 'rellayOwnerDetail'", LinearLayout.class);
    view2131230972 = view;
    // Every listener forwards to target.click, so the activity tells the views apart by id. The
    // debouncing base ignores further clicks until the main thread runs its posted re-enable, so a
    // fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.ratingBarOwner = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_ratingbar, "field 'ratingBarOwner'", RatingBar.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_settlement, "field 'tvSettlement'", TextView.class);
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_odd, "field 'tvOdd'", TextView.class);
    target.tvLoseWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_loseWeight, "field 'tvLoseWeight'", TextView.class);
    target.tvFixedFee = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_fixedfee, "field 'tvFixedFee'", TextView.class);
    target.rlPayCycle = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_pay_cycle_rellay, "field 'rlPayCycle'", RelativeLayout.class);
    target.tvPayCycle = Utils.findRequiredViewAsType(source, R.id.tv_pay_cycle, "field 'tvPayCycle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The back button and the owner-call view have no field in the activity and are bound only for
    // their click. They are still kept in private fields so unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_owner_call, "method 'click'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding stops referring to the activity even if a
    // later step throws.
    this.target = null;

    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.tvCreateDate = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarWeight = null;
    target.tvCarCube = null;
    target.tvGoodType = null;
    target.tvLoadTime = null;
    target.tvRemark = null;
    target.tvPrice = null;
    target.linlayDriverList = null;
    target.lvDriverList = null;
    target.rellayOwnerDetail = null;
    target.ivOwnerIcon = null;
    target.ratingBarOwner = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.btnCommit = null;
    target.tvSettlement = null;
    target.tvOdd = null;
    target.tvLoseWeight = null;
    target.tvFixedFee = null;
    target.rlPayCycle = null;
    target.tvPayCycle = null;
    target.tvOrderNo = null;
    target.tvStatus = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture the activity.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
