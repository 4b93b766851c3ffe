/*
 * Uses the presenter inherited from BaseFragment for waybill pages. initOrderList asks for page 1
 * with a status filter, and the presenter answers with setAdapter2, which replaces the list
 * adapter; onBGARefreshLayoutBeginLoadingMore asks for the next page, answered by loadMore2, which
 * appends. A load starts only while this tab is shown and a list sub-tab is selected: when the tab
 * becomes visible, when a sub-tab is picked, on pull-to-refresh, or on resume after a change
 * event. The tabs array is null until onViewCreated, and showTab and onFragmentVisibleChange use
 * that to defer work. EventBus is registered for the fragment's whole life, from onCreate to
 * onDestroy.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.UserDeliveryOrderListPresenter;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserBulletinListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDeliveryListView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Main tab 0. Sub-tab 0 is the home dashboard (MainHomeFragment, a child fragment); sub-tabs 1 to 5
 * list my waybills by status, in the order of UserOrderListActivity's waybill tabs: 运输中 (1),
 * 待审核 (2), 待支付 (4), 已取消 (-1), 已支付 (5). The sub-tab comes from MainActivity's "orderIndex"
 * extra and from EventBus MainTabEntity(0, sub) through MainFragmentAdapter. The dashboard is told
 * through setUserVisibleHint whenever it is shown or hidden, including when tab 0 itself is.
 */
public class MainOrderFragment extends BaseFragment<UserDeliveryOrderListPresenter> implements IUserDeliveryListView,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Waybill status of each sub-tab; index 0 is the dashboard and has none.
     */
    private static final int[] STATUS = {0, 1, 2, 4, -1, 5};
    /**
     * Indexed in step with STATUS, so sub-tab i shows status STATUS[i].
     */
    private static final int[] TAB_IDS = {R.id.main_order_tab0, R.id.main_order_tab1, R.id.main_order_tab2,
            R.id.main_order_tab3, R.id.main_order_tab4, R.id.main_order_tab5};

    /**
     * Sub-tab to show first; MainFragmentAdapter sets it before the fragment is attached.
     */
    public int initIndex;

    /**
     * -1 until the first selectTab, which keeps the dashboard hidden until a tab is really chosen.
     */
    private int currentIndex = -1;
    /**
     * Whether tab 0 itself is the page shown in MainActivity.
     */
    private boolean isShown;
    /**
     * Set by the change event and consumed in onResume.
     */
    private boolean dataChanged;

    private TextView[] tabs = new TextView[TAB_IDS.length];
    private View homeContainer;
    private View listContainer;
    private BGARefreshLayout refreshLayout;
    private RecyclerView lvOrderList;
    private TextView tvEmpty;
    private MainHomeFragment homeFragment;
    /**
     * Raw type; a new instance replaces it on every first-page answer, and it stays null until the
     * first one arrives.
     */
    private BaseRecyclerAdapter listAdapter;

    /**
     * The last page asked for; reset to 1 by initOrderList and advanced before each load-more
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Turned off by a short, empty or failed page, and back on only by initOrderList.
     */
    private boolean isLoadEnable = true;

    @Override
    public UserDeliveryOrderListPresenter getPresenter() {
        return new UserDeliveryOrderListPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_main_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onResume, so change events are recorded even while the
        // fragment is paused or hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
    }

    /**
     * The views are set up here rather than in BindView because the root view is only handed
     * out now; the base class then reports the page's visibility.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = view.findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab tap goes through showTab; by now the tabs exist, so it goes straight
                    // on to selectTab.
                    showTab(index);
                }
            });
        }
        homeContainer = view.findViewById(R.id.main_order_home_container);
        listContainer = view.findViewById(R.id.main_order_list_container);
        refreshLayout = view.findViewById(R.id.main_order_refreshlayout);
        lvOrderList = view.findViewById(R.id.main_order_listview);
        tvEmpty = view.findViewById(R.id.main_order_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(layoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        // The dashboard is kept as one child fragment; after a re-creation the manager already
        // holds it.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("home");
        // instanceof is also false when nothing is found, so null leads to a fresh dashboard.
        if (fragment instanceof MainHomeFragment) {
            homeFragment = (MainHomeFragment) fragment;
        } else {
            homeFragment = new MainHomeFragment();
            // Hidden until both this tab and sub-tab 0 are shown, so it does not load in the
            // background.
            homeFragment.setUserVisibleHint(false);
            // commit is asynchronous, but homeFragment is set at once, so updateHomeVisibility can
            // already use it.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.main_order_home_container, homeFragment, "home").commit();
        }
        // Selecting before super.onViewCreated means currentIndex is known when the base class
        // reports visibility, and that report is what triggers the first list load here.
        selectTab(initIndex);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Switches to a sub-tab; called by MainFragmentAdapter, also before the view exists, in which
     * case the index is kept until the view is made.
     */
    public void showTab(int index) {
        // tabs[0] is filled only in onViewCreated, so null means there is no view yet.
        if (tabs[0] == null) {
            initIndex = index;
            return;
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        // An out-of-range index falls back to the dashboard: 7 or -1 both become 0.
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? Color.parseColor("#1976D2") : Color.parseColor("#666666"));
        }
        homeContainer.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        updateHomeVisibility();
        // A hidden page loads nothing; onFragmentVisibleChange loads it once the page is shown.
        if (index > 0 && isShown) {
            initOrderList();
        }
    }

    /**
     * The dashboard is told it is shown only while tab 0 is the current page and sub-tab 0 is
     * selected.
     */
    private void updateHomeVisibility() {
        if (homeFragment != null) {
            boolean visible = isShown && currentIndex == 0;
            // Calls are made only on a real change, so the dashboard is not told twice in a row.
            if (homeFragment.getUserVisibleHint() != visible) {
                homeFragment.setUserVisibleHint(visible);
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Recorded even before the view exists, so the first selectTab knows whether to load.
        isShown = isVisible;
        if (tabs[0] == null) {
            return;
        }
        updateHomeVisibility();
        // This reloads page 1 every time the tab becomes visible again while a list sub-tab is
        // selected.
        if (isVisible && currentIndex > 0) {
            initOrderList();
        }
    }

    private void initOrderList() {
        // Resetting both flags means a refresh can resume paging after an earlier page ended it.
        isLoadEnable = true;
        pageIndex = 1;
        // The third argument is true for this first page and false for later pages.
        mPresenter.getBulletinList(pageIndex, pageSize, true, getStatusJson());
    }

    private String getStatusJson() {
        // For example, sub-tab 3 gives STATUS[3] = 4, so the filter is {"status":4}.
        return "{\"status\":" + STATUS[currentIndex] + "}";
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing to load, so no loading-more
        // view stays on screen. Until a first page has arrived, listAdapter is null and nothing is
        // loaded.
        if (isLoadEnable && listAdapter != null) {
            // The index advances before the request: the first load-more after page 1 asks for
            // page 2.
            mPresenter.getBulletinList(++pageIndex, pageSize, false, getStatusJson());
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter2(ResponseEntity entity) {
        // Ended first, so the refresh spinner stops on errors too.
        refreshLayout.endRefreshing();
        if (entity == null || entity.results == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // The results are assumed to be a ResponseListEntity; any other type throws
        // ClassCastException here.
        List list = ((ResponseListEntity) entity.results).rows;
        if (list == null) {
            list = new ArrayList();
        }
        // A fresh adapter, not clear plus addAll, so the rows reset and the list starts again from
        // the top.
        listAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvOrderList.setAdapter(listAdapter);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // A page shorter than pageSize is taken as the last. With a pageSize of 20, 13 rows end
        // paging and 20 rows leave it on.
        if (list.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    @Override
    public void loadMore2(ResponseEntity entity) {
        refreshLayout.endLoadingMore();
        // A missing results object or missing rows ends paging, so a bad answer is not asked for
        // again on the next pull.
        if (entity == null || entity.results == null || ((ResponseListEntity) entity.results).rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        List list = ((ResponseListEntity) entity.results).rows;
        // addAll calls notifyDataSetChanged, which redraws every row.
        listAdapter.addAll(list);
        if (list.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    /**
     * The legacy delivery-order list and carry count of the shared presenter are not shown here.
     */
    @Override
    public void setAdapter(ResponseListEntity responseListEntity) {
    }

    @Override
    public void loadMore(ResponseListEntity responseListEntity) {
    }

    @Override
    public void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> response) {
    }

    /**
     * A waybill changed elsewhere (taken, signed, cancelled): the list reloads when this page is
     * resumed.
     */
    public void onEvent(RefreshMainEntity message) {
        // This only sets the flag; the reload waits for onResume so nothing loads while another
        // screen is on top.
        dataChanged = true;
    }

    /**
     * A nearby demand tapped on the dashboard (posted by HomeDemandNewsHolder) opens its page.
     */
    public void onEventMainThread(DemandBulletinEntity entity) {
        Intent intent = getIntent(DemandDetailActivity.class);
        intent.putExtra("orderId", entity.id);
        startActivity(intent);
    }

    /**
     * The call button of a dashboard row (posted by HomeDemandNewsHolder) dials the shipper; the
     * screens on top of the main screen that post this handle it themselves.
     */
    public void onEventMainThread(CallPhoneNumberEntity entity) {
        // Events that arrive while this fragment is not resumed, such as when another screen is on
        // top, are ignored here.
        if (isResumed()) {
            CommonUtil.callNumber(entity.phoneNumber, mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads only when this tab is shown and a list sub-tab is selected.
        if (dataChanged && isShown && currentIndex > 0) {
            initOrderList();
        }
        // Cleared even without a reload: if the tab is hidden, the next onFragmentVisibleChange
        // reloads page 1 anyway.
        dataChanged = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
