/*
 * Shows one freight demand in detail and lets the driver accept it. The demand id arrives in the
 * intent, and getOrderDetail sends it to DemandDetailPresenter. The reply comes back in
 * responseGetOrderDetail, which stores orderDetail and fills the views through initOrderData. The
 * commit button runs doCommit: it checks GPS and location permission and waits for a location fix,
 * then asks for the driver's cars (answered in responseSuccess under request code 10). It picks a
 * car directly or through a dialog and sends the confirmation in requestCommit, whose reply is
 * handled in responseOrderConfirm. EventBus events mark the data stale so that onResume reloads
 * it.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DemandDetailEntity;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.DemandDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IDemandDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Serves as the view of DemandDetailPresenter, whose results arrive through the response* methods,
 * and as the MyCallBackListener for the car-list call. Because of that, every network outcome
 * re-enters this class on its own method, and each of those methods hides the loading dialog
 * first.
 */
public class DemandDetailActivity extends BaseActivity implements IDemandDetailView, MyCallBackListener {

    @BindView(R.id.commit_btn)
    TextView btnCommit;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_pay_cycle)
    TextView tvPayCycle;

    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;

    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;

    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;

    @BindView(R.id.delivery_order_detail_owner_driver_linlay)
    LinearLayout linlayDriverList;

    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;

    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;

    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;

    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;

    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;

    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;

    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;

    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;

    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;

    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;

    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;

    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;

    @BindView(R.id.delivery_order_detail_owner_icon)
    SimpleDraweeView ivOwnerIcon;

    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;

    @BindView(R.id.delivery_order_detail_owner_phone)
    TextView tvOwnerPhone;

    @BindView(R.id.delivery_order_detail_owner_ratingbar)
    RatingBar ratingBarOwner;

    @BindView(R.id.delivery_order_detail_owner_detail_rellay)
    LinearLayout rellayOwnerDetail;

    @BindView(R.id.delivery_order_detail_pay_cycle_rellay)
    RelativeLayout rlPayCycle;

    @BindView(R.id.delivery_order_detail_driver_listview)
    RecyclerView lvDriverList;


    /**
     * Set by onEvent(RefreshMainEntity) and cleared each time a detail request starts. onResume
     * reloads only while it is true, so several events received in the background cause a single
     * reload when the screen returns.
     */
    private boolean dataChanged = false;
    /**
     * Sent as demandId in both the detail request and the confirm request. While it is null or
     * empty, getOrderDetail sends nothing.
     */
    private String orderId;   // id

    private BaseRecyclerAdapter ownerDriverListAdapter;
    private LinearLayoutManager ownerDriverLayoutManager;

    /**
     * Null until the first successful detail response. initOrderData, doCommit and the call button
     * all read it, so they depend on that load having completed.
     */
    DemandDetailEntity orderDetail;
    /**
     * Filled only by responseGetDriverInfo. showVerifyDialog branches on whether it and its
     * validate field are present.
     */
    private DriverInfoEntity driverInfoEntity;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that this getIntent call, and any later one, sees the new
        // extras.
        setIntent(intent);
        String identifier = getIntent().getStringExtra("orderId");
        // Refetches only when the id differs, so re-delivering the same demand keeps the loaded
        // screen; type is not re-read here and keeps its earlier value.
        if (!identifier.equals(orderId)) {
            orderId = identifier;
            getOrderDetail();
        }
    }

    /**
     * Decides both whether a scan-only demand may be accepted and which addOrderType requestCommit
     * sends. It is 0 when the extra is missing.
     */
    private int type;//1,抢单进入 0：接单进入

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);

    }

    @Override
    public BasePresenter getPresenter() {
        return new DemandDetailPresenter();
    }


    /**
     * Registers with EventBus before the first load so that refresh and call events are received
     * for the whole lifetime; onDestroy undoes this.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dataChanged) {
            // Forcing type to 0 means that after a refresh a scan-only demand shows the disabled
            // button, even if the screen was opened through a grab.
            type = 0;
            getOrderDetail();
        }
    }

    private void getOrderDetail() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            // The flag is cleared before the request is sent, so a refresh event that arrives
            // while it is in flight sets the flag again and causes one more reload on the next
            // resume.
            dataChanged = false;
            showLoadingDialog();
            // Builds the body by concatenation; for an orderId of 123 it yields
            // {"demandId":"123"}.
            String jsonStr = "{\"demandId\":" + "\"" + orderId + "\"}";
            ((DemandDetailPresenter) mPresenter).getOrderDetail(jsonStr);
        }
    }


    /**
     * Copies fields from orderDetail.order and from the top-level settlement fields into the
     * views. order, startArea, endArea and distance are dereferenced without checks, so the
     * response must contain them.
     */
    private void initOrderData() {
        tvOrderNo.setText(orderDetail.order.demandNo);
        tvLoadTime.setText(orderDetail.order.createDt);
        // With goodsName "Coal", goodsType "Lump", sumWeight 30 and specs "t", the text becomes
        // "Coal(Lump)30t".
        tvGoodType.setText(orderDetail.order.goodsName + "(" + orderDetail.order.goodsType + ")" + orderDetail.order.sumWeight + orderDetail.order.specs);
        //已经接单总量
        tvCarCube.setText((orderDetail.order.sumWeight - orderDetail.order.residueWeight) + orderDetail.order.specs);
        //付款周期
        if (StringUtil.isNullOrEmpty(orderDetail.order.billingCycleString)) {
            // The pay-cycle row is hidden entirely when no billing cycle string is present,
            // instead of showing an empty value.
            rlPayCycle.setVisibility(View.GONE);
        } else {
            rlPayCycle.setVisibility(View.VISIBLE);
            tvPayCycle.setText(orderDetail.order.billingCycleString);
        }

        //车长
        if (StringUtil.isNullOrEmpty(orderDetail.order.carLength)) {
            // An empty carLength is shown as the fixed text 不限 rather than left blank; car type
            // below follows the same rule.
            tvCarLength.setText("不限");
        } else {
            tvCarLength.setText(orderDetail.order.carLength);
        }

        //车类型
        if (StringUtil.isNullOrEmpty(orderDetail.order.carShape)) {
            tvCarType.setText("不限");
        } else {
            tvCarType.setText(orderDetail.order.carShape);
        }

        //车辆总吨数
        tvCarWeight.setText(orderDetail.order.sumWeight + orderDetail.order.specs);
        //订单备注
        tvRemark.setText(orderDetail.order.remark);


        tvStartingPointArea.setText(orderDetail.order.startTag);         //装货点
        tvEndingPointArea.setText(orderDetail.order.endTag);             //卸货点

        // Only the province of each area is shown here; the finer start and end tags go into the
        // area views above.
        tvStartingPointCity.setText(orderDetail.order.startArea.getProvince());
        tvEndingPointCity.setText(orderDetail.order.endArea.getProvince());

        tvCreateDate.setText(orderDetail.order.pastTime);
        tvPrice.setText("￥" + orderDetail.order.unitPrice + "元/" + orderDetail.order.specs);
        // The distance is divided by 1000 to show km. Whether 152300 becomes 152 or 152.3 depends
        // on the numeric type of distance.distance.
        tvDensity.setText("约" + orderDetail.order.distance.distance / 1000 + "km");
        tvSettlement.setText(orderDetail.settlementStandard);
        tvFixedFee.setText(orderDetail.fixFeeRemark);
        tvOdd.setText(orderDetail.amountOdd);
        tvLoseWeight.setText(orderDetail.loseWeight);

        // The owner block stays in its layout state unless company data is present; the avatar and
        // rating come from company, while the name and phone come from order.
        if (orderDetail.company != null && orderDetail.order != null) {

            FrescoUtil.loadUrl(orderDetail.company.avatarFile, ivOwnerIcon);

            rellayOwnerDetail.setVisibility(View.VISIBLE);

            tvOwnerName.setText(orderDetail.order.contactName);
            // Only the masked number is displayed; the call button still dials the full
            // contactPhone.
            tvOwnerPhone.setText(StringUtil.getMaskPhoneStr(orderDetail.order.contactPhone));

            ratingBarOwner.setRating(orderDetail.company.evaluation);
        }

        // Uses the same scanOnly and type test as doCommit. A scan-only demand opened normally
        // (type 0) gets a disabled button with an explanatory label, and every other case gets the
        // enabled accept label.
        if (orderDetail.order.scanOnly == 1 && type == 0) {
            btnCommit.setEnabled(false);
            btnCommit.setText("只允许扫码接单");
        } else {
            btnCommit.setEnabled(true);
            btnCommit.setText("接    单");
        }


    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_demand_detail;
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.delivery_order_detail_owner_call, R.id.tv_signature_history})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;


            case R.id.commit_btn://接单、扫码接单
                doCommit();
                break;


            case R.id.delivery_order_detail_owner_call://呼叫货主
                // Calls the unmasked contactPhone; orderDetail itself must already be loaded.
                if (orderDetail.order != null) {
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                }
                break;

        }
    }


    /**
     * 接单、扫码接单
     */
    private void doCommit() {
        // Acceptance is attempted only when canConfirm is 1 and the demand is either not scan-only
        // or was entered by grab. For example, canConfirm 1, scanOnly 1 and type 0 skips
        // acceptance and falls through to the existing-waybill check.
        if (orderDetail.order.canConfirm == 1
                &&
                (orderDetail.order.scanOnly == 0 || (orderDetail.order.scanOnly == 1 && type == 1))) {
            // GPS is checked before permission, and each failure returns early without showing the
            // loading dialog.
            if (!initGPS()) {
                ToastUtil.showToast("请打开GPS定位");
                return;
            }
            if (!initLocationPermission()) {
                showRequestPermission();
                return;
            }
            showLoadingDialog();
            // The fix itself is not used, only whether one arrived. On success getCars leaves the
            // loading dialog open until responseSuccess or responseFail hides it.
            MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        getCars();
                    } else {
                        hideLoadingDialog();
                        ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
                    }

                }
            });
        } else if (orderDetail.drivers != null && orderDetail.drivers.size() > 0) {
            // When acceptance is not possible, only the first waybill with status 1 to 3 raises an
            // alert. If there is none, or drivers is empty, the tap does nothing.
            for (BulletinOrderEntity order : orderDetail.drivers) {
                if (order.status >= 1 && order.status <= 3) {
                    showAlert(order);
                    return;
                }
            }
        }
    }


    /**
     * 状态为待上传、已打回、待审核时提示
     */
    private void showAlert(final BulletinOrderEntity orderEntity) {
        // Status 2 only informs and offers no action. Statuses 1 and 3 both offer an upload and
        // differ only in their message.
        if (orderEntity.status == 2) {//待审核
            new AlertDialog.Builder(this)
                    .setMessage("您有运单等待审核，请稍后再试！")
                    .setNegativeButton("确定",null).show();
        }else{
            new AlertDialog.Builder(this)
                    .setMessage(orderEntity.status == 1 ? "您有运单需要上传回单？" : "您有运单回单已打回，需要重新上传回单？")
                    .setPositiveButton("上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = getIntent(BulletinSignActivity.class);
                            Bundle bundle = new Bundle();
                            // BulletinSignActivity receives the whole entity as a serializable
                            // extra, and also its id and bulletinId as separate extras.
                            bundle.putSerializable("order", orderEntity);
                            intent.putExtras(bundle);
                            intent.putExtra("orderId", orderEntity.id);
                            intent.putExtra("bulletinId", orderEntity.bulletinId);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消",null).show();
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity response) {
        hideLoadingDialog();
        // A null response or any category other than info closes the screen, so the detail views
        // are never shown half-filled.
        if (response == null) {
            ToastUtil.showToast("请求错误");
            finish();
        } else {
            if (response.category.equals("info")) {
                // The cast assumes the presenter already parsed results into a DemandDetailEntity.
                orderDetail = (DemandDetailEntity) response.results;
                initOrderData();
            } else {
                ToastUtil.showToast(response.message);
                finish();
            }
        }

    }

    @Override
    public void responseCheckBulletin(ResponseEntity response) {
    }


    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        // Keeps the driver info for showVerifyDialog, then starts tracing with that driver's car
        // number through MyApplication.
        this.driverInfoEntity = driverInfoEntity;
        initTraceStarted(driverInfoEntity.carNo);
    }

    private void initTraceStarted(String carNo) {
        MyApplication.getInstance().startTrace(carNo);
    }

    private boolean initGPS() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; a device with only network location enabled fails this
        // check.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens VerifyDriverDetail1Activity when driver info or its validate field is missing, or when
     * verifyUserStatus returns false; otherwise it opens UserProfileActivity. The id, type 2 and
     * driver extras are attached only when the driver id is non-empty.
     */
    private void showVerifyDialog() {
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {

                //跳转到个人信息
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {
                    Intent intent = null;
                    if (!CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        intent = getIntent(VerifyDriverDetail1Activity.class);
                    } else {
                        intent = getIntent(UserProfileActivity.class);
                    }
                    if (intent != null) {
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("driver", driverInfoEntity);
                        }
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } else {
                    Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    private boolean initLocationPermission() {
        //判断是否开启了定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    private void showRequestPermission() {
        RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // The dialog's confirm button sends the user to this app's system settings page,
                // where location permission can be granted by hand.
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            // On API 9 and later, the public app-details action with a package URI opens this
            // app's settings page.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }


    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread, so starting an activity
     * here is allowed. A posted BulletinOrderEntity opens that waybill's detail screen.
     */
    public void onEventMainThread(BulletinOrderEntity orderEntity) {
        //回调跳转到详情界面
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", orderEntity.id);
        startActivity(intent);
    }


    /**
     * A posted CallPhoneNumberEntity dials its number from this screen on the main thread.
     */
    public void onEventMainThread(CallPhoneNumberEntity numberEntity) {
        //回调接口呼叫
        CommonUtil.callNumber(numberEntity.phoneNumber, mActivity);

    }

    /**
     * Plain onEvent runs on the posting thread, so it only sets the flag, and onResume does the
     * reload on the main thread.
     */
    public void onEvent(RefreshMainEntity refreshMainEntity) {
        dataChanged = true;
    }


    private void getCars() {
        JSONObject jsonObject = new JSONObject();
        // Asks for cars of type "1". Request code 10 is how responseSuccess recognises the reply.
        jsonObject.put("type", "1");
        CommonUtil.getService().getDriverCars(jsonObject).enqueue(new MyListCallback<>(10, this));
    }

    private void requestCommit(String carId) {
        showLoadingDialog();
        JSONObject paramsJsonObject = new JSONObject();
        // For type 1 the body is {"demandId":id,"carId":car,"weight":"0","addOrderType":0}; for
        // any other type addOrderType is 1. weight is always the string "0".
        paramsJsonObject.put("demandId", orderId);
        paramsJsonObject.put("carId", carId);
        paramsJsonObject.put("weight", "0");
        if (type == 1) {
            //抢单
            paramsJsonObject.put("addOrderType", 0);
        } else {
            //普通
            paramsJsonObject.put("addOrderType", 1);
        }
        ((DemandDetailPresenter) mPresenter).orderConfirm(paramsJsonObject.toJSONString());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void responseOrderConfirm(String response) {
        hideLoadingDialog();
        // Parsed untyped first to read code, message and results. The typed parse below is used
        // only as a non-null gate for navigation.
        ResponseEntity responseEntity = JSON.parseObject(response, ResponseEntity.class);
        if (responseEntity != null) {
            // Only code "10000" counts as success; any other code shows the server message and
            // stays on the screen.
            if (responseEntity.code.equals("10000")) {//成功
                ResponseEntity<JSONObject> responseEntity1 = JSON.parseObject(response, new TypeReference<ResponseEntity<JSONObject>>() {
                });

                // results is turned back into a string and parsed as DemandBulletinEntity. For a
                // grab (addOrderType 0), it starts location reporting for one shipping note, using
                // the order number, a fixed serial and the province pcodes of both areas.
                DemandBulletinEntity demandBulletinEntity = JSON.parseObject(responseEntity.results.toString(), DemandBulletinEntity.class);
                if (demandBulletinEntity != null && demandBulletinEntity.addOrderType == 0) {
                    ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                    shippingNoteInfo.setShippingNoteNumber(demandBulletinEntity.orderNo);
                    shippingNoteInfo.setSerialNumber("0000");
                    shippingNoteInfo.setStartCountrySubdivisionCode(String.valueOf(demandBulletinEntity.startArea.pcode));
                    shippingNoteInfo.setEndCountrySubdivisionCode(String.valueOf(demandBulletinEntity.endArea.pcode));
                    // Both result callbacks are empty, so the outcome of starting the report does
                    // not change what follows.
                    LocationOpenApi.start(this, new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                        public void onFailure(String s, String s1) {
                        }

                        public void onSuccess() {
                        }
                    });
                }

                //接单结果提示
                CommonUtil.playVoice(this, "bulletin_driver_acceptance1");

                if (responseEntity1 != null) {
                    Intent intent = getIntent(MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity and clears the
                    // activities above it, including this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }


            } else {//失败
                ToastUtil.showToast(responseEntity.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, final ResponseEntity response) {
        hideLoadingDialog();
        // Only request code 10, the car list, is handled. The loading dialog was hidden above and
        // is shown again by requestCommit.
        if (requestCode == 10) {
            ResponseListEntity<DriverCarEntity> responseListEntity = (ResponseListEntity<DriverCarEntity>) response.results;
            final List<DriverCarEntity> datas = responseListEntity.rows;
            if (datas.size() > 0) {
                // A single car is committed without asking. Two or more open SelectCarDialog, and
                // an empty list offers to add a car through VerifyDriverDetail2Activity.
                if (datas.size() == 1) {
                    requestCommit(datas.get(0).id);
                } else {
                    SelectCarDialog selectCarDialog = new SelectCarDialog(mActivity, datas);
                    selectCarDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            // Reads the car chosen in the dialog, sends the commit, then cancels
                            // the dialog.
                            DriverCarEntity driverCarEntity = ((SelectCarDialog) dialog).getSelectedItem();
                            requestCommit(driverCarEntity.id);
                            dialog.cancel();
                        }
                    });
                    selectCarDialog.show();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("没有可接单的车辆")
                        .setPositiveButton("添加车辆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(getIntent(VerifyDriverDetail2Activity.class));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }


    }

    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errMsg);
    }
}
