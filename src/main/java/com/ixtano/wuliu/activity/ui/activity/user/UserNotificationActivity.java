/*
 * Shows the user's notifications in a pull-to-refresh list with paging. BindView stores the "type"
 * extra, sets up the list and BGARefreshLayout with this activity as delegate, and starts a
 * refresh. The refresh callback reloads page 1, and the load-more callback requests the next page
 * while isLoadEnable is true. setAdapter and loadMore first end their refresh state, then fill or
 * extend the adapter. Paging is turned off once a page returns fewer than pageSize rows or its
 * data is missing. A MessageEvent on the default EventBus starts a new refresh.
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
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserNotificationPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.NotificationListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserNotificationView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserNotificationActivity extends BaseActivity implements IUserNotificationView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.user_notification_listview)
    RecyclerView lvUserNotification;
    @BindView(R.id.user_notification_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;
    /**
     * One-based page number, advanced only when a load-more request is actually sent.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Gates load-more. It is reset to true by each reload and set to false after a short or failed
     * page.
     */
    private boolean isLoadEnable = true;
    /**
     * Holds the intent's "type" extra, or null when the extra is absent.
     */
    private String infoType = "";

    @Override
    public BasePresenter getPresenter() {
        return new UserNotificationPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_notification;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        infoType = getIntent().getStringExtra("type");
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserNotification.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        // beginRefreshing invokes onBGARefreshLayoutBeginRefreshing, so the first load follows the
        // same path as a pull-to-refresh.
        refreshLayout.beginRefreshing();
    }

    /**
     * Resets the empty text, paging gate and page number before requesting page 1 with the filter
     * "{}".
     */
    private void initOrderList() {
        tvEmpty.setVisibility(View.GONE);
        isLoadEnable = true;
        pageIndex = 1;
        ((UserNotificationPresenter) mPresenter).getNotificationList("{}", pageSize, pageIndex, true);
    }

    /**
     * Any MessageEvent posted to the default bus restarts the refresh, which reloads page 1.
     */
    public void onEvent(MessageEvent event) {
        refreshLayout.beginRefreshing();
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no more loading happens. For example,
        // after a full page 1 of 20 rows, this call advances pageIndex to 2 and requests that
        // page.
        if (isLoadEnable) {
            pageIndex++;
            ((UserNotificationPresenter) mPresenter).getNotificationList("{}", pageSize, pageIndex, false);
            return true;
        }else {
            return false;
        }

    }

    @Override
    public void setAdapter(ResponseListEntity<NotificationEntity> list) {
        // The refresh indicator ends before the data is checked, so it stops even when loading
        // fails.
        refreshLayout.endRefreshing();
        if (lvUserNotification != null && list != null && list.rows != null) {
            listAdapter = new BaseRecyclerAdapter<NotificationEntity>(list.rows, R.layout.adapter_notification_list, NotificationListHolder.class);
            lvUserNotification.setAdapter(listAdapter);
            // A first page shorter than pageSize means there are no more pages; for example, 7
            // rows with pageSize 20 disables load-more.
            if (list.rows.size() < pageSize) {
                isLoadEnable = false;
            }
            tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            ToastUtil.showToast("数据加载错误!");
            // A failed load disables paging until the next refresh resets isLoadEnable.
            isLoadEnable = false;
        }
    }

    @Override
    public void loadMore(ResponseListEntity<NotificationEntity> list) {
        // The loading-more indicator ends before validation, so it also stops on errors.
        refreshLayout.endLoadingMore();
        if (lvUserNotification == null || list == null || list.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        listAdapter.addAll(list.rows);
        // For example, pages of 20, 20 and then 5 rows: the third response disables load-more,
        // leaving 45 items.
        if (list.rows.size() < pageSize) {
            isLoadEnable = false;
        }
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in BindView, so events stop reaching this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
