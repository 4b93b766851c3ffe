/*
 * Shows a user's two paged order lists, delivery orders in lvOrderList and bulletin orders in
 * lvOrderList2, plus a count of carried orders and a total for one month. Each list has its own
 * JSON status filter, page counter and load-more flag. Tab clicks rebuild the filter and ask the
 * presenter for page 1, while pull-to-refresh and load-more on either BGARefreshLayout are routed
 * by view id to the matching list. The presenter answers through setAdapter/loadMore for delivery
 * orders, setAdapter2/loadMore2 for bulletin orders, and responseGetCarryCount. EventBus events
 * received while the activity is resumed open a detail screen or dial a number, and returning from
 * a detail screen reloads the list it was opened from.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserDeliveryOrderListPresenter;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.FindDeliveryOrderListHolder;
import com.ixtano.wuliu.activity.ui.holder.UserBulletinListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDeliveryListView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view, as the delegate for both refresh layouts, and as the callback for
 * the month picker, so the overridden methods below are called from those three sources.
 */
public class UserOrderListActivity extends BaseActivity implements IUserDeliveryListView, BGARefreshLayout.BGARefreshLayoutDelegate, OnDateSetListener {
    @BindView(R.id.user_order_linlay1)
    public LinearLayout linlayOrder1;
    @BindView(R.id.user_order_linlay2)
    public LinearLayout linlayOrder2;
    @BindView(R.id.delivery_order_list_listview2)
    public RecyclerView lvOrderList2;
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.user_delivery_order_tab1)
    public TextView btnTab1;
    @BindView(R.id.user_delivery_order_tab2)
    public TextView btnTab2;
    @BindView(R.id.user_delivery_order_tab3)
    public TextView btnTab3;
    @BindView(R.id.user_delivery_order_tab4)
    public TextView btnTab4;
    @BindView(R.id.user_bulletin_order_tab1)
    public TextView btnBulletinTab1;
    @BindView(R.id.user_bulletin_order_tab2)
    public TextView btnBulletinTab2;
    @BindView(R.id.user_bulletin_order_tab3)
    public TextView btnBulletinTab3;
    @BindView(R.id.user_bulletin_order_tab4)
    public TextView btnBulletinTab4;
    @BindView(R.id.user_bulletin_order_tab5)
    public TextView btnBulletinTab5;
    @BindView(R.id.order_list_carry_date)
    public TextView tvCarryDate;
    @BindView(R.id.order_list_carry_count)
    public TextView tvCarryCount;
    @BindView(R.id.order_list_carry_count_rellay)
    public RelativeLayout rellayCarryCount;
    @BindView(R.id.user_order_listview)
    RecyclerView lvOrderList;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLayoutManager2;
    private BaseRecyclerAdapter listAdapter;
    private BaseRecyclerAdapter listAdapter2;
    /**
     * JSON filter sent with every delivery-list request, for example {"status":0};
     * changeOrderStatus rebuilds it and refreshes and load-more reuse it.
     */
    private String status;
    private String status2;
    /**
     * Pages are 1-based: refreshes and tab changes reset this to 1, and each load-more increments
     * it before sending the request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int pageIndex2 = 1;
    private int pageSize2 = 20;
    private TimePickerDialog timePickerDialog;
    /**
     * Set back to true only when page 1 is requested, and cleared by a short page or a failed
     * response, so a list whose last page came back stays closed to load-more until its next
     * refresh.
     */
    private boolean isLoadEnable = true;
    private boolean isLoadEnable2 = true;

    @Override
    public BasePresenter getPresenter() {
        return new UserDeliveryOrderListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Both lists get their own vertical layout manager, because a RecyclerView cannot share
        // one LayoutManager instance with another.
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager); // 布局管理器
        // The activity is the delegate for both refresh layouts, so the callbacks below tell the
        // layouts apart by view id.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        mLayoutManager2 = new LinearLayoutManager(mActivity);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(mLayoutManager2); // 布局管理器
        refreshLayout2.setDelegate(this);
        refreshLayout2.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout2.setIsShowLoadingMoreView(true);
        // A disabled tab marks the selected one; tab1 matches the initial delivery status of 0.
        btnTab1.setEnabled(false);
        status = "{\"status\":0}";
        status2 = "{\"status\":1}";
        // Only the bulletin list is requested at start. The delivery list first loads on a
        // delivery tab click, a pull-to-refresh on its layout, or a return from an order detail.
        initOrderList2();
        // Starts the summary on the current month as a yyyy-MM string.
        getCarryCount(DateUtil.getNowString("yyyy-MM"));
    }

    private void initOrderList() {
        isLoadEnable = true;
        pageIndex = 1;
        ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, true, status);
    }

    private void initOrderList2() {
        isLoadEnable2 = true;
        pageIndex2 = 1;
        ((UserDeliveryOrderListPresenter) mPresenter).getBulletinList(pageIndex2, pageSize2, true, status2);
    }

    private void getCarryCount(String yearMonth) {
        // The label shows the chosen month followed by an arrow, and clicking the label opens the
        // month picker.
        tvCarryDate.setText(yearMonth + "  >");
        ((UserDeliveryOrderListPresenter) mPresenter).getCarryCount(yearMonth);
    }

    @OnClick({R.id.back_btn, R.id.user_delivery_order_tab1, R.id.user_delivery_order_tab2, R.id.user_delivery_order_tab3, R.id.user_delivery_order_tab4, R.id.user_bulletin_order_tab1, R.id.user_bulletin_order_tab2, R.id.user_bulletin_order_tab3, R.id.user_bulletin_order_tab4, R.id.user_bulletin_order_tab5, R.id.order_list_carry_date})
    public void click(View view) {
        // Delivery tabs 1–4 map to statuses 0, 1, -1 and 4, and bulletin tabs 1–5 map to 1, 2, 4,
        // -1 and 5.
        switch (view.getId()) {
            case R.id.order_list_carry_date:
                showSelectTimeDialog();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delivery_order_tab1:
                changeOrderStatus(0);
                break;
            case R.id.user_delivery_order_tab2:
                changeOrderStatus(1);
                break;
            case R.id.user_delivery_order_tab3:
                changeOrderStatus(-1);
                break;
            case R.id.user_delivery_order_tab4:
                changeOrderStatus(4);
                break;
            case R.id.user_bulletin_order_tab1:
                changeOrderStatus2(1);
                break;
            case R.id.user_bulletin_order_tab2:
                changeOrderStatus2(2);
                break;
            case R.id.user_bulletin_order_tab3:
                changeOrderStatus2(4);
                break;
            case R.id.user_bulletin_order_tab4:
                changeOrderStatus2(-1);
                break;
            case R.id.user_bulletin_order_tab5:
                changeOrderStatus2(5);
                break;
        }
    }

    /**
     * Enables every bulletin tab, then disables the one matching tabStatus; -1 and any unlisted
     * value fall through to tab4. For example, tab4 passes -1, which disables btnBulletinTab4 and
     * sends {"status":-1}.
     */
    private void changeOrderStatus2(int tabStatus) {
        btnBulletinTab1.setEnabled(true);
        btnBulletinTab2.setEnabled(true);
        btnBulletinTab3.setEnabled(true);
        btnBulletinTab4.setEnabled(true);
        btnBulletinTab5.setEnabled(true);
        if (tabStatus == 1) {
            btnBulletinTab1.setEnabled(false);
        } else if (tabStatus == 2) {
            btnBulletinTab2.setEnabled(false);
        } else if (tabStatus == 4) {
            btnBulletinTab3.setEnabled(false);
        } else if (tabStatus == 5) {
            btnBulletinTab5.setEnabled(false);
        } else {
            btnBulletinTab4.setEnabled(false);
        }
        // The integer is spliced straight into the JSON text, so status 5 becomes {"status":5}.
        status2 = "{\"status\":" + tabStatus + "}";
        initOrderList2();
    }

    public void showSelectTimeDialog() {
        // The dialog is built once on first use and then reused, so its limits stay fixed at the
        // moment it was first opened.
        if (timePickerDialog == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
            // Year-month picker limited to the last 365 days up to now and starting on the
            // present; the picked time comes back through onDateSet.
            builder.setCallBack(this).setType(Type.YEAR_MONTH).setCyclic(false)
                    .setTitleStringId("选择装货日期")
                    .setMinMillseconds(DateUtil.getBeforeAfterDate(new Date(), -365).getTime())
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setWheelItemTextNormalColor(this.getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));
            timePickerDialog = builder.build();
        }
        timePickerDialog.show(getSupportFragmentManager(), "选择装货日期");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The loading dialog shown here is hidden in responseGetCarryCount once the presenter
        // answers.
        showLoadingDialog();
        // Reduces the picked milliseconds to a yyyy-MM month before updating the label and asking
        // for that month's summary.
        getCarryCount(DateUtil.toPattern(new Date(millseconds), "yyyy-MM"));
    }

    /**
     * Works like changeOrderStatus2 for the delivery tabs. The carry-count row is hidden first and
     * shown again only for status 1, and status -1 or any unlisted value selects btnTab3.
     */
    private void changeOrderStatus(int tabStatus) {
        btnTab1.setEnabled(true);
        btnTab2.setEnabled(true);
        btnTab3.setEnabled(true);
        btnTab4.setEnabled(true);
        rellayCarryCount.setVisibility(View.GONE);
        if (tabStatus == 0) {
            btnTab1.setEnabled(false);
        } else if (tabStatus == 1) {
            btnTab2.setEnabled(false);
            rellayCarryCount.setVisibility(View.VISIBLE);
        } else if (tabStatus == 4) {
            btnTab4.setEnabled(false);
        } else {
            btnTab3.setEnabled(false);
        }
        status = "{\"status\":" + tabStatus + "}";
        // Repeats the reset done in initOrderList, because a new filter must restart paging at
        // page 1 with load-more enabled.
        isLoadEnable = true;
        pageIndex = 1;
        ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, true, status);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The layout whose id is not delivery_order_list_refreshlayout2 is treated as the delivery
        // list.
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2) {
            initOrderList2();
        } else {
            initOrderList();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the layout's loading-more view until endLoadingMore is called in
        // loadMore or loadMore2. Returning false tells the layout there is nothing to load.
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2) {
            if (isLoadEnable2) {
                ((UserDeliveryOrderListPresenter) mPresenter).getBulletinList(++pageIndex2, pageSize2, false, status2);
                return true;
            }
        } else {
            if (isLoadEnable) {
                ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(++pageIndex, pageSize, false, status);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity entity) {
        // Refreshing is ended before the checks so the spinner stops on failure too.
        refreshLayout.endRefreshing();
        if (lvOrderList == null || entity == null || entity.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }

        // Each first-page response builds a new adapter instead of clearing the old one, so the
        // list shows only the rows of that response.
        listAdapter = new BaseRecyclerAdapter(entity.rows, R.layout.adapter_find_delivery_order_list, FindDeliveryOrderListHolder.class);
        lvOrderList.setAdapter(listAdapter);
        // A page shorter than pageSize is treated as the last one: with 20 per page, 13 rows
        // disable load-more.
        if (entity.rows.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    @Override
    public void loadMore(ResponseListEntity entity) {
        // Ends the loading-more view before the checks so it stops on failure too.
        refreshLayout.endLoadingMore();
        // Appending needs the adapter that setAdapter created, so a load-more answer that arrives
        // before any first page is reported as an error.
        if (lvOrderList == null || entity == null || entity.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        listAdapter.addAll(entity.rows);
        if (entity.rows.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    /**
     * Bulletin responses come wrapped in a ResponseEntity whose results are cast to
     * ResponseListEntity to reach the rows.
     */
    @Override
    public void setAdapter2(ResponseEntity entity) {
        refreshLayout2.endRefreshing();
        if (entity == null || entity.results == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        List list = ((ResponseListEntity) entity.results).rows;
        if (list == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        // The bulletin list uses its own row layout and holder class.
        listAdapter2 = new BaseRecyclerAdapter(list, R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvOrderList2.setAdapter(listAdapter2);
        if (list.size() < pageSize2) {
            isLoadEnable2 = false;
        }
    }

    @Override
    public void loadMore2(ResponseEntity entity) {
        refreshLayout2.endLoadingMore();
        if (entity == null || entity.results == null || listAdapter2 == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        List list = ((ResponseListEntity) entity.results).rows;
        // New rows are appended to the existing adapter, so earlier pages stay visible.
        listAdapter2.addAll(list);
        if (list.size() < pageSize2) {
            isLoadEnable2 = false;
        }
    }

    /**
     * EventBus delivers this on the main thread, and only between onResume and onPause.
     */
    public void onEventMainThread(CallPhoneNumberEntity entity) {
        CommonUtil.callNumber(entity.phoneNumber, mActivity);
    }

    @Override
    public void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> entity) {
        // Hides the dialog shown by onDateSet; at start no dialog was shown by this screen.
        hideLoadingDialog();
        if (entity == null || entity.results == null) {
            // A missing result shows zero orders and a zero total instead of leaving the previous
            // text.
            tvCarryCount.setText("订单数0，交易总额0");
            return;
        }
        tvCarryCount.setText("订单数" + entity.results.carryCount + "交易总额" + entity.results.totalPrice);
    }

    public void onEventMainThread(DeliveryOrderEntity entity) {
        // Request code 200 makes onActivityResult reload the delivery list on return.
        Intent intent = getIntent(OrderDetailActivity.class);
        intent.putExtra("orderId", entity.id);
        startActivityForResult(intent, 200);
    }

    public void onEventMainThread(BulletinOrderEntity entity) {
        // Request code 100 makes onActivityResult reload the bulletin list on return.
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", entity.id);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the list reloads however the detail screen closed.
        if (requestCode == 100) {
            initOrderList2();
        } else if (requestCode == 200) {
            initOrderList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps registration paired, so events reach
        // this screen only while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_delivery_order_list;
    }
}
