/*
 * Lists the user's orders that match a fixed status filter, using ComplaintBulletinListHolder
 * rows. It also offers buttons to file a complaint without an order or to open
 * ComplainListActivity. A refresh clears the adapter and fetches only the first page, since
 * load-more is always refused. A refresh also starts on every onResume, so returning from the
 * complaint screens reloads the list. The reply comes back through MyListCallback with code 10 to
 * responseSuccess or responseFail. The "type" extra is read into a field, with 0 as the default.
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
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.ComplaintBulletinListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

public class StartComplainActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.complaint_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;

    @BindView(R.id.compliant_order_list_listview)
    public RecyclerView lvOrderList;

    /**
     * Declared as the base type but created as a FooterRecyclerAdapter in BindView.
     */
    private BaseRecyclerAdapter adapter;

    private int type;

    private int pageSize = 10;

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint_start;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check skips the refresh while the view field has not been bound yet.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(manager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        adapter = new FooterRecyclerAdapter(R.layout.adapter_complaint_bulltin_list, ComplaintBulletinListHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());

        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn, R.id.complain_no_order, R.id.complaint_list})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.complain_no_order:
                Intent intent = getIntent(ComplainActivity.class);
                // Opens ComplainActivity with type 0 and no order extra.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.complaint_list:
                // No extra is passed, so ComplainListActivity opens at its default first tab.
                startActivity(getIntent(ComplainListActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes getPageIndex report the first page, so each refresh replaces the
        // list rather than appending to it.
        adapter.clear();
        // The status filter is sent as a literal JSON string. Changing the set of listed orders
        // means editing this string.
        CommonUtil.getService().myOrderList("{\"status\":\"97\"}", adapter.getPageIndex(pageSize), pageSize).enqueue(new MyListCallback<>(10, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false, so the list never grows past the first pageSize rows.
        return false;
    }

    @Override
    public void responseSuccess(int what, ResponseEntity entity) {
        // The refresh indicator ends for a reply with any code, not only code 10.
        refreshLayout.endRefreshing();
        if (what == 10) {
            // 加载完毕后结束下拉刷新
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            // results is cast without a check. A reply with a different payload type throws here.
            ResponseListEntity data = (ResponseListEntity) entity.results;
            List orderEntityList = data.rows;
            adapter.addAll(orderEntityList);
        }
    }

    @Override
    public void responseFail(int what, String message, String exceptionMessage) {
        // The list was already cleared when the refresh started, so after a failure it stays empty
        // until the next refresh.
        refreshLayout.endRefreshing();
    }

}
