/*
 * Fills one bulletin-order list row from a BulletinOrderEntity and wires its taps. setData writes
 * the route, cargo, price and status text, then picks between the sign button (btnAction) and a
 * second button (layunBtn) from addOrderType, status and isStart. Row and sign taps open the
 * detail or sign screen only when the UserSp auth check passes. A layunBtn tap runs updateSdk,
 * which sends a status update and records the order in requestedModel. The holder is its own
 * callback, so responseSuccess with code 10 then starts LocationOpenApi for that order and swaps
 * the buttons back.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * user bulletin order list holder
 */
public class UserBulletinListHolder extends BaseHolder<BulletinOrderEntity> implements MyCallBackListener {

    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;

    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;

    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;

    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;

    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;

    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;

    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;

    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;

    @BindView(R.id.delivery_order_list_sum_price)
    TextView tvSumPrice;

    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    @BindView(R.id.delivery_order_list_reject_remark)
    TextView tvRejectRemark;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ll_actions)
    RelativeLayout llActions;

    @BindView(R.id.btn_action)
    TextView btnAction;

    @BindView(R.id.btn_view)
    TextView btnView;

    @BindView(R.id.tv_car_no)
    TextView tvCarNo;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_distance)
    TextView tvTransDistance;

    @BindView(R.id.tv_uploader)
    TextView tvUploader;

    @BindView(R.id.btn_layun_action)
    TextView layunBtn;


    /**
     * Order most recently passed to setData; updateSdk sends its id, and responseSuccess compares
     * the requested order with it to tell whether the row was rebound before the reply arrived.
     */
    BulletinOrderEntity model;

    /**
     * Order whose status update was last sent by updateSdk.
     */
    private BulletinOrderEntity requestedModel;

    public UserBulletinListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Each call replaces all three click listeners, so the handlers always act on the order now
     * shown. model is stored first so that a later updateSdk sends this order. startArea and
     * endArea are dereferenced directly, so a null area throws NullPointerException.
     */
    @Override
    public void setData(final BulletinOrderEntity mData) {
        model = mData;
        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);

        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());

        tvCargoType.setText(mData.goodsType);
        tvTransDistance.setText(mData.getTransDistanceStr());
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);

        // Weight and specs are concatenated with no separator, e.g. 20 and t give 20t.
        tvCargoWeight.setText(mData.weight + mData.specs);

        tvCreateDate.setText(mData.createDt);

        tvCompany.setText("￥" + mData.unitPrice);

        // renderStatus must run before the branch below, because that branch may hide btnAction
        // after renderStatus has shown it.
        renderStatus(mData.status);
        // layunBtn appears only for addOrderType 1 in status 1 with isStart 1 or -1, and then
        // replaces btnAction; isStart 0 hides layunBtn and leaves btnAction as renderStatus set
        // it. Every other path also hides layunBtn, so a reused row never keeps it from an earlier
        // order.
        if (mData.addOrderType == 1 && mData.status == 1) {
            if (mData.isStart == 1 || mData.isStart == -1) {
                layunBtn.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.GONE);
            } else {
                layunBtn.setVisibility(View.GONE);
            }
        } else {
            layunBtn.setVisibility(View.GONE);
        }

        rellayItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Navigation happens only when checkAuth returns true; otherwise the tap does
                // nothing here.
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                }
            }

        });

        btnAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserSp.sharedInstance().checkAuth()) {
                    // The sign screen gets the whole order serialized under order, plus its id,
                    // bulletinId and reOrder as separate extras.
                    Intent intent = new Intent(mContext, BulletinSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    intent.putExtras(bundle);
                    intent.putExtra("orderId", mData.id);
                    intent.putExtra("bulletinId", mData.bulletinId);
                    intent.putExtra("reOrder", mData.reOrder);
                    mContext.startActivity(intent);
                }
            }

        });

        layunBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSdk();
            }
        });
    }


    /**
     * Does nothing when no order is bound or its id is null or empty. Otherwise it queues an
     * asynchronous updateStatus call with the id and status 0, and request code 10 routes the
     * reply to responseSuccess. requestedModel is set before the call is queued so the reply finds
     * it; each further tap queues another request and overwrites it.
     */
    public void updateSdk() {
        if (model != null && !StringUtil.isNullOrEmpty(model.id)) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", model.id);
            params.put("status", 0);
            requestedModel = model;

            CommonUtil.getService().updateStatus(params).enqueue(new NewMyCallback(10, this));
        }
    }


    /**
     * Only request code 10 is handled. The shipping note is built from the order that was sent in
     * updateSdk, even if the holder was rebound meanwhile.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        if (requestCode == 10) {
            // This local shadows the field; the check further down compares it with this.model to
            // detect a rebind.
            BulletinOrderEntity model = requestedModel;
            if (model != null) {
                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                //运单号（货源的单号）
                shippingNoteInfo.setShippingNoteNumber(model.orderNo);
                //子段号，固定位"0000"
                shippingNoteInfo.setSerialNumber("0000");
                //起始地点（省级编码）
                shippingNoteInfo.setStartCountrySubdivisionCode(String.valueOf(model.startArea.pcode));
                //结束地点,省级编码
                shippingNoteInfo.setEndCountrySubdivisionCode(String.valueOf(model.endArea.pcode));

                // The note travels in a one-element array, and both result callbacks are empty, so
                // the row shows nothing about whether the start succeeded.
                ShippingNoteInfo[] shippingNoteInfos = {shippingNoteInfo};
                LocationOpenApi.start(mContext, shippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });

            }
            // Swaps the buttons back only while the row still shows the updated order, so it
            // reverts to the sign action after a successful status update.
            if (model == this.model) {
                btnAction.setVisibility(View.VISIBLE);
                layunBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On failure nothing changes: the buttons keep their current visibility and requestedModel
     * keeps the order that was sent.
     */
    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {

    }

    /**
     * btnAction is visible only for statuses 1 and 3. Statuses 4, 55 and 57 share the same label;
     * any code not listed clears the label.
     */
    private void renderStatus(int orderStatus) {
        // For example, status 3 shows btnAction while status 2 or 5 hides it.
        if (orderStatus == 1 || orderStatus == 3) {
            btnAction.setVisibility(View.VISIBLE);

        } else {
            btnAction.setVisibility(View.GONE);
        }

        if (orderStatus == 1) {
            tvStatus.setText("运输中");
        } else if (orderStatus == 2) {
            tvStatus.setText("待审核");
        } else if (orderStatus == 3) {
            tvStatus.setText("回单被拒");
        } else if (orderStatus == 4) {
            tvStatus.setText("待支付");
        } else if (orderStatus == 5) {
            tvStatus.setText("已支付");
        } else if (orderStatus == 55 || orderStatus == 57) {
            tvStatus.setText("待支付");
        } else if (orderStatus == -1) {
            tvStatus.setText("已取消");
        } else {
            // Clearing the text keeps a reused row from showing the previous order's label.
            tvStatus.setText("");
        }
    }
}
