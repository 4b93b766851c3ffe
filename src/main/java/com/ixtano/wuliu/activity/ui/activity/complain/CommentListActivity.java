/*
 * Tabbed list of evaluations with pull-to-refresh and load-more paging. showTab picks a tab,
 * installs a fresh adapter with that tab's row layout, and starts a refresh. The refresh clears
 * the adapter and calls loadData, which requests a page for the current index; load-more asks for
 * further pages while the last reply was non-empty. Replies pass through a filter that drops any
 * whose adapter has since been replaced, then responseSuccess appends rows and stops both
 * spinners. A BulletinOrderEntity posted on EventBus jumps to the third tab; registration is done
 * in BindView and undone in onDestroy.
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
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.CommentBulletinListHolder;
import com.ixtano.wuliu.activity.ui.holder.CommentListHolder;
import com.ixtano.wuliu.activity.ui.holder.ComplaintListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommentListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.order_section1)
    TextView orderSection1;
    @BindView(R.id.order_section2)
    TextView orderSection2;
    @BindView(R.id.order_section3)
    TextView orderSection3;
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;
    private FooterRecyclerAdapter adapter;

    /**
     * Current tab, set only by showTab. Values 0 and 1 request the two evaluation lists, and any
     * other value requests the order list.
     */
    private int index;
    /**
     * Rows per request, passed both as the page size and to adapter.getPageIndex.
     */
    private int pageSize = 10;
    /**
     * Tab shown first, read once in BindView, and 0 when left unset.
     */
    public int initIndex;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in BindView so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(layoutManager);
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        // This adapter is replaced when showTab runs below, since showTab builds the chosen tab's
        // own adapter.
        adapter = new FooterRecyclerAdapter<>(R.layout.adapter_complaint_cell, ComplaintListHolder.class);
        lvOrderList.setAdapter(adapter);

        showTab(initIndex);
        refreshLayout.beginRefreshing();
    }
    /**
     * EventBus calls this when a BulletinOrderEntity is posted. The event's content is not read;
     * it only switches to tab 2 and reloads.
     */
    public void onEvent(BulletinOrderEntity event) {
        showTab(2);
    }

    private void loadData() {
        if (index == 0) {

            // The first argument to MyListCallback is the code that responseSuccess checks: 10 for
            // both evaluation lists and 11 for the order list.
            CommonUtil.getService().evaluateList(adapter.getPageIndex(pageSize), pageSize).enqueue(new MyListCallback(10, forAdapter(adapter)));

        } else if (index == 1) {
            CommonUtil.getService().evaluatePublishList(adapter.getPageIndex(pageSize), pageSize).enqueue(new MyListCallback(10, forAdapter(adapter)));


        } else {    //招标
            // Fixed status filter, sent as a JSON string with the request.
            String statusJson = "{\"status\":\"96\"}";
            CommonUtil.getService().myOrderList(statusJson, adapter.getPageIndex(pageSize), pageSize).enqueue(new MyListCallback(11, forAdapter(adapter)));

        }
    }

    /**
     * Passes a reply on only while the adapter it was requested for is still the one shown.
     */
    private MyCallBackListener forAdapter(final FooterRecyclerAdapter requestAdapter) {
        return new MyCallBackListener() {
            @Override
            public void responseSuccess(int code, ResponseEntity object) {
                // Identity check for stale replies. If a tab 0 page arrives after the user tapped
                // tab 2, showTab has already installed a new adapter, so requestAdapter differs
                // and the reply is dropped rather than mixed into the wrong list.
                if (requestAdapter == adapter) {
                    CommentListActivity.this.responseSuccess(code, object);
                }
            }

            @Override
            public void responseFail(int code, String error, String url) {
                if (requestAdapter == adapter) {
                    CommentListActivity.this.responseFail(code, error, url);
                }
            }
        };
    }

    /**
     * Disables the chosen tab's label so it no longer takes clicks, and enables the others. For
     * example, showTab(1) leaves sections 1 and 3 enabled and section 2 disabled.
     */
    public void showTab(int index) {
        orderSection1.setEnabled(index != 0);
        orderSection2.setEnabled(index != 1);
        orderSection3.setEnabled(index != 2);
        this.index = index;

        // Tab 2 rows use the bulletin cell layout and holder, while tabs 0 and 1 share the comment
        // cell.
        if (index==2) {
            adapter = new FooterRecyclerAdapter<>(R.layout.adapter_comment_bulltin_cell, CommentBulletinListHolder.class);
        } else {
            adapter = new FooterRecyclerAdapter<>(R.layout.adapter_comment_cell, CommentListHolder.class);
        }
        lvOrderList.setAdapter(adapter);
        // The refresh callback then clears the new adapter and calls loadData with the index just
        // stored.
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn, R.id.order_section1, R.id.order_section2, R.id.order_section3})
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
            case R.id.order_section3:
                showTab(2);
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears the rows before requesting, so a refresh replaces the list instead of appending
        // to it.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, and no request
        // is sent.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void responseSuccess(int code, ResponseEntity object) {
        if (code == 10) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            // results is cast to ResponseListEntity, so a reply of another shape throws
            // ClassCastException here.
            List list = ((ResponseListEntity) object.results).rows;
            // An empty page turns load-more off. A reply with 0 rows sets isLoadEnable to false,
            // so the next pull-up returns false without a request.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
        }
        // Code 11 is handled the same way as 10. The two codes differ only in which request
        // produced them.
        if (code == 11) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            List list = ((ResponseListEntity) object.results).rows;
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
        }
    }

    @Override
    public void responseFail(int code, String error,String url) {
        // Both spinners are stopped on any failure, since nothing records whether the call was a
        // refresh or a load-more.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }
}
