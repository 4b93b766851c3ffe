/*
 * Shows the user's wallet summary. Whenever the fragment becomes visible it requests wallet data,
 * and responseSuccess copies amounts, counts and weekly figures into the bound views and picks
 * trend arrows. A toggle button's selected state switches the screen between two panels, with
 * refreshView deriving every visibility from that state alone. Taps either start one of several
 * user activities or post a MainTabEntity on the default EventBus instead. The request carries
 * code 10 with this fragment as listener, and only replies with that code are applied.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.user.InvitActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class MainWalletFragment extends BaseFragment implements MyCallBackListener {

  /**
   * Its selected flag is the only tab state: false shows the first panel and week figure, true the
   * second; BindView resets it to false.
   */
  @BindView(R.id.btn_tab)
  ImageView btnTab;

  @BindView(R.id.iv_arrow)
  ImageView ivArrow;

  @BindView(R.id.iv_arrow2)
  ImageView ivArrow2;

  @BindView(R.id.btn_recommand_gift)
  SimpleDraweeView ivRecommand;

  @BindView(R.id.rl_order_list)
  RelativeLayout rlOrderList;

  @BindView(R.id.ll_tab2)
  LinearLayout llTab2;

  @BindView(R.id.ll_tab1)
  LinearLayout llTab1;
  @BindView(R.id.tv_week)
  TextView tvWeek;
  @BindView(R.id.tv_week2)
  TextView tvWeek2;
  @BindView(R.id.tv_amount_payed)
  TextView tvPayed;
  @BindView(R.id.tv_amount_pending)
  TextView tvPaying;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.tv_recommand)
  TextView tvRecommand;
  @BindView(R.id.tv_recommand_authed)
  TextView tvAuthed;
  @BindView(R.id.tv_recommand_unauth)
  TextView tvUnauth;

  @BindView(R.id.rl_bill_detail)
  RelativeLayout rlBillDetail;

  @BindView(R.id.rl_recommand_detail)
  RelativeLayout rlRecommandDetail;

  /**
   * True until the first visible call, so the loading dialog appears only for the first request
   * and later refreshes update the views silently.
   */
  private boolean firstLoad = true;

  @Override public int getContentLayout() {
    return R.layout.fragment_wallet;
  }

  /**
   * Sends a new wallet request on each call with isVisible true, so the figures are refreshed
   * every time the fragment is shown; calls with false do nothing.
   */
  @Override protected void onFragmentVisibleChange(boolean isVisible) {
    if (isVisible) {
      if (firstLoad) {
        showLoadingDialog();
      }
      // Cleared even if this request later fails, so a failed first load does not bring the dialog
      // back on later visits.
      firstLoad = false;
      // Code 10 is passed to MyCallback and checked again in responseSuccess to recognise this
      // request's reply.
      CommonUtil.getService().userWallet().enqueue(new MyCallback(10, this, JSONObject.class));
    }
  }

  /**
   * Starts unselected and calls refreshView so the first panel is shown before any data arrives.
   */
  @Override public void BindView(Bundle savedInstanceState) {
    btnTab.setSelected(false);
    refreshView();
  }

  /**
   * No presenter; the wallet request goes straight through CommonUtil's service.
   */
  @Override public BasePresenter getPresenter() {
    return null;
  }

  @Override public void responseSuccess(int requestCode, ResponseEntity respEntity) {
    // Called on every reply, including those for which no dialog was shown.
    hideLoadingDialog();
    // A reply with another code, or whose results are not a JSONObject, leaves the views
    // unchanged.
    if (requestCode == 10 && respEntity.results instanceof JSONObject) {
      JSONObject item = (JSONObject) respEntity.results;
      tvPayed.setText(item.getString("payed"));
      tvPaying.setText(item.getString("paying"));
      tvBalance.setText(item.getString("balance"));

      // getIntValue yields 0 for a missing key, so an absent count shows as 0 rather than failing.
      tvAuthed.setText(String.valueOf(item.getIntValue("recommandAuthedUser")));
      tvUnauth.setText(String.valueOf(item.getIntValue("recommandUnauthUser")));

      // The text shows the server's string as it is, while the arrow below compares the same key
      // read as a number.
      tvWeek.setText(item.getString("week"));
      tvRecommand.setText(item.getString("recommand"));

      double lastWeek = item.getDoubleValue("lastWeek");
      double week = item.getDoubleValue("week");
      // Example: lastWeek 120.5 and week 100 gives the down arrow, 80 and 100 gives the up arrow;
      // equal values, including both missing and read as 0, give a transparent drawable, so no
      // arrow is seen while the view stays visible.
      if (lastWeek > week) {
        ivArrow.setImageResource(R.drawable.wallet_week_arrow_down);
      } else if (lastWeek < week) {
        ivArrow.setImageResource(R.drawable.wallet_week_arrow_up);
      } else {
        ivArrow.setImageResource(R.drawable.background_transparent);
      }

      tvWeek2.setText(item.getString("weekIn"));

      // Same comparison for the second panel's weekly figure, driving ivArrow2 instead.
      double lastWeekIn = item.getDoubleValue("lastWeekIn");
      double weekIn = item.getDoubleValue("weekIn");
      if (lastWeekIn > weekIn) {
        ivArrow2.setImageResource(R.drawable.wallet_week_arrow_down);
      } else if (lastWeekIn < weekIn) {
        ivArrow2.setImageResource(R.drawable.wallet_week_arrow_up);
      } else {
        ivArrow2.setImageResource(R.drawable.background_transparent);
      }

      FrescoUtil.loadUrl(item.getString("recommand_pic"), ivRecommand);
    }
  }

  /**
   * Failures only dismiss the dialog; the views keep whatever values the last successful reply
   * set.
   */
  @Override public void responseFail(int requestCode, String msg, String errorType) {
    hideLoadingDialog();
  }

  @OnClick({
      R.id.btn_chargeout, R.id.btn_detail, R.id.btn_tab, R.id.ll_pending, R.id.ll_paying,
      R.id.ll_payed, R.id.ll_recommand, R.id.btn_recommand_gift, R.id.rl_order_list,
      R.id.rl_bank_card, R.id.rl_bill_detail, R.id.rl_recommand_detail
  }) public void btnClicked(View view) {
    // Stays null for the cases that act in place (tab toggle, EventBus posts) and for any ID
    // without a case, so no activity is started for them.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.btn_chargeout:
        intent = getIntent(UserWithDrawActivity.class);
        break;
      case R.id.btn_detail:
        intent = getIntent(UserTotalListActivity.class);
        break;
      case R.id.btn_recommand_gift:
        intent = getIntent(InvitActivity.class);
        break;
      // Four different views share InvitDetailActivity as their destination.
      case R.id.ll_paying:
      case R.id.ll_recommand:
      case R.id.ll_payed:
      case R.id.rl_recommand_detail:
        intent = getIntent(InvitDetailActivity.class);
        break;
      case R.id.ll_pending:
        //至为完成订单
        EventBus.getDefault().post(new MainTabEntity(0, 1));
        break;
      case R.id.rl_bank_card:
        intent = getIntent(UserBankCardListActivity.class);
        break;
      // Flips the selection and reapplies visibility; no new request is made, since the last reply
      // already filled both panels.
      case R.id.btn_tab:
        btnTab.setSelected(!btnTab.isSelected());
        refreshView();
        break;
      case R.id.rl_order_list:
        // Posts with a single argument, unlike the pending case above, which also passes 1.
        EventBus.getDefault().post(new MainTabEntity(0));
        break;
      // Same destination as btn_detail.
      case R.id.rl_bill_detail:
        intent = getIntent(UserTotalListActivity.class);
        break;
    }
    if (intent != null) {
      startActivity(intent);
    }
  }

  /**
   * Every visibility here follows btnTab.isSelected(): selected shows llTab2, the second week
   * figure and arrow and the recommend detail row, and hides llTab1, the first week figure and
   * arrow and the order list row; unselected is the exact opposite.
   */
  private void refreshView() {
    llTab1.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
    llTab2.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);

    tvWeek.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
    ivArrow.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);

    tvWeek2.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);
    ivArrow2.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);

    rlRecommandDetail.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);
    rlOrderList.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
  }
}
