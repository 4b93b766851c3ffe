/*
 * Lists delivery orders whose start and end areas match a route passed in the "route" intent
 * extra, and lets the driver open one of them. getIntentValue reads the route. BindView registers
 * with EventBus, sets up a vertical list and asks RouteMatchOrderPresenter for one page. It sends
 * no request when routeDetail is still null. setAdapter shows the returned rows. Selecting an
 * order arrives as a DeliveryOrderEntity event, which stores orderId and fetches the driver's
 * info. responseGetDriverInfo then opens OrderDetailActivity for a driver with status 1 or shows a
 * verification dialog. A CallPhoneNumberEntity event dials its number.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.RouteMatchOrderPresenter;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.holder.FindDeliveryOrderListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IRouteMatchOrderView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 路线匹配订单
 */
public class RouteMatchOrderActivity extends BaseActivity implements IRouteMatchOrderView {
    @BindView(R.id.user_route_listview)
    RecyclerView lvOrderList;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    private UpdateRouteEntity routeDetail;
    public String orderId;
    public DriverInfoEntity driverInfoEntity;
    private FindOrderFilterEntity filterEntity;

    /**
     * The page number and page size passed to getOrderList; this screen requests page 1 with a
     * size of 20.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Matched by unregister in onDestroy; while registered, the onEventMainThread methods
        // receive order-selection and call events.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);

        // With no route there is no filter, so no order request is sent and the list stays empty.
        if (routeDetail == null) return;
        filterEntity = new FindOrderFilterEntity();
        // Appending an empty string turns each area value into its text form for the filter.
        filterEntity.startArea = routeDetail.startArea + "";
        filterEntity.endArea = routeDetail.endArea + "";
        ((RouteMatchOrderPresenter) mPresenter).getOrderList(pageIndex, pageSize, filterEntity);
    }

    @Override
    public void getIntentValue() {
        routeDetail = (UpdateRouteEntity) getIntent().getSerializableExtra("route");
    }

    @Override
    public void setAdapter(ResponseListEntity data) {
        // Any missing piece shows a single error toast and leaves the list unchanged.
        if (lvOrderList == null || data == null || data.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        // A new adapter replaces the list on every call, so data.rows is the full content shown,
        // each row built from adapter_find_delivery_order_list with FindDeliveryOrderListHolder.
        listAdapter = new BaseRecyclerAdapter(data.rows, R.layout.adapter_find_delivery_order_list, FindDeliveryOrderListHolder.class);
        lvOrderList.setAdapter(listAdapter);
    }


    @Override
    public BasePresenter getPresenter() {
        return new RouteMatchOrderPresenter();
    }


    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
        }
    }

    /**************************************
     * 跳转至订单详情
     ***************************************/
    public void onEventMainThread(DeliveryOrderEntity entity) {
        // orderId is kept in a field because the driver-info reply arrives later, in
        // responseGetDriverInfo, which puts it in the detail intent.
        orderId = entity.id;
        showLoadingDialog();
        ((RouteMatchOrderPresenter) mPresenter).getDriverInfo();
    }

    public void onEventMainThread(CallPhoneNumberEntity entity) {
        CommonUtil.callNumber(entity.phoneNumber, mActivity);
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity data) {
        hideLoadingDialog();
        // A null reply keeps any earlier driverInfoEntity, but the next check also requires this
        // reply to be non-null, so a null reply always leads to the verify dialog.
        if (data != null) driverInfoEntity = data;
        if (data != null && driverInfoEntity.status == 1) {
            Intent intent = getIntent(OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            showVerifyDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showVerifyDialog() {
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dlg) {
                // With no driver info or no validate data, the user goes straight to the first
                // verification screen.
                if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                    Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                    dlg.dismiss();
                    return;
                }
                Intent intent;
                // verifyUserStatus picks the destination: true opens the user profile, false opens
                // the verification screen.
                if (CommonUtil.verifyUserStatus(driverInfoEntity)) {
                    intent = getIntent(UserProfileActivity.class);
                } else {
                    intent = getIntent(VerifyDriverDetail1Activity.class);
                }
                if (intent != null) {
                    // The id, type 2 and the driver object are passed only when the driver has a
                    // non-empty id; otherwise the target screen starts without these extras.
                    if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        intent.putExtra("id", driverInfoEntity.id);
                        intent.putExtra("type", 2);
                        intent.putExtra("driver", driverInfoEntity);
                    }
                    startActivity(intent);
                }
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_route_match_order;
    }
}
