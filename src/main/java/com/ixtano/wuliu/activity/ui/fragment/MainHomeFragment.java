package com.ixtano.wuliu.activity.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.HomeFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserRouteListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.HomeDemandNewsHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IHomeFragmentView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab fragment. Only the second refresh layout and list are driven here; the first layout is
 * bound but never given a delegate, so it raises no refresh or load-more callbacks into this
 * class.
 */
public class MainHomeFragment extends BaseFragment implements IHomeFragmentView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.delivery_order_list_listview2)
    public RecyclerView lvOrderList2;
    @BindView(R.id.home_user_route_count)
    public TextView tvRouteCount;//路线
    @BindView(R.id.home_delivery_order_count)
    public TextView tvOrderCount;//订单
    private BaseRecyclerAdapter listAdapter;
    private BaseRecyclerAdapter listAdapter2;
    private LinearLayoutManager mLayoutManager;
    /**
     * pageIndex and pageSize are only used for the first page of demand news, which is requested
     * after the user's own demand list arrives. Later pages use pageIndex2 and pageSize2.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean isLoadEnable = true;
    private int pageIndex2 = 1;
    private int pageSize2 = 20;
    private boolean isLoadEnable2 = true;
    @BindView(R.id.scan_btn)
    ImageView btnScan;

    @BindView(R.id.main_message_red_icon)
    public ImageView ivMessageRed;
    @BindView(R.id.delivery_order_verify_rellay)
    public RelativeLayout rellayVerify;

    private boolean dataChanged = false;

    @Override
    public HomeFragmentPresenter getPresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Each time the tab becomes visible, the list is rebuilt from page 1 and the driver info and
     * unread message count are fetched again.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "首页：" + isVisible);
        if (isVisible) {
            initOrderList2();
            getDriverInfo();
            ((HomeFragmentPresenter) mPresenter).getMessageCount();

        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. A second BindView on the same instance
        // without a destroy in between would register it twice.
        EventBus.getDefault().register(this);
        ((AnimationDrawable) btnScan.getDrawable()).start();
        mLayoutManager2 = new LinearLayoutManager(mContext);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(mLayoutManager2);
        refreshLayout2.setDelegate(this);
        refreshLayout2.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout2.setIsShowLoadingMoreView(true);
    }

    private DriverInfoEntity driverInfoEntity;

    public void getDriverInfo() {
        ((HomeFragmentPresenter) mPresenter).getDriverInfo();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    /**
     * A refresh is a two-step chain: userDemandList fills orderList3 in responseUserDemand, which
     * then requests page 1 of news. setAdapter2 merges both lists, so the order matters.
     */
    private void initOrderList2() {
        isLoadEnable2 = true;
        pageIndex2 = 1;
        refreshLayout2.beginRefreshing();
        ((HomeFragmentPresenter) mPresenter).userDemandList();
    }

    private List<DeliveryOrderEntity> orderList1 = new ArrayList<>();
    private List<DeliveryOrderEntity> orderList2 = new ArrayList<>();
    private List<DemandBulletinEntity> orderList3 = new ArrayList<>();
    private LinearLayoutManager mLayoutManager2;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both refresh layouts share this delegate method, so the id check keeps the first layout
        // from starting a list reload.
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2) {
            initOrderList2();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so no
        // loading-more view is shown. isLoadEnable2 turns false once a page comes back shorter
        // than pageSize2.
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2 && isLoadEnable2) {
            // The page index is increased before the request and is not rolled back if the request
            // fails, so a failed page is skipped on the next load.
            pageIndex2++;
            ((HomeFragmentPresenter) mPresenter).getDemandNews(pageIndex2, pageSize2, false);
            return true;
        }
        return false;
    }

    @OnClick({R.id.scan_btn, R.id.notification_btn, R.id.delivery_order_verify_btn, R.id.home_user_route_count, R.id.home_delivery_order_count})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.scan_btn: {
                initPermission();
            }
            break;
            case R.id.notification_btn: {
                ivMessageRed.setVisibility(View.GONE);
                // Request code 400 makes onActivityResult fetch the unread count again. The red
                // dot is hidden right away, before that count returns.
                startActivityForResult(getIntent(UserNotificationActivity.class), 400);
            }
            break;
            case R.id.delivery_order_verify_btn: {
                Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                intent.putExtra("type", 2);//加入是否去认证的标志
                intent.putExtra("driver", driverInfoEntity);
                // Code 100 is shared with the route list screen. Returning from either one
                // refreshes the route count.
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.home_user_route_count: {
                startActivityForResult(getIntent(UserRouteListActivity.class), 100);
            }
            break;
            case R.id.home_delivery_order_count: {
                startActivity(getIntent(UserOrderListActivity.class));
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setAdapter2(ResponseEntity<HomeDemandNewsEntity> resultEntity) {
        refreshLayout2.endRefreshing();
        if (resultEntity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // A response counts as successful only when category is "info". Anything else shows the
        // server message, and paging is disabled until the next refresh.
        if (!resultEntity.category.equals("info")) {
            ToastUtil.showToast(resultEntity.message);
            isLoadEnable2 = false;
            return;
        }
        if (lvOrderList2 == null || resultEntity.results == null || resultEntity.results.items == null || resultEntity.results.items.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        List<Object> objectList = new ArrayList<>();
        // The adapter is rebuilt from scratch. Ongoing waybills come first with a section title on
        // their first item, then nearby cargo with its own title. For example, 2 ongoing items
        // plus 20 news rows gives a 22-item list.
        if (orderList3 != null && orderList3.size() > 0) {
            orderList3.get(0).typeTitle = "进行中的运单";
            objectList.addAll(orderList3);
            // Only the first load opens the detail of the first ongoing waybill automatically.
            // isFirst is cleared here and in onPause, so leaving the fragment first also stops
            // this.
            if (isFirst) {
                isFirst = false;
                Intent intent = getIntent(BulletinOrderDetailActivity.class);
                intent.putExtra("orderId", ((DemandBulletinEntity) objectList.get(0)).id);
                startActivity(intent);
            }

        }
        // homeStatus is set after the items have been added to objectList. Since they are the same
        // objects, the flag still shows up in the list.
        for (int i = 0; orderList3 != null && i < orderList3.size(); i++) {
            orderList3.get(i).homeStatus = 1;
        }
        if (resultEntity.results.items.rows.size() > 0) {
            resultEntity.results.items.rows.get(0).typeTitle = "附近货源";
            objectList.addAll(resultEntity.results.items.rows);
        }
        listAdapter2 = new BaseRecyclerAdapter(objectList, R.layout.adapter_home_demand_news, HomeDemandNewsHolder.class);
        listAdapter2.setTag(R.id.tag_first, 1);
        lvOrderList2.setAdapter(listAdapter2);
        tvOrderCount.setText(StringUtil.getOrderCountStr(resultEntity.results.processCount));

        tvRouteCount.setText(StringUtil.getOrderCountStr(resultEntity.results.addressCount));
        // A full page (at least pageSize2 rows) means more may exist. A shorter page stops
        // load-more until the next refresh.
        if (resultEntity.results.items.rows.size() >= pageSize2) {
        } else {
            isLoadEnable2 = false;
        }
    }

    @Override
    public void loadMore2(ResponseEntity<HomeDemandNewsEntity> resultEntity) {
        refreshLayout2.endLoadingMore();
        if (resultEntity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        if (!resultEntity.category.equals("info")) {
            ToastUtil.showToast(resultEntity.message);
            return;
        }
        if (lvOrderList2 == null || resultEntity.results == null || resultEntity.results.items == null || resultEntity.results.items.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        // Appends to the adapter built in setAdapter2, so that method must have run at least once
        // before any load-more response comes in.
        listAdapter2.addAll(resultEntity.results.items.rows);
        if (resultEntity.results.items.rows.size() >= pageSize2) {
        } else {
            isLoadEnable2 = false;
        }
    }

    @Override
    public void responseGetRouteList(List<RouteListEntity> resultEntity) {
        hideLoadingDialog();
        if (resultEntity == null) {
            return;
        }
        tvRouteCount.setText(StringUtil.getOrderCountStr(resultEntity.size()));
    }

    @Override
    public void responseGetMessageCount(ResponseEntity<UserMessageCountEntitiy> resultEntity) {
        hideLoadingDialog();
        if (resultEntity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        if (!resultEntity.category.equals("info")) {
            ToastUtil.showToast(resultEntity.message);
            return;
        }
        if (resultEntity.results.count > 0) {
            ivMessageRed.setVisibility(View.VISIBLE);
        } else {
            ivMessageRed.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        hideLoadingDialog();
        if (driverInfoEntity != null) {
            this.driverInfoEntity = driverInfoEntity;
            if (driverInfoEntity.status == 1) {
                rellayVerify.setVisibility(View.GONE);
            } else {
                rellayVerify.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void responseUserDemand(ResponseEntity entity) {
        if (entity != null && entity.results != null) {
            // Unchecked cast: results is assumed to be a ResponseListEntity of
            // DemandBulletinEntity. Its rows may be null, which setAdapter2 guards against.
            orderList3 = ((ResponseListEntity<DemandBulletinEntity>) entity.results).rows;
            ((HomeFragmentPresenter) mPresenter).getDemandNews(pageIndex, pageSize, true);
        } else {
            // Without results the news request is never sent, so the spinner has to be stopped
            // here or it would keep spinning.
            refreshLayout2.endRefreshing();
        }
    }

    public void onEvent(RefreshCompanyDetailEntity message) {
        ivMessageRed.setVisibility(View.VISIBLE);
    }

    /**
     * Only sets a flag. The reload is deferred to onResume so it doesn't run while the fragment is
     * in the background.
     */
    public void onEvent(RefreshMainEntity message) {
        dataChanged = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            ((HomeFragmentPresenter) mPresenter).getRouteList();
        } else if (requestCode == 400) {
            ((HomeFragmentPresenter) mPresenter).getMessageCount();
        }
    }

    @Override
    public void onResume() {
        Log.d("tag", "resume");
        // Checked before super.onResume(). The flag is cleared only after the reload has been
        // started.
        if (dataChanged) {
            initOrderList2();
            dataChanged = false;
        }
        super.onResume();
    }

    private boolean isFirst = true;

    @Override
    public void onPause() {
        super.onPause();
        Log.d("tag", "pause");
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, this only asks for it and does not open the scanner. The
            // user has to tap scan again after granting it.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent intent = getIntent(CheckQRCodeActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    private boolean shouldRequest() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            explainDialog();
            return true;
        }
        return false;
    }

    private void explainDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("应用需要获取您的相机权限,是否授权？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }).setNegativeButton("取消", null).create().show();
    }
}
