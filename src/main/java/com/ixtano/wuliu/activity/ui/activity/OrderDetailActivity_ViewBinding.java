/*
 * Connects the order detail screen's layout to OrderDetailActivity. The constructor looks up each
 * view by resource id under a root view, casts it to the expected class and stores it in a field
 * of the activity, so the activity reads and updates those views through its own fields. Eleven
 * views also get a debounced click listener, and every one of them forwards to the single
 * target.click(View), which must tell the views apart by id. The activity's fields stay valid from
 * construction until unbind, which nulls them and detaches each listener, and unbind may run only
 * once per instance.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in and whose click method receives every event; unbind
   * sets it to null, which is also how a second unbind call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below holds one view that received a click listener, kept only so unbind can
   * remove that listener later; nothing else in this class reads them.
   */
  private View view2131230824;

  private View view2131231209;

  private View view2131230773;

  private View view2131230797;

  private View view2131230771;

  private View view2131231245;

  private View view2131231237;

  private View view2131231235;

  private View view2131230779;

  private View view2131230818;

  private View view2131230820;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content; call it only after the content view has been set, or the required lookups
   * find nothing and throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding is eager and all-or-nothing: each required lookup throws if its id is missing or the
   * view has an unexpected class, and the quoted string names the field or method in that error,
   * so a layout change that drops or retypes any of these ids breaks the screen at bind time.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the same found instance is cast, remembered
    // for unbind and wired.
    View view;
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvCargoLoadTime'", TextView.class);
    target.tvCargoUnload = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_unload, "field 'tvCargoUnload'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    // Views that are both a field and a click source are found once with the untyped lookup and
    // then cast, so the field and the listener refer to the same instance; the same pattern
    // repeats for tvOrderAssigned, btnOrderConfirm and btnOrderReceipt.
    view = Utils.findRequiredView(source, R.id.delivery_order_publish_issuer_rellay, "field 'rellayPublishIssuer' and method 'click'");
    target.rellayPublishIssuer = Utils.castView(view, R.id.delivery_order_publish_issuer_rellay, "field 'rellayPublishIssuer'", RelativeLayout.class);
    view2131230824 = view;
    // DebouncingOnClickListener filters out clicks that follow one another too quickly, so a fast
    // double tap does not normally run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so click can switch on its id; all listeners in this
        // constructor share that one entry point.
        target.click(p0);
      }
    });
    target.ivIssuserIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivIssuserIcon'", SimpleDraweeView.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_name, "field 'tvIssuerName'", TextView.class);
    target.tvIssuerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_phone, "field 'tvIssuerPhone'", TextView.class);
    target.ratingBarIssuer = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_ratingbar, "field 'ratingBarIssuer'", RatingBar.class);
    target.linlayBottom = Utils.findRequiredViewAsType(source, R.id.bottom_rellay1, "field 'linlayBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_assigned_text, "field 'tvOrderAssigned' and method 'click'");
    target.tvOrderAssigned = Utils.castView(view, R.id.order_assigned_text, "field 'tvOrderAssigned'", TextView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_confirm_btn, "field 'btnOrderConfirm' and method 'click'");
    target.btnOrderConfirm = Utils.castView(view, R.id.order_confirm_btn, "field 'btnOrderConfirm'", TextView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.delivery_order_tips_text, "field 'tvTips'", TextView.class);
    target.rellayOwnerDetail = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_rellay, "field 'rellayOwnerDetail'", RelativeLayout.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_receipt_btn, "field 'btnOrderReceipt' and method 'click'");
    target.btnOrderReceipt = Utils.castView(view, R.id.order_receipt_btn, "field 'btnOrderReceipt'", TextView.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both the contact and receiver containers are bound as LinearLayout; if the layout uses
    // another type for these ids, the cast fails during binding.
    target.rellayContactDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_detail_rellay, "field 'rellayContactDetail'", LinearLayout.class);
    target.rellayReceiverDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_detail_rellay, "field 'rellayReceiverDetail'", LinearLayout.class);
    target.tvOwnerContactName = Utils.findRequiredViewAsType(source, R.id.order_detail_owner_name, "field 'tvOwnerContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    // From here on, seven views get only a listener and no activity field, so the description
    // string mentions just the method.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_location_rellay, "method 'click'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_assigned_btn, "method 'click'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_assigned_btn, "method 'click'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_call_btn, "method 'click'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_contact_phone_call, "method 'click'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_receiver_phone_call, "method 'click'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Tears the binding down in two passes: first it clears all 36 view fields on the activity, then
   * it removes the 11 listeners and drops the references to their views. The listeners must go
   * because each anonymous listener captures target, so a view that outlived the binding would
   * otherwise still call into the activity and keep it reachable.
   */
  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity after this.target is null.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvDensity = null;
    target.tvCreateDate = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarWeight = null;
    target.tvCarCube = null;
    target.tvPrice = null;
    target.tvCargoType = null;
    target.tvCargoLoadTime = null;
    target.tvCargoUnload = null;
    target.tvRemark = null;
    target.rellayPublishIssuer = null;
    target.ivIssuserIcon = null;
    target.tvIssuerName = null;
    target.tvIssuerPhone = null;
    target.ratingBarIssuer = null;
    target.linlayBottom = null;
    target.tvOrderAssigned = null;
    target.btnOrderConfirm = null;
    target.tvTips = null;
    target.rellayOwnerDetail = null;
    target.tvOwnerName = null;
    target.tvLocation = null;
    target.btnOrderReceipt = null;
    target.rellayContactDetail = null;
    target.rellayReceiverDetail = null;
    target.tvOwnerContactName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;

    // Passing null replaces the debounced listener, after which tapping these views no longer
    // reaches click.
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
