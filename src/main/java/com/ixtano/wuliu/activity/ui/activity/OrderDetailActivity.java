/*
 * Shows one delivery order to a driver and lets the driver act on it: accept, reject, take the
 * goods, sign for delivery or open the map. BindView sends two requests to the presenter, one for
 * the order detail and one for the driver profile. Each answer comes back through a response
 * callback and is stored in shared fields. initOrderData clears every view that depends on the
 * order status, fills the common fields, then lets initOrderStatusData choose which tip, buttons
 * and blocks to show for the status code. The location-related actions first check GPS and then
 * the location permission; after a successful action the detail is fetched again and the presenter
 * uploads the location.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.DeliveryOrderDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IDeliveryOrderDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class OrderDetailActivity extends BaseActivity implements IDeliveryOrderDetailView {
    @BindView(R.id.order_receipt_btn)
    TextView btnOrderReceipt;
    @BindView(R.id.delivery_order_tips_text)
    TextView tvTips;
    @BindView(R.id.order_detail_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.order_detail_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.order_detail_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.order_assigned_text)
    TextView tvOrderAssigned;
    @BindView(R.id.order_detail_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.order_detail_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.delivery_order_detail_owner_rellay)
    RelativeLayout rellayOwnerDetail;
    @BindView(R.id.order_detail_contact_detail_rellay)
    LinearLayout rellayContactDetail;
    @BindView(R.id.order_detail_receiver_detail_rellay)
    LinearLayout rellayReceiverDetail;
    @BindView(R.id.bottom_rellay1)
    LinearLayout linlayBottom;
    @BindView(R.id.order_confirm_btn)
    TextView btnOrderConfirm;
    @BindView(R.id.delivery_order_detail_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvCargoLoadTime;

    @BindView(R.id.delivery_order_detail_cargo_unload)
    TextView tvCargoUnload;
    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;
    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.delivery_order_detail_location)
    TextView tvLocation;
    @BindView(R.id.order_detail_owner_name)
    TextView tvOwnerContactName;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivIssuserIcon;
    @BindView(R.id.delivery_order_detail_publish_issuer_ratingbar)
    RatingBar ratingBarIssuer;
    @BindView(R.id.delivery_order_detail_publish_issuer_name)
    TextView tvIssuerName;
    @BindView(R.id.delivery_order_detail_publish_issuer_phone)
    TextView tvIssuerPhone;
    @BindView(R.id.delivery_order_publish_issuer_rellay)
    RelativeLayout rellayPublishIssuer;

    /**
     * The order part of orderDetail, assigned together with it in responseGetOrderDetail; it stays
     * null until the first successful detail response, which is why the click handlers test it
     * before use.
     */
    private DeliveryOrderEntity orderEntity;
    /**
     * Identifies the order in every request body sent by this screen; when it is null or empty,
     * getOrderDetail sends nothing.
     */
    private String orderId;
    /**
     * The full detail result; besides the order it carries the company data used for the issuer
     * block, the issuer call button and OwnerDetailActivity.
     */
    private DeliveryOrderListEntity orderDetail;
    /**
     * Set only in responseGetDriverInfo; until then it is null, and the confirm button treats null
     * the same as a status other than 1, showing the verification dialog.
     */
    private DriverInfoEntity driverInfoEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_delivery_order_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return new DeliveryOrderDetailPresenter();
    }

    @Override
    public void getIntentValue() {
        // The key "orderId" must match the extra name that callers put into the launching intent.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive refresh events; it is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        // The detail and driver-info requests are sent one after the other without waiting, so
        // their responses may come back in either order.
        getOrderDetail();
        ((DeliveryOrderDetailPresenter) mPresenter).getDriverInfo();
    }

    /**
     * Builds the JSON body by string concatenation, so orderId "A1" gives {"orderId":"A1"}; the
     * loading dialog is shown only when a request is actually sent and is hidden in
     * responseGetOrderDetail.
     */
    private void getOrderDetail() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            showLoadingDialog();
            ((DeliveryOrderDetailPresenter) mPresenter).getOrderDetail("{\"orderId\":\"" + orderId + "\"}");
        }
    }

    /**
     * Every status-dependent view is set to GONE before the status is read again, so a refresh
     * after a status change does not leave buttons or tips from the previous status on screen.
     */
    private void initDefaultView() {
        tvTips.setVisibility(View.GONE);
        linlayBottom.setVisibility(View.GONE);
        rellayOwnerDetail.setVisibility(View.GONE);
        btnOrderConfirm.setVisibility(View.GONE);
        tvOrderAssigned.setVisibility(View.GONE);
        btnOrderReceipt.setVisibility(View.GONE);
    }

    /**
     * Shows the contact (start) and receiver (end) blocks; it is called only from status branches
     * 3, 22, 4, 5, 6 and 7, where initOrderData has already ensured orderEntity is not null.
     */
    private void initReceiverDetailData() {
        rellayContactDetail.setVisibility(View.VISIBLE);
        rellayReceiverDetail.setVisibility(View.VISIBLE);

        tvOwnerContactName.setText(orderEntity.contactName);
        tvContactPhone.setText(orderEntity.contactPhone);

        tvContactAddress.setText(orderEntity.startAddress);

        tvReceiverAddress.setText(orderEntity.endAddress);
        tvReceiverName.setText(orderEntity.receiveName);
        tvReceiverPhone.setText(orderEntity.receivePhone);
    }

    private void initOrderData() {
        // The reset runs before the null check, so a response with no order still leaves every
        // status view hidden.
        initDefaultView();
        if (orderEntity != null) {
            tvCarCube.setText(orderEntity.volume + "");
            tvCargoLoadTime.setText(orderEntity.loadTime);
            tvCargoType.setText(orderEntity.goodsType);
            tvCargoUnload.setText(orderEntity.loadMethod);
            // A null or empty car length shows "不限" ("no limit") instead of a blank field; the car
            // shape below follows the same rule.
            if (StringUtil.isNullOrEmpty(orderEntity.carLength)) {
                tvCarLength.setText("不限");
            } else {
                tvCarLength.setText(orderEntity.carLength);
            }

            if (StringUtil.isNullOrEmpty(orderEntity.carShape)) {
                tvCarType.setText("不限");
            } else {
                tvCarType.setText(orderEntity.carShape);
            }

            tvCarWeight.setText(orderEntity.weight + "");

            tvCreateDate.setText(orderEntity.pastTime);
            tvRemark.setText(orderEntity.remark);

            // Keeps only the text before the first space of fullAddress, so "A B C" shows "A"; a
            // string with no space is shown whole.
            tvStartingArea.setText(orderEntity.startArea.fullAddress.split(" ")[0]);


            tvEndingArea.setText(orderEntity.endArea.fullAddress.split(" ")[0]);

            tvStartingCity.setText(orderEntity.startArea.areaName);

            tvEndingCity.setText(orderEntity.endArea.areaName);

            // The stored distance is divided by 1000 and given a "km" suffix, so a stored value of
            // 12000 is shown as twelve kilometres.
            tvDensity.setText(orderEntity.distance.distance / 1000 + "km");
            // A zero or negative price shows "议价" ("negotiable"); the click handler uses the same
            // price > 0 test to choose between confirming directly and opening the offer-price
            // screen.
            if (orderEntity.price <= 0) {
                tvPrice.setText("议价");
            } else {
                tvPrice.setText(StringUtil.getPriceString(orderEntity.price));
            }

            // The issuer block is filled only when the detail carries a company; the avatar is
            // loaded only when its URL is not empty, so otherwise the view keeps its current
            // image.
            if (orderDetail != null && orderDetail.company != null) {
                rellayPublishIssuer.setVisibility(View.VISIBLE);
                if (!StringUtil.isNullOrEmpty(orderDetail.company.avatarFile)) {
                    FrescoUtil.loadUrl(orderDetail.company.avatarFile, ivIssuserIcon);
                }

                tvIssuerName.setText(orderDetail.company.contactName);
                tvIssuerPhone.setText(orderDetail.company.contactPhone);

                // The company evaluation is halved for the rating bar, so an evaluation of 8 shows
                // as 4.
                ratingBarIssuer.setRating(orderDetail.company.evaluation / 2);
            }

            // The status is read only after the common fields are filled, and only when
            // orderEntity is present.
            initOrderStatusData();
        }
    }

    /**
     * Maps each status code to what is shown: 0 and 2 show the confirm button; 1, 1111 and 11 show
     * a tip and the bottom bar; 222 and 111 show a waiting tip; 3 and 22 show assignment details;
     * 4 adds the receipt button; 5, 6 and 7 show details only; -1 shows a cancelled tip. Any other
     * code leaves everything as initDefaultView hid it.
     */
    private void initOrderStatusData() {

        if (orderEntity.status == 0 || orderEntity.status == 2) {//待确认
            btnOrderConfirm.setVisibility(View.VISIBLE);

        } else if (orderEntity.status == 1 || orderEntity.status == 1111 || orderEntity.status == 11) {

            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("货主已给您派单");
            linlayBottom.setVisibility(View.VISIBLE);

        } else if (orderEntity.status == 222 || orderEntity.status == 111) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("已接单，等待货主挑选司机");

        } else if (orderEntity.status == 3) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("货主已给您派单，请尽快接收货物");

            // For status 3 the owner, contact and receiver details appear only when startAddress
            // is not empty, but the receive text is shown either way.
            if (!StringUtil.isNullOrEmpty(orderEntity.startAddress)) {
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderEntity.contactName);
                tvLocation.setText(orderEntity.startAddress);

                initReceiverDetailData();
            }

            // Tapping this text sends orderReceive, whose answer is handled in
            // responseOrderReceive.
            tvOrderAssigned.setVisibility(View.VISIBLE);
        } else if (orderEntity.status == 22) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("货主已给您派单，请等待货主给您发送接货地址");

            // For status 22, unlike status 3, the receive text also appears only when startAddress
            // is not empty.
            if (!StringUtil.isNullOrEmpty(orderEntity.startAddress)) {
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderEntity.contactName);
                tvLocation.setText(orderEntity.startAddress);
                tvOrderAssigned.setVisibility(View.VISIBLE);
                initReceiverDetailData();
            }

        } else if (orderEntity.status == 4) {//运输中
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("运输中");

            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderEntity.contactName);
            tvLocation.setText(orderEntity.startAddress);

            initReceiverDetailData();

            // Only while the order is in transit is the receipt button visible; it opens
            // UserSignActivity with request code 200.
            btnOrderReceipt.setVisibility(View.VISIBLE);
        } else if (orderEntity.status == 5) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("货已送达，等待货主确认");

            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderEntity.contactName);
            tvLocation.setText(orderEntity.startAddress);

            initReceiverDetailData();
        } else if (orderEntity.status == 6) {//待支付
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("订单待支付");

            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderEntity.contactName);
            tvLocation.setText(orderEntity.startAddress);

            initReceiverDetailData();
        } else if (orderEntity.status == 7) {//已支付
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("订单已支付");

            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderEntity.contactName);
            tvLocation.setText(orderEntity.startAddress);

            initReceiverDetailData();
        } else if (orderEntity.status == -1) {//已取消
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("订单已取消");
        }
    }

    /**
     * Sends the driver to verification or to the profile. With no driver info, or with validate
     * null, it opens VerifyDriverDetail1Activity without extras. Otherwise
     * CommonUtil.verifyUserStatus picks the screen, and the id, type 2 and driver extras are added
     * only when the driver id is not empty.
     */
    private void showVerifyDialog() {
        final ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {
                    Intent intent;
                    if (!CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        intent = getIntent(VerifyDriverDetail1Activity.class);
                    } else {
                        intent = getIntent(UserProfileActivity.class);
                    }
                    // The intent comes from the inherited getIntent helper, and it is started only
                    // when that helper returns one.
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

    /**
     * One handler serves every bound id. Each action that involves location checks GPS first and
     * then the permission, and it returns early without a request when either check fails.
     */
    @OnClick({R.id.back_btn, R.id.order_no_assigned_btn, R.id.order_confirm_btn, R.id.order_assigned_text, R.id.delivery_order_detail_location_rellay, R.id.delivery_order_detail_call_btn, R.id.order_assigned_btn, R.id.delivery_order_publish_issuer_rellay, R.id.order_receipt_btn, R.id.order_detail_contact_phone_call, R.id.order_detail_receiver_phone_call})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.order_no_assigned_btn:
                // Rejects the order by sending status -1; responseOrderConfirm then sees
                // orderStatus -1, sets RESULT_OK and closes the screen.
                showLoadingDialog();
                ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm("{\"orderId\":\"" + orderId + "\",\"status\":-1}", -1);
                break;
            case R.id.order_confirm_btn:
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }

                // Only a driver whose status is 1 may confirm from this button; any other driver,
                // or no driver info yet, gets the verification dialog. The order_assigned_btn
                // branch below does not make this check.
                if (driverInfoEntity != null && driverInfoEntity.status == 1) {

                    if (orderEntity != null) {
                        // An order with a price is confirmed at once with status 1. An order
                        // without a price opens SetOfferPriceActivity with request code 100, and
                        // onActivityResult then fetches the detail again.
                        if (orderEntity.price > 0) {
                            showLoadingDialog();

                            ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm("{\"orderId\":\"" + orderId + "\",\"status\":1}", 1);
                        } else {
                            Intent intent = getIntent(SetOfferPriceActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivityForResult(intent, 100);
                        }
                    }
                } else {
                    showVerifyDialog();
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.order_assigned_text:

                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }

                // Sends the "goods received" request; the view updates happen in
                // responseOrderReceive.
                showLoadingDialog();
                ((DeliveryOrderDetailPresenter) mPresenter).orderReceive("{\"orderId\":\"" + orderId + "\"}");
                break;

            case R.id.order_assigned_btn:

                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }

                if (orderEntity != null) {
                    if (orderEntity.price > 0) {
                        showLoadingDialog();

                        ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm("{\"orderId\":\"" + orderId + "\",\"status\":1}", 1);
                    } else {
                        Intent intent = getIntent(SetOfferPriceActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivityForResult(intent, 100);
                    }
                }
                break;

            case R.id.delivery_order_detail_location_rellay:

                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }

                // The map screen receives the whole order entity as an extra under the key
                // "order".
                Intent intent = getIntent(OrderDetailMapActivity.class);
                intent.putExtra("order", orderEntity);
                startActivity(intent);
                break;
            case R.id.delivery_order_detail_call_btn:
                // Calls the issuer company's phone; the two call buttons at the end dial the
                // order's contact phone and its receiver phone, each only when that number is
                // present.
                if (orderDetail != null && orderDetail.company != null && !StringUtil.isNullOrEmpty(orderDetail.company.contactPhone)) {
                    CommonUtil.callNumber(orderDetail.company.contactPhone, mActivity);
                }
                break;
            case R.id.delivery_order_publish_issuer_rellay:
                if (orderDetail != null && orderDetail.company != null) {
                    // Opens the issuer's detail page using the company id from the last detail
                    // response.
                    Intent intent1 = getIntent(OwnerDetailActivity.class);
                    intent1.putExtra("companyId", orderDetail.company.id);
                    startActivity(intent1);
                }
                break;
            case R.id.order_receipt_btn:

                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }

                // Opens the signing screen with request code 200; on RESULT_OK, onActivityResult
                // fetches the detail again, shows the tips screen with type 3 and uploads the
                // location.
                Intent i = getIntent(UserSignActivity.class);
                i.putExtra("order", orderEntity);
                startActivityForResult(i, 200);
                break;
            case R.id.order_detail_contact_phone_call:
                if (orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.contactPhone)) {
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                }
                break;
            case R.id.order_detail_receiver_phone_call:
                if (orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.receivePhone)) {
                    CommonUtil.callNumber(orderDetail.order.receivePhone, mActivity);
                }
                break;
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity entity) {
        hideLoadingDialog();

        if (entity == null) {
            ToastUtil.showToast("请求错误");
            finish();
        } else if (entity.category.equals("info")) {
            // The results object is cast to DeliveryOrderListEntity, and orderEntity is taken from
            // its order field before the views are filled.
            orderDetail = (DeliveryOrderListEntity) entity.results;
            orderEntity = orderDetail.order;

            initOrderData();
        } else {
            ToastUtil.showToast(entity.message);
            finish();
        }
    }

    @Override
    public void responseOrderConfirm(ResponseEntity entity, int orderStatus) {
        hideLoadingDialog();

        if (entity != null) {
            linlayBottom.setVisibility(View.GONE);
            btnOrderConfirm.setVisibility(View.GONE);
            if (entity.category.equals("info")) {
                if (orderStatus == 1) {
                    getOrderDetail();

                    ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();

                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseOrderReceive(ResponseEntity entity) {
        hideLoadingDialog();

        if (entity != null) {
            if (entity.category.equals("info")) {
                tvOrderAssigned.setVisibility(View.GONE);
                ToastUtil.showToast("已接货");
                getOrderDetail();
                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);

                ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted
     * RefreshCompanyDetailEntity; only type 2 makes the screen fetch the detail again.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity entity) {
        if (entity.type == 2) {
            getOrderDetail();
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        this.driverInfoEntity = driverInfoEntity;
        initTraceStarted(driverInfoEntity.carNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                getOrderDetail();
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                getOrderDetail();

                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);

                ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed activity; it matches the
        // register call in BindView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true only when the GPS provider is enabled; network-based location does not count
     * here.
     */
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Only the coarse location permission is checked; when it is missing, the callers show
     * showRequestPermission instead of asking at runtime.
     */
    private boolean initLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Hands the car number to MyApplication, which owns the tracing started here.
     */
    private void initTraceStarted(String carNo) {

        MyApplication.getInstance().startTrace(carNo);
    }

    /**
     * Confirming the dialog opens this app's system settings page so the user can grant location
     * there; nothing is requested from this screen directly.
     */
    private void showRequestPermission() {
        final RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    /**
     * Builds an intent for this app's system details page. It adds the new-task flag and, on API
     * level 9 or above, uses the application-details settings action with a "package:" URI built
     * from getPackageName().
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }
}
