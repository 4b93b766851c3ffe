/*
 * Searches shops by keyword and category and shows them page by page in a list. A tap on a row
 * opens the shop's detail page. filterEntity holds the query shared by every request. A
 * pull-to-refresh, the first load and a new search all clear the list and fetch page 1. Loading
 * more asks for the next page and stops once a page comes back short. The presenter answers
 * through setAdapter for page 1 and loadMore for later pages, and both feed addRows. Row taps
 * arrive as EventBus events, so the activity is registered between BindView and onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.SearchShopPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.SearchShopListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.ISearchShopView;

import de.greenrobot.event.EventBus;

/**
 * 网点搜索：商城页的搜索框（"q"）或分类按钮（"type"，"0".."5"，"-1"为全部）进入，分页列出网点，
 * 点一行（SearchShopListHolder发出ShopDetailEntity）打开该网点的商品页。
 */
public class SearchShopActivity extends BaseActivity implements ISearchShopView, BGARefreshLayout.BGARefreshLayoutDelegate {

    private EditText etSearch;
    private BGARefreshLayout refreshLayout;
    private TextView tvEmpty;

    private FooterRecyclerAdapter<ShopDetailEntity> listAdapter;

    /**
     * Keeps its values between requests, so every later page is fetched with the same keyword and
     * category as page 1.
     */
    private ShopFilterEntity filterEntity = new ShopFilterEntity();

    /**
     * Used both as the request size and as the test for the last page in addRows.
     */
    private int pageSize = 10;

    @Override
    public BasePresenter getPresenter() {
        return new SearchShopPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_shop;
    }

    @Override
    public void getIntentValue() {
        // Either extra may be missing and stays null. A null keyword leaves the search box empty.
        filterEntity.q = getIntent().getStringExtra("q");
        filterEntity.type = getIntent().getStringExtra("type");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Needed to receive the ShopDetailEntity that a row posts when tapped.
        EventBus.getDefault().register(this);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = findViewById(R.id.search_shop_edittext);
        etSearch.setText(filterEntity.q);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        // The true enables the load-more footer, paired with setIsShowLoadingMoreView below.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        RecyclerView lvShop = findViewById(R.id.search_shop_listview);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        lvShop.setLayoutManager(manager);
        listAdapter = new FooterRecyclerAdapter<>(R.layout.adapter_search_shop_list, SearchShopListHolder.class);
        lvShop.setAdapter(listAdapter);

        // Triggers onBGARefreshLayoutBeginRefreshing, which loads the first page.
        refreshLayout.beginRefreshing();
    }

    /**
     * 按输入的关键字重新搜索，分类不变
     */
    private void search() {
        // Only the keyword is replaced, so a search started from a category button stays within
        // that category.
        filterEntity.q = etSearch.getText().toString();
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Cleared before page 1 is requested so the new results replace the old ones instead of
        // being appended.
        listAdapter.clear();
        ((SearchShopPresenter) mPresenter).getShopList(1, pageSize, filterEntity, true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so no loading
        // footer stays spinning.
        if (listAdapter.isLoadEnable) {
            ((SearchShopPresenter) mPresenter).getShopList(listAdapter.getPageIndex(pageSize), pageSize, filterEntity, false);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity responseListEntity) {
        // Page 1 ends the pull-to-refresh indicator, while loadMore ends the load-more footer
        // instead. Both then append through addRows.
        refreshLayout.endRefreshing();
        addRows(responseListEntity);
    }

    @Override
    public void loadMore(ResponseListEntity responseListEntity) {
        refreshLayout.endLoadingMore();
        addRows(responseListEntity);
    }

    @SuppressWarnings("unchecked")
    private void addRows(ResponseListEntity entity) {
        if (entity != null && entity.rows != null) {
            listAdapter.addAll(entity.rows);
            // A short page is the last one; asking again would fetch the same page a second time.
            listAdapter.isLoadEnable = entity.rows.size() >= pageSize;
        }
        // Runs even when the response is null, so a failed first load with an empty list shows the
        // empty view.
        tvEmpty.setVisibility(listAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击网点（SearchShopListHolder发出）
     */
    public void onEventMainThread(ShopDetailEntity entity) {
        // The tapped shop is passed whole, so the detail page shows it without fetching it again.
        Intent intent = getIntent(ShopDetailActivity.class);
        intent.putExtra("shop", entity);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
