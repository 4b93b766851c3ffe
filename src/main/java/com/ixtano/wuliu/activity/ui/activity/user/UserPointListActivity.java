/*
 * Lists the user's account entries in a vertical RecyclerView. BindView sets up the layout
 * manager, shows a loading dialog and asks the UserTotalListPresenter for accounts, passing the
 * JSON filter {"type":2} with the arguments 1 and 100. The presenter answers through
 * responseAccountList, which closes the dialog and installs a new adapter over the returned rows.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserTotalListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserPointListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

public class UserPointListActivity extends BaseActivity implements IUserTotalListView{

    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_point_list;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        // Returns a fresh presenter on each call; the cast in BindView needs mPresenter to be a
        // UserTotalListPresenter or it throws ClassCastException.
        return new UserTotalListPresenter();
    }

    @Override
    public void BindView(@Nullable Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        // The layout manager is attached before any adapter exists; the dialog shown here stays up
        // until responseAccountList runs.
        showLoadingDialog();
        ((UserTotalListPresenter)mPresenter).accountList("{\"type\":2}",1,100);
    }

    @OnClick({R.id.back_btn})
    public void click(View v){
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> bean) {
        // The dialog is closed before the null check, so it goes away even when the response or
        // its rows are null; in that case the list is left as it was.
        hideLoadingDialog();
        if(bean!=null&&bean.rows!=null){
            // A new adapter replaces any earlier one rather than appending to it, so a second
            // response shows only its own rows.
            listAdapter = new BaseRecyclerAdapter<>(bean.rows, R.layout.adapter_user_point_list, UserPointListHolder.class);
            lvUserAccount.setAdapter(listAdapter);
        }
    }
}
