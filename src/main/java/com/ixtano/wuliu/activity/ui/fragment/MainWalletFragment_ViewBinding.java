/*
 * Looks up the wallet fragment's views in an inflated layout and stores them in the fragment's
 * fields. It also routes clicks on twelve views to the fragment's single btnClicked handler, which
 * tells them apart by the View it receives. The constructor does every lookup at once, so a layout
 * lacking any listed id fails there rather than at first use. The binding keeps the fragment and
 * each clickable view so that unbind can later clear the fragment's view fields and detach every
 * listener. After unbind the object can't be used again.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MainWalletFragment target;

  /**
   * Each clickable view is held here, including those the fragment has no field for, so unbind can
   * remove the listener that captures the fragment.
   */
  private View recommandGiftView;

  private View tabView;

  private View billDetailView;

  private View recommandDetailView;

  private View orderListView;

  private View bankCardView;

  private View pendingView;

  private View detailView;

  private View chargeOutView;

  private View recommandView;

  private View payedView;

  private View payingView;

  /**
   * source must be the inflated root that holds every id below. The lookups throw if an id is
   * missing, and the typed ones also throw if the view is of another class; the quoted description
   * names the field or method in that error.
   */
  public MainWalletFragment_ViewBinding(final MainWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_amount_payed, "field 'tvPayed'", TextView.class);
    target.tvPaying = Utils.findRequiredViewAsType(source, R.id.tv_amount_pending, "field 'tvPaying'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAuthed = Utils.findRequiredViewAsType(source, R.id.tv_recommand_authed, "field 'tvAuthed'", TextView.class);
    target.tvUnauth = Utils.findRequiredViewAsType(source, R.id.tv_recommand_unauth, "field 'tvUnauth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // into the field, so the same instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_recommand_gift, "field 'ivRecommand' and method 'btnClicked'");
    target.ivRecommand = Utils.castView(view, R.id.btn_recommand_gift, "field 'ivRecommand'", SimpleDraweeView.class);
    recommandGiftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap calls btnClicked once. Since all twelve listeners
    // forward to the same method, btnClicked must tell the clicked view apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab, "field 'btnTab' and method 'btnClicked'");
    target.btnTab = Utils.castView(view, R.id.btn_tab, "field 'btnTab'", ImageView.class);
    tabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bill_detail, "field 'rlBillDetail' and method 'btnClicked'");
    target.rlBillDetail = Utils.castView(view, R.id.rl_bill_detail, "field 'rlBillDetail'", RelativeLayout.class);
    billDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommand_detail, "field 'rlRecommandDetail' and method 'btnClicked'");
    target.rlRecommandDetail = Utils.castView(view, R.id.rl_recommand_detail, "field 'rlRecommandDetail'", RelativeLayout.class);
    recommandDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'btnClicked'");
    target.rlOrderList = Utils.castView(view, R.id.rl_order_list, "field 'rlOrderList'", RelativeLayout.class);
    orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // From here on the views are bound only for clicks: the fragment gets no field for them, so
    // this binding's own fields are the only references unbind uses to unhook them.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'btnClicked'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pending, "method 'btnClicked'");
    pendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'btnClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargeout, "method 'btnClicked'");
    chargeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommand, "method 'btnClicked'");
    recommandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payed, "method 'btnClicked'");
    payedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paying, "method 'btnClicked'");
    payingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing fields twice.
    MainWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // lives on, so the fragment must not touch these fields after unbind.
    target.tvPayed = null;
    target.tvPaying = null;
    target.tvBalance = null;
    target.tvAuthed = null;
    target.tvUnauth = null;
    target.tvWeek = null;
    target.ivArrow = null;
    target.tvRecommand = null;
    target.ivRecommand = null;
    target.tvWeek2 = null;
    target.ivArrow2 = null;
    target.btnTab = null;
    target.llTab1 = null;
    target.llTab2 = null;
    target.rlBillDetail = null;
    target.rlRecommandDetail = null;
    target.rlOrderList = null;

    // Each listener is an anonymous class that holds the fragment, so removing it breaks the
    // view's reference to the fragment; the view field is then dropped too.
    recommandGiftView.setOnClickListener(null);
    recommandGiftView = null;
    tabView.setOnClickListener(null);
    tabView = null;
    billDetailView.setOnClickListener(null);
    billDetailView = null;
    recommandDetailView.setOnClickListener(null);
    recommandDetailView = null;
    orderListView.setOnClickListener(null);
    orderListView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    pendingView.setOnClickListener(null);
    pendingView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    chargeOutView.setOnClickListener(null);
    chargeOutView = null;
    recommandView.setOnClickListener(null);
    recommandView = null;
    payedView.setOnClickListener(null);
    payedView = null;
    payingView.setOnClickListener(null);
    payingView = null;
  }
}
