/*
 * Displays one bulletin order fetched by id and lets the user act on it. The id comes from the
 * launching intent, or a later one via onNewIntent, and getOrderDetail sends it as JSON to the
 * presenter. The presenter answers through responseOrderDetail, which stores the entity in
 * orderDetail, and initData then fills every view and picks the buttons and tip text from the
 * order status. Click handlers read that shared orderDetail to open the receipt upload screen,
 * dial phones, launch map navigation or zoom the receipt. A confirmed cancel goes back through the
 * presenter, and responseCancelOrder reloads the detail and broadcasts a refresh event.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.BulletinDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Implements IBulletinDetailView so the presenter can deliver the detail and cancel results back
 * to this screen.
 */
public class BulletinOrderDetailActivity extends BaseActivity implements IBulletinDetailView {
    /**
     * Order id taken from the intent extra "orderId" and used by both the detail request and the
     * cancel request; when it is null or empty neither request is sent.
     */
    private String orderId;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_tips_text)
    TextView tvOrderTips;
    @BindView(R.id.delivery_order_detail_rejectremark)
    TextView tvRejectRemark;
    @BindView(R.id.demand_detail_rejectremark)
    RelativeLayout rellayRejectRemark;
    @BindView(R.id.delivery_order_detail_cancelremark)
    TextView tvCancelRemark;
    @BindView(R.id.demand_detail_cancelremark)
    RelativeLayout rellayCancelRemark;
    @BindView(R.id.delivery_order_detail_pay_cycle_rellay)
    RelativeLayout rlPayCycle;
    @BindView(R.id.tv_pay_cycle)
    TextView tvPayCycle;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.bulletin_detail_contact_address)
    TextView tvStartAddress;
    @BindView(R.id.bulletin_detail_contact_name)
    TextView tvContactName;
    @BindView(R.id.bulletin_detail_receiver_address)
    TextView tvEndAddress;
    @BindView(R.id.bulletin_detail_receiver_name)
    TextView tvReceiveName;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.user_sign_img)
    SimpleDraweeView userSignImg;
    @BindView(R.id.tv_uploader)
    TextView tvUploader;

    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;
    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;
    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;
    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;
    @BindView(R.id.delivery_order_detail_orderno)
    TextView tvOrderNo;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_detail_amount1)
    TextView tvAmount1;
    @BindView(R.id.delivery_order_detail_amount2)
    TextView tvAmount2;
    @BindView(R.id.delivery_order_detail_amount1_remark)
    TextView tvAmount1Remark;
    @BindView(R.id.delivery_order_detail_amount2_remark)
    TextView tvAmount2Remark;
    @BindView(R.id.delivery_order_detail_amount3)
    TextView tvAmount3;
    @BindView(R.id.delivery_order_detail_amount4)
    TextView tvAmount4;
    @BindView(R.id.delivery_order_detail_amount5)
    TextView tvAmount5;
    @BindView(R.id.delivery_order_detail_amount3_remark)
    TextView tvAmount3Remark;
    @BindView(R.id.delivery_order_detail_amount4_remark)
    TextView tvAmount4Remark;
    @BindView(R.id.delivery_order_detail_amount5_remark)
    TextView tvAmount5Remark;
    @BindView(R.id.delivery_order_detail_realprice)
    TextView tvRealPrice;
    @BindView(R.id.delivery_order_detail_sumprice)
    TextView tvSumPrice;
    @BindView(R.id.delivery_order_driver)
    TextView tvDriver;
    @BindView(R.id.delivery_order_detail_car_no)
    TextView tvCarNo;
    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;
    @BindView(R.id.tv_card)
    TextView tvCardNo;

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.cancel_btn)
    TextView btnCancel;
    @BindView(R.id.btn_resign1)
    TextView btnResign1;
    @BindView(R.id.btn_resign2)
    TextView btnResign2;
    @BindView(R.id.ll_amount_container)
    LinearLayout llAmountContainer;
    @BindView(R.id.ll_sign_container)
    LinearLayout llSignContainer;


    /**
     * Null until the first non-null detail response arrives and replaced on every reload; initData
     * and the click handlers all read from it.
     */
    BulletinDetailEntity orderDetail;

    @Override
    public void getIntentValue() {
        // If the extra is absent this stays null and getOrderDetail quietly skips the request.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public BasePresenter getPresenter() {
        // The request methods below cast mPresenter to BulletinDetailPresenter, which matches the
        // type returned here.
        return new BulletinDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        getOrderDetail();
        // Only the two address views are underlined, and they are the ones click() turns into
        // navigation choices.
        tvStartAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvEndAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_order_detail;
    }

    /**
     * 收到新的 Intent 时重新读取运单号并刷新详情
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent() calls return it rather than the one that
        // first launched the screen.
        setIntent(intent);
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }

    private void getOrderDetail() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            // The loading dialog shown here is hidden in responseOrderDetail.
            showLoadingDialog();
            ((BulletinDetailPresenter) mPresenter).getOrderDetail("{\"orderId\":\"" + orderId + "\"}");
        }
    }

    /**
     * Requires orderDetail and its order to be non-null, and also dereferences order.startArea,
     * order.endArea and order.distance.
     */
    private void initData() {
        // Both action buttons are hidden first so that each call, including reloads after a cancel
        // or a new intent, starts from a hidden state and only the status branch below re-shows
        // them.
        btnCommit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        tvOrderNo.setText("运单号：" + orderDetail.order.orderNo);
        tvLoadTime.setText(orderDetail.order.createDt);
        tvGoodType.setText(orderDetail.order.goodsName + "(" + orderDetail.order.goodsType + ")");
        if (!StringUtil.isNullOrEmpty(orderDetail.order.cancelRemark)) {
            rellayCancelRemark.setVisibility(View.VISIBLE);
            tvCancelRemark.setText(orderDetail.order.cancelRemark);
        }
        if (StringUtil.isNullOrEmpty(orderDetail.order.billingCycleString)) {
            rlPayCycle.setVisibility(View.GONE);
        } else {
            rlPayCycle.setVisibility(View.VISIBLE);
            tvPayCycle.setText(orderDetail.order.billingCycleString);
        }
        tvStartAddress.setText(orderDetail.order.startAddress);
        tvEndAddress.setText(orderDetail.order.endAddress);
        tvContactName.setText(orderDetail.order.contactName);
        tvReceiveName.setText(orderDetail.order.receiveName);
        tvRemark.setText(orderDetail.order.remark);
        tvStartingPointArea.setText(orderDetail.order.startTag);
        tvEndingPointArea.setText(orderDetail.order.endTag);
        tvStartingPointCity.setText(orderDetail.order.startArea.getProvince());
        tvEndingPointCity.setText(orderDetail.order.endArea.getProvince());
        tvCreateDate.setText(orderDetail.order.pastTime);
        // Builds the unit price label, e.g. unitPrice 120 with specs "t" gives "￥120元/t".
        tvPrice.setText("￥" + orderDetail.order.unitPrice + "元/" + orderDetail.order.specs);
        // The raw distance value is divided by 1000 before the "km" suffix is appended.
        tvDensity.setText(orderDetail.order.distance.distance / 1000 + "km");
        tvSettlement.setText(orderDetail.settlementStandard);
        tvFixedFee.setText(orderDetail.fixFeeRemark);
        tvOdd.setText(orderDetail.amountOdd);
        tvLoseWeight.setText(orderDetail.loseWeight);
        tvAmount1.setText("" + orderDetail.order.amount1);
        // Amounts 2, 3 and 4 get a leading minus sign while 1 and 5 are shown as-is, e.g. amount2
        // of 50 displays "-50".
        tvAmount2.setText("-" + orderDetail.order.amount2);
        tvAmount3.setText("-" + orderDetail.order.amount3);
        tvAmount4.setText("-" + orderDetail.order.amount4);
        tvAmount5.setText("" + orderDetail.order.amount5);
        tvAmount1Remark.setText(orderDetail.order.amountRemark1);
        tvAmount2Remark.setText(orderDetail.order.amountRemark2);
        tvAmount3Remark.setText(orderDetail.order.amountRemark3);
        tvAmount4Remark.setText(orderDetail.order.amountRemark4);
        tvAmount5Remark.setText(orderDetail.order.amountRemark5);
        // The real price label shows amount7, which is separate from the five itemised amounts
        // above.
        tvRealPrice.setText("" + orderDetail.order.amount7);
        tvSumPrice.setText("" + orderDetail.order.sumPrice);
        tvDriver.setText(orderDetail.order.driverName + "(" + StringUtil.getMaskPhoneStr(orderDetail.order.driverPhone) + ")");
        tvCarNo.setText(orderDetail.order.driverCarNo);

        // Re-upload buttons and the uploader label are reset before the receipt branch decides
        // whether to show them.
        btnResign1.setVisibility(View.GONE);
        btnResign2.setVisibility(View.GONE);
        tvUploader.setVisibility(View.GONE);
        // The receipt block appears only when a receipt path exists; it shows the card string and
        // loads the receipt image through Fresco.
        if (!StringUtil.isNullOrEmpty(orderDetail.order.receiptPath)) {
            llSignContainer.setVisibility(View.VISIBLE);
            tvCardNo.setText(orderDetail.order.getCardStr());
            FrescoUtil.loadUrl(orderDetail.order.receiptPath, userSignImg);
            // Status 3 with a receipt shows the reject remark, when present, plus both re-upload
            // buttons; any other status shows who uploaded it instead.
            if (orderDetail.order.status == 3) {
                if (!StringUtil.isNullOrEmpty(orderDetail.order.rejectRemark)) {
                    rellayRejectRemark.setVisibility(View.VISIBLE);
                    tvRejectRemark.setText(orderDetail.order.rejectRemark);
                }
                btnResign2.setVisibility(View.VISIBLE);
                btnResign1.setVisibility(View.VISIBLE);

            } else {
                tvUploader.setVisibility(!StringUtil.isNullOrEmpty(orderDetail.order.uploadedBy) ? View.VISIBLE : View.GONE);
                if (!StringUtil.isNullOrEmpty(orderDetail.order.uploadedBy)) {
                    tvUploader.setText(orderDetail.order.uploadedBy);
                    // The label is put in the selected state only when the uploader text contains
                    // 货主.
                    tvUploader.setSelected(orderDetail.order.uploadedBy.contains("货主"));
                }
            }

        } else {
            llSignContainer.setVisibility(View.GONE);
        }

        // Sets tip text and buttons by status; any status not matched here leaves the tip text
        // unchanged and both action buttons hidden.
        if (orderDetail.order.status == 1) { //运输中
            tvOrderTips.setText("运输中");
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText("上传回单");
            btnCancel.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == 2) {//回单已上传
            tvOrderTips.setText("回单已上传，请等待货主审核");
        } else if (orderDetail.order.status == 3) {//审核不通过
            tvOrderTips.setText(orderDetail.order.rejectRemark + "，请重新上传");
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText("重新上传回单");
            btnCancel.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == 4) {//待支付
            tvOrderTips.setText("待支付");
            llAmountContainer.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == 5) {//已支付
            tvOrderTips.setText("已支付");
            llAmountContainer.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == 55 || orderDetail.order.status == 57) {//支付中
            tvOrderTips.setText("支付中");
            llAmountContainer.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == -1) {//已取消
            tvOrderTips.setText("已取消");
        }
    }


    /**
     * ButterKnife routes every listed view id to this single click method.
     */
    @OnClick(value = {R.id.back_btn, R.id.commit_btn, R.id.btn_resign1, R.id.btn_resign2, R.id.cancel_btn,
            R.id.bulletin_detail_call_btn1, R.id.bulletin_detail_call_btn2,
            R.id.bulletin_detail_contact_address, R.id.bulletin_detail_receiver_address, R.id.user_sign_img})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
            // The first upload button and both re-upload buttons open the same signing screen,
            // passing the serialized order, its ids and the reOrder flag.
            case R.id.btn_resign1:
            case R.id.btn_resign2:
                if (orderDetail.order != null) {
                    Intent intent = getIntent(BulletinSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", orderDetail.order);
                    intent.putExtras(bundle);
                    intent.putExtra("orderId", orderDetail.order.id);
                    intent.putExtra("bulletinId", orderDetail.order.bulletinId);
                    intent.putExtra("reOrder", orderDetail.reOrder);
                    startActivity(intent);
                }
                break;
            case R.id.bulletin_detail_call_btn1:
                if (orderDetail != null && orderDetail.order != null) {
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                }
                break;
            case R.id.bulletin_detail_call_btn2:
                if (orderDetail != null && orderDetail.order != null) {
                    CommonUtil.callNumber(orderDetail.order.receivePhone, mActivity);
                }
                break;
            case R.id.bulletin_detail_contact_address:
                // Nothing happens until a detail has loaded, because the navigation needs its
                // coordinates and address.
                if (orderDetail == null || orderDetail.order == null) break;
                LayoutUtil.alertSheet(this, selectOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The index follows selectOptions: 0 and 1 launch the two map apps, and 2,
                        // the cancel entry, only dismisses the sheet because no branch matches it.
                        if (which == 0) {
                            setUpGaodeAppByMine(orderDetail.startLatitude, orderDetail.startLongitude, orderDetail.order.startAddress);
                        }
                        if (which == 1) {
                            setUpBaiduAPPByMine(orderDetail.startLatitude, orderDetail.startLongitude, orderDetail.order.startAddress);
                        }
                    }
                }).show();
                break;
            case R.id.bulletin_detail_receiver_address:
                // Same sheet as the start address, but it passes the end coordinates and end
                // address.
                if (orderDetail == null || orderDetail.order == null) break;
                LayoutUtil.alertSheet(this, selectOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            setUpGaodeAppByMine(orderDetail.endLatitude, orderDetail.endLongitude, orderDetail.order.endAddress);
                        }
                        if (which == 1) {
                            setUpBaiduAPPByMine(orderDetail.endLatitude, orderDetail.endLongitude, orderDetail.order.endAddress);
                        }
                    }
                }).show();
                break;

            case R.id.cancel_btn:
                // Opens the confirmation dialog; no request is sent until its confirm button is
                // pressed.
                getOrderCancel();
                break;
            case R.id.user_sign_img: {
                Intent intent = getIntent(ZoomImageActivity.class);
                // The image view sits inside the container that is only made visible when
                // receiptPath is non-empty.
                intent.putExtra("path", orderDetail.order.receiptPath);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Entry order defines the which values handled in the two address click listeners.
     */
    private String[] selectOptions = {"高德地图", "百度地图", "取消"};

    private void getOrderCancel() {
        // The dialog is captured by the confirm listener so that the reason is read at confirm
        // time, not when the dialog is built.
        UserCancelDeliveryOrderDialog mDialog = new UserCancelDeliveryOrderDialog(this);
        mDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // The dialog is closed before the request, and the remark goes through
                // JSONObject.quote, which adds the surrounding quotes and escapes inner quotes,
                // e.g. too "late" becomes "too \"late\"".
                dialog.cancel();
                if (!StringUtil.isNullOrEmpty(orderId)) {
                    showLoadingDialog();
                    ((BulletinDetailPresenter) mPresenter).ownerCancelOrder("{\"orderId\":\"" + orderId + "\",\"remark\":" + JSONObject.quote(mDialog.getReason()) + "}");
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity orderDetail) {
        // The dialog is hidden even when the response is null, but a null response leaves the
        // previous orderDetail and the views untouched.
        hideLoadingDialog();
        if (orderDetail != null) {
            this.orderDetail = orderDetail;
            initData();
        }
    }

    @Override
    public void responseCancelOrder(ResponseEntity t) {
        // Reloading the detail redraws the screen with the new status, and the RefreshMainEntity
        // posted on the default EventBus lets any subscriber elsewhere refresh its own data.
        ToastUtil.showToast("取消运单成功!");
        getOrderDetail();
        EventBus.getDefault().post(new RefreshMainEntity());
    }

    /**
     * Builds the route URI from the destination latitude, longitude and name, with the start
     * marked as the current position.
     */
    void setUpGaodeAppByMine(double lat, double lon, String name) {
        try {
            // The intent is parsed before the install check, so a malformed URI is caught below
            // and only printed, and nothing is launched.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=飞鱼行&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + name + "&dev=0&m=0&t=0");
            // The app is launched only if its package, com.autonavi.minimap, is found; otherwise a
            // toast is shown.
            if (isInstalled("com.autonavi.minimap")) {
                startActivity(intent); //启动调用
            } else {
                ToastUtil.showToast("没有安装高德地图");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开百度地图
     */
    void setUpBaiduAPPByMine(double lat, double lon, String name) {
        try {
            // This URI carries only the destination name and driving mode, and its intent:
            // fragment sets the bdapp scheme and targets package com.baidu.BaiduMap.
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" + name + "&mode=driving&src=飞鱼行#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // The package name checked here is the same one the parsed intent targets.
            if (isInstalled("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
            } else {
                ToastUtil.showToast("没有安装百度地图");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing 0 as flags requests only the basic package info; the returned value is discarded,
     * and only whether the lookup throws matters.
     */
    private boolean isInstalled(String packageName) {
        // The installed-check asks the package manager whether the package is installed. If
        // the check returns false, the map app is never launched and a toast is shown instead.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
