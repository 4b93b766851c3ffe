/*
 * Binds one DeliveryOrderEntity to a list row. FindDeliveryOrderListHolder reads an integer mode
 * from the row view's tag in init. setData then fills the route, vehicle, cargo and count texts;
 * in mode 1 it also shows a title banner and a status icon in place of the date. Taps are not
 * handled here: the row posts the entity itself and the call button posts a CallPhoneNumberEntity
 * on the default EventBus, so a subscriber elsewhere decides what to open or dial. The companion
 * _ViewBinding class fills the annotated view fields.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class FindDeliveryOrderListHolder extends BaseHolder<DeliveryOrderEntity> {

    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;

    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;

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

    @BindView(R.id.delivery_order_create_count)
    TextView tvOrderCreateCount;

    @BindView(R.id.delivery_order_successed_count)
    TextView tvOrderSuccessedCount;

    @BindView(R.id.delivery_order_status_icon)
    ImageView ivOrderStatus;

    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    /**
     * Display mode read from the R.id.tag_first tag. It stays 0 when the view has no such tag, and
     * only the value 1 changes what setData does.
     */
    private int type;

    public FindDeliveryOrderListHolder(View mView) {
        super(mView);
    }

    @Override
    public void init() {
        super.init();
        // The tag is converted with toString and Integer.parseInt, so a tag of "1" and an Integer
        // 1 both give 1. A non-numeric tag throws NumberFormatException.
        if (mView.getTag(R.id.tag_first) != null)
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
    }

    @Override
    public void setData(final DeliveryOrderEntity mData) {
        // Both views are reset first because rows are reused; without this, a row that once showed
        // a status icon would keep it after being rebound to another order.
        tvCreateDate.setVisibility(View.VISIBLE);
        ivOrderStatus.setVisibility(View.GONE);
        // Outside mode 1 the banner and the call button keep whatever visibility they already had,
        // because only this branch sets them.
        if(type == 1) {
            if (!StringUtil.isNullOrEmpty(mData.typeTitle)) {
                tvNew.setText(mData.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }
            btnCall.setVisibility(View.GONE);
            // Status 1, 111 or 1111 picks the send icon, and status 3 or 4 picks the accept icon;
            // either one replaces the date. Any other status leaves the date showing from the
            // reset above.
            if (mData.status == 1
                    || mData.status == 111
                    || mData.status == 1111) {

                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_send_icon);

            } else if (mData.status == 3
                    || mData.status == 4) {

                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_accept);
            }
        }

        // With no avatar the image view is cleared, so a reused row does not show the previous
        // row's avatar.
        FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        // Route text is only set when fullAddress is present; otherwise the views are cleared
        // so a reused row shows no stale text. Only the part before the first space is shown, e.g. "A B C" shows
        // "A".
        if (mData.startArea != null && !StringUtil.isNullOrEmpty(mData.startArea.fullAddress)) {
            tvStartingCity.setText(mData.startArea.areaName);
            tvStartingArea.setText(mData.startArea.fullAddress.split(" ")[0]);
        } else {
            tvStartingCity.setText("");
            tvStartingArea.setText("");
        }
        if (mData.endArea != null && !StringUtil.isNullOrEmpty(mData.endArea.fullAddress)) {
            tvEndingArea.setText(mData.endArea.fullAddress.split(" ")[0]);
            tvEndingCity.setText(mData.endArea.areaName);
        } else {
            tvEndingArea.setText("");
            tvEndingCity.setText("");
        }
        // Builds "length shape", using 不限 for a missing part. For example, carLength "9.6" with no
        // carShape gives "9.6 不限", and both missing gives "不限 不限".
        String cargoType = "";
        if (StringUtil.isNullOrEmpty(mData.carLength)) {
            cargoType += "" + "不限";
        } else {
            cargoType += mData.carLength;
        }
        if (StringUtil.isNullOrEmpty(mData.carShape)) {
            cargoType += " " + "不限";
        } else {
            cargoType += " " + mData.carShape;
        }
        tvCargoType.setText(cargoType);
        tvCreateDate.setText(mData.pastTime);
        tvCargoWeight.setText(mData.goodsType + " " + mData.weight + "吨");
        tvOrderCreateCount.setText("发货数：" + mData.orderCount);
        tvOrderSuccessedCount.setText("交易数：" + mData.carryCount);
        // Listeners are set on every bind, so the captured final mData is always the row's current
        // entity. The posted event is the DeliveryOrderEntity itself.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });

        // The button is hidden in mode 1 above, so it can only be tapped in other modes. The phone
        // number is wrapped in a CallPhoneNumberEntity and posted rather than dialed here.
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneNumberEntity mEventBus = new CallPhoneNumberEntity();
                mEventBus.phoneNumber = mData.contactPhone;
                EventBus.getDefault().post(mEventBus);
            }
        });
    }
}
