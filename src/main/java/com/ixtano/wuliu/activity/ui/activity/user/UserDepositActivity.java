/*
 * Shows the user's deposit balance and a list of account records. BindView shows a loading dialog
 * and asks the presenter for two things: the user total and the account list. Each response
 * callback calls hideLoadingDialog. responseGetUserTotal writes the margin into the balance text.
 * responseGetAccountList puts the returned rows into a new list adapter.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserDepositPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDepositView;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserDepositActivity extends BaseActivity implements IUserDepositView {

    @BindView(R.id.user_deposit_point_text)
    TextView tvUserDeposit;
    @BindView(R.id.user_deposit_list_listview)
    RecyclerView lvUserAccount;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    @Override
    public BasePresenter getPresenter() {
        return new UserDepositPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_deposit;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        showLoadingDialog();
        ((UserDepositPresenter) mPresenter).getUserTotal();
        // Produces the literal JSON text {"type":3}, which is passed as the account list request
        // parameter.
        String accountListParam = "{\"type\":" + 3 + "}";
        ((UserDepositPresenter) mPresenter).getAccountList(accountListParam);
    }

    /**
     * The back and recharge buttons both route here, but only the back button id triggers an
     * action, which finishes the activity.
     */
    @OnClick({R.id.back_btn, R.id.user_deposit_recharge_btn})
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void responseGetAccountList(ResponseListEntity<AccountListEntity> list) {
        hideLoadingDialog();
        // A new adapter is built on every response, replacing any earlier list. Each row uses the
        // given item layout and UserAccountListHolder.
        listAdapter = new BaseRecyclerAdapter(list.rows, R.layout.adapter_user_account_list, UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
    }

    @Override
    public void responseGetUserTotal(UserAccountEntity acount) {
        hideLoadingDialog();
        // A null account leaves the balance text unchanged. Otherwise margin is shown through
        // StringUtil.getFormattedDouble with a precision argument of 2.
        if (acount != null) {
            tvUserDeposit.setText(StringUtil.getFormattedDouble(acount.margin, 2));
        }

    }
}
