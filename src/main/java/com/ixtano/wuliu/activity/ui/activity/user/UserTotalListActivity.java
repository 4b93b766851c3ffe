/*
 * Shows a paged list of account entries inside a pull-to-refresh layout. A pull-down refresh
 * clears the adapter and requests again from the start. A pull-up load-more requests the next page
 * only while the adapter's isLoadEnable flag allows it. Each page comes back through
 * responseAccountList, which ends both refresh animations, appends the rows and toggles the empty
 * text.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserTotalListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

public class UserTotalListActivity extends BaseActivity implements IUserTotalListView,
        BGARefreshLayout.BGARefreshLayoutDelegate  {

    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager mLayoutManager;

    private FooterRecyclerAdapter listAdapter;

    /**
     * Rows per request; this value is passed both as the page size and to getPageIndex.
     */
    private int pageSize = 10;


    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }


    @Override
    public void BindView(Bundle savedInstanceState) {

        this.refreshLayout.setDelegate(this);
        this.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        this.refreshLayout.setIsShowLoadingMoreView(true);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.lvUserAccount.setLayoutManager(mLayoutManager);

        listAdapter = new FooterRecyclerAdapter(R.layout.adapter_user_account_list, UserAccountListHolder.class);
        this.lvUserAccount.setAdapter(listAdapter);
        this.tvEmpty.setVisibility(View.GONE);

        // Starting a refresh here triggers onBGARefreshLayoutBeginRefreshing, which performs the
        // first load, so BindView does not call loadData itself.
        this.refreshLayout.beginRefreshing();

    }



    private void loadData() {

        // The filter body always asks for type 1 accounts; paging is passed as separate arguments.
        String parame = "{\"type\":1}";

        ((UserTotalListPresenter)mPresenter).accountList(parame, this.listAdapter.getPageIndex(this.pageSize), pageSize);
    }


    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> entity) {

        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        // On a failed or row-less response, the list is left as it is and the empty text keeps its
        // last state.
        if (entity == null || entity.rows == null) {
            return;
        }

        listAdapter.addAll(entity.rows);
        // Only a page with zero rows stops further load-more requests; a page of 4 rows out of 10
        // leaves it enabled.
        listAdapter.isLoadEnable = entity.rows.size() > 0;
        // This check runs after appending, so the empty text shows only when no page so far has
        // returned a row.
        this.tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);


    }

    @OnClick(R.id.back_btn)
    public void click(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_total_list;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Clearing before loading makes a refresh replace the list rather than extend it.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the refresh layout that no load-more is running.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }

        return false;
    }
}
