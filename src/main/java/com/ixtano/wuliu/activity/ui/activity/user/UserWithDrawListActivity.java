/*
 * Lists the user's withdrawal records. Setup attaches a vertical RecyclerView with an initially
 * empty adapter, shows a loading dialog and asks the presenter for account entries using a JSON
 * body with type 4. responseAccountList hides the dialog and appends the returned rows, and the
 * back button closes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserWithDrawListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawListView;

import java.util.ArrayList;

public class UserWithDrawListActivity extends BaseActivity implements IUserWithDrawListView {

    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;

    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public BasePresenter getPresenter() {
        return new UserWithDrawListPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw_list;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        // The adapter starts with an empty list and binds each AccountListEntity row through
        // UserAccountListHolder, using the adapter_user_account_list layout.
        listAdapter = new BaseRecyclerAdapter<AccountListEntity>(new ArrayList<>(), R.layout.adapter_user_account_list, UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
        // The dialog is shown before the request, whose body is {"type":4} with the type sent as a
        // JSON number rather than a string.
        showLoadingDialog();
        ((UserWithDrawListPresenter) mPresenter).accountList("{\"type\":" + 4 + "}");
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> responseListEntity) {
        hideLoadingDialog();
        // Rows are appended with addAll rather than replacing the list; a null response or null
        // rows only dismiss the dialog and leave the list unchanged.
        if (null != responseListEntity && null != responseListEntity.rows) {
            listAdapter.addAll(responseListEntity.rows);
        }
    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
