/*
 * Shows the user's complaints as a paged list split into two tabs. BGARefreshLayout drives both
 * pull-to-refresh and load-more, and both call loadData, which picks an endpoint by the current
 * tab. Each reply comes back through MyListCallback to responseSuccess or responseFail, tagged
 * with loadWhat. Switching tabs increments loadWhat, so a late reply for the old tab no longer
 * matches and is dropped, and then restarts a refresh that clears the adapter. initIndex is read
 * in BindView, so it has to be set before that runs.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.content.Intent;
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
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.ComplaintListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

public class ComplainListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.order_section1)
    TextView orderSection1;
    @BindView(R.id.order_section2)
    TextView orderSection2;

    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;

    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;

    /**
     * Tab shown first. It is 0 unless set before BindView runs.
     */
    public int initIndex;
    /**
     * Currently selected tab. loadData reads it to choose between the history and the cover-list
     * endpoints.
     */
    private int index;
    // Request code of the current tab's requests; changes on every tab switch.
    private int loadWhat = 10;

    /**
     * Rows per request. It is passed both as the page size and to adapter.getPageIndex, which
     * derives the next page from the rows already held.
     */
    private int pageSize = 10;

    /**
     * Holds the loaded rows and the isLoadEnable flag that gates load-more. responseSuccess sets
     * that flag.
     */
    private FooterRecyclerAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(manager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        adapter = new FooterRecyclerAdapter(R.layout.adapter_complaint_cell, ComplaintListHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());

        // showTab already increments loadWhat and begins a refresh, which clears the adapter and
        // issues the first request for that tab.
        showTab(initIndex);
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // tab 0: complaint history, tab 1: complaints against me
        if (index == 0) {
            // The page number comes from the adapter, so after a clear it restarts; loadWhat routes
            // the reply to the what == loadWhat branch in responseSuccess.
            CommonUtil.getService().complaintHistory(adapter.getPageIndex(pageSize), pageSize).enqueue(new MyListCallback<>(loadWhat, this));
        } else {
            CommonUtil.getService().complaintCoverList(adapter.getPageIndex(pageSize), pageSize).enqueue(new MyListCallback<>(loadWhat, this));
        }
    }

    public void showTab(int i) {
        // The selected tab's button is disabled so it cannot be tapped again. For example, i = 1
        // leaves section1 enabled and disables section2.
        orderSection1.setEnabled(i != 0);
        orderSection2.setEnabled(i != 1);
        index = i;
        // Starting from 10, the first showTab makes it 11. Any reply still in flight carries 10
        // and fails the what == loadWhat check.
        loadWhat++;
        // Any running load or refresh is ended first. Restarting then triggers
        // onBGARefreshLayoutBeginRefreshing for the new tab.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn, R.id.order_section1, R.id.order_section2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.order_section1:
                showTab(0);
                break;
            case R.id.order_section2:
                showTab(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass. Results of started activities are not used here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first resets the page index the adapter reports, so loadData asks for the first
        // page again.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once a page comes back empty, isLoadEnable is false. Returning false then tells the
        // layout that no load is under way.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int what, ResponseEntity entity) {
        // Replies tagged with an older code, from a previous tab, leave the list and the
        // indicators untouched.
        if (what == loadWhat) {
            // 加载完毕后结束下拉刷新
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            // results is cast without a check. A reply whose results is not a ResponseListEntity
            // throws here.
            ResponseListEntity data = (ResponseListEntity) entity.results;
            List orderEntityList = data.rows;
            // Only an empty page turns load-more off; a short page does not. For example, pages of
            // 10 and then 3 rows still allow another request, and when that one returns 0 rows,
            // loading stops.
            adapter.isLoadEnable = orderEntityList.size() > 0;
            adapter.addAll(orderEntityList);
        }
    }

    @Override
    public void responseFail(int what, String message, String exceptionMessage) {
        // Any failure, whatever its code, stops both indicators. The rows already loaded and
        // isLoadEnable stay as they were.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }
}
