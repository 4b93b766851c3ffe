/*
 * Binds the views of a bulletin order detail screen to fields of BulletinOrderDetailActivity and
 * sends taps on ten of those views to the activity's single click(View) method. The constructor
 * looks up each view by resource id under one root view, checks its type, and stores it on the
 * activity. Views that take a click handler are also kept in private fields here. unbind()
 * reverses this: it nulls the activity's view fields and detaches every listener. Only one unbind
 * is allowed, since the target field serves as the bound-or-cleared flag.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BulletinOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() reads null here as "already cleared"
   * and throws.
   */
  private BulletinOrderDetailActivity target;

  /**
   * Each of these click fields holds a view that got a listener, so unbind() can detach it later;
   * where the activity also has a field for that view, both point to the same object.
   */
  private View startAddressClick;

  private View endAddressClick;

  private View signImgClick;

  private View resign1Click;

  private View resign2Click;

  private View cancelBtnClick;

  private View commitBtnClick;

  private View backBtnClick;

  private View callBtn2Click;

  private View callBtn1Click;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and fail.
   */
  public BulletinOrderDetailActivity_ViewBinding(BulletinOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source, and each lookup is required: a missing id or a wrong view
   * type stops binding with an exception, leaving the fields assigned before it set and the rest
   * untouched. The quoted strings only name the field or method for that error message.
   */
  public BulletinOrderDetailActivity_ViewBinding(final BulletinOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each view that is both stored and given a click listener.
    View view;
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_goodtype, "field 'tvGoodType'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.bulletin_detail_contact_name, "field 'tvContactName'", TextView.class);
    // The two-step findRequiredView then castView lets one lookup serve both the typed field and
    // the click source. castView fails if the view at this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.bulletin_detail_contact_address, "field 'tvStartAddress' and method 'click'");
    target.tvStartAddress = Utils.castView(view, R.id.bulletin_detail_contact_address, "field 'tvStartAddress'", TextView.class);
    startAddressClick = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double tap
    // on the address does not fire click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners forward to the same target.click, so the activity must tell the views
        // apart using the view passed in as p0. The anonymous class captures the final target
        // parameter, which keeps the activity reachable for as long as the listener stays on the
        // view.
        target.click(p0);
      }
    });
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.bulletin_detail_receiver_name, "field 'tvReceiveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bulletin_detail_receiver_address, "field 'tvEndAddress' and method 'click'");
    target.tvEndAddress = Utils.castView(view, R.id.bulletin_detail_receiver_address, "field 'tvEndAddress'", TextView.class);
    endAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.delivery_order_tips_text, "field 'tvOrderTips'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_orderno, "field 'tvOrderNo'", TextView.class);
    // The cancel and reject remark rows are bound as RelativeLayout containers, separate from
    // their TextViews. If the layout uses another container type at these ids, the type check
    // throws.
    target.rellayCancelRemark = Utils.findRequiredViewAsType(source, R.id.demand_detail_cancelremark, "field 'rellayCancelRemark'", RelativeLayout.class);
    target.tvCancelRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cancelremark, "field 'tvCancelRemark'", TextView.class);
    target.rellayRejectRemark = Utils.findRequiredViewAsType(source, R.id.demand_detail_rejectremark, "field 'rellayRejectRemark'", RelativeLayout.class);
    target.tvRejectRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_rejectremark, "field 'tvRejectRemark'", TextView.class);
    // The amount and sign containers are bound as LinearLayout; binding fails if the layout
    // declares a different type at these ids.
    target.llAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_amount_container, "field 'llAmountContainer'", LinearLayout.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_realprice, "field 'tvRealPrice'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_sumprice, "field 'tvSumPrice'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_no, "field 'tvCarNo'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.delivery_order_driver, "field 'tvDriver'", TextView.class);
    target.llSignContainer = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'llSignContainer'", LinearLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCardNo'", TextView.class);
    // The signature image must be a Fresco SimpleDraweeView in the layout. It is both a field on
    // the activity and a tap target.
    view = Utils.findRequiredView(source, R.id.user_sign_img, "field 'userSignImg' and method 'click'");
    target.userSignImg = Utils.castView(view, R.id.user_sign_img, "field 'userSignImg'", SimpleDraweeView.class);
    signImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two resign buttons share the click path with every other clickable view here; only their
    // ids distinguish them inside click.
    view = Utils.findRequiredView(source, R.id.btn_resign1, "field 'btnResign1' and method 'click'");
    target.btnResign1 = Utils.castView(view, R.id.btn_resign1, "field 'btnResign1'", TextView.class);
    resign1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resign2, "field 'btnResign2' and method 'click'");
    target.btnResign2 = Utils.castView(view, R.id.btn_resign2, "field 'btnResign2'", TextView.class);
    resign2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tvUploader'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_settlement, "field 'tvSettlement'", TextView.class);
    // This block up to tvPayCycle binds plain display fields with no listeners, so unbind() only
    // has to null them.
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_odd, "field 'tvOdd'", TextView.class);
    target.tvLoseWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_loseWeight, "field 'tvLoseWeight'", TextView.class);
    target.tvFixedFee = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_fixedfee, "field 'tvFixedFee'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount2, "field 'tvAmount2'", TextView.class);
    target.tvAmount3 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount3, "field 'tvAmount3'", TextView.class);
    target.tvAmount4 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount4, "field 'tvAmount4'", TextView.class);
    target.tvAmount5 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount5, "field 'tvAmount5'", TextView.class);
    target.tvAmount1Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount1_remark, "field 'tvAmount1Remark'", TextView.class);
    target.tvAmount2Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount2_remark, "field 'tvAmount2Remark'", TextView.class);
    target.tvAmount3Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount3_remark, "field 'tvAmount3Remark'", TextView.class);
    target.tvAmount4Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount4_remark, "field 'tvAmount4Remark'", TextView.class);
    target.tvAmount5Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount5_remark, "field 'tvAmount5Remark'", TextView.class);
    target.rlPayCycle = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_pay_cycle_rellay, "field 'rlPayCycle'", RelativeLayout.class);
    target.tvPayCycle = Utils.findRequiredViewAsType(source, R.id.tv_pay_cycle, "field 'tvPayCycle'", TextView.class);
    // Cancel and commit are TextViews used as buttons; as with the other clickable views, the same
    // view instance is stored on the activity and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.cancel_btn, "field 'btnCancel'", TextView.class);
    cancelBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button and both call buttons get no activity field, only a listener. This class
    // keeps the only stored reference to each, so unbind() can still detach the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulletin_detail_call_btn2, "method 'click'");
    callBtn2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulletin_detail_call_btn1, "method 'click'");
    callBtn1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Must be called at most once per instance; a second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing starts. That
    // makes a repeat call fail at the null check, while the clearing below still has the activity
    // to work on.
    BulletinOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field the constructor assigned means the activity no longer references the
    // view tree after unbinding. A view field that is bound in the constructor but left out here
    // would keep its view reachable.
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.tvCreateDate = null;
    target.tvGoodType = null;
    target.tvLoadTime = null;
    target.tvContactName = null;
    target.tvStartAddress = null;
    target.tvReceiveName = null;
    target.tvEndAddress = null;
    target.tvRemark = null;
    target.tvPrice = null;
    target.tvOrderTips = null;
    target.tvOrderNo = null;
    target.rellayCancelRemark = null;
    target.tvCancelRemark = null;
    target.rellayRejectRemark = null;
    target.tvRejectRemark = null;
    target.llAmountContainer = null;
    target.tvRealPrice = null;
    target.tvSumPrice = null;
    target.tvCarNo = null;
    target.tvDriver = null;
    target.llSignContainer = null;
    target.tvCardNo = null;
    target.userSignImg = null;
    target.btnResign1 = null;
    target.btnResign2 = null;
    target.tvUploader = null;
    target.tvSettlement = null;
    target.tvOdd = null;
    target.tvLoseWeight = null;
    target.tvFixedFee = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvAmount3 = null;
    target.tvAmount4 = null;
    target.tvAmount5 = null;
    target.tvAmount1Remark = null;
    target.tvAmount2Remark = null;
    target.tvAmount3Remark = null;
    target.tvAmount4Remark = null;
    target.tvAmount5Remark = null;
    target.rlPayCycle = null;
    target.tvPayCycle = null;
    target.btnCancel = null;
    target.btnCommit = null;

    // Each stored click view has its listener removed before its reference is dropped. The
    // listener captures target, so a view that outlives the activity would otherwise keep the
    // activity alive and could still call click on it.
    startAddressClick.setOnClickListener(null);
    startAddressClick = null;
    endAddressClick.setOnClickListener(null);
    endAddressClick = null;
    signImgClick.setOnClickListener(null);
    signImgClick = null;
    resign1Click.setOnClickListener(null);
    resign1Click = null;
    resign2Click.setOnClickListener(null);
    resign2Click = null;
    cancelBtnClick.setOnClickListener(null);
    cancelBtnClick = null;
    commitBtnClick.setOnClickListener(null);
    commitBtnClick = null;
    // The back and call buttons are cleared the same way even though the activity never held them;
    // without these lines their listeners would still point at the activity.
    backBtnClick.setOnClickListener(null);
    backBtnClick = null;
    callBtn2Click.setOnClickListener(null);
    callBtn2Click = null;
    callBtn1Click.setOnClickListener(null);
    callBtn1Click = null;
  }
}
