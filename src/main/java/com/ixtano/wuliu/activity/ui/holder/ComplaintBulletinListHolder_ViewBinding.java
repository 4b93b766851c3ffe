/*
 * Binds ComplaintBulletinListHolder's view fields to the child views of one row by resource id and
 * clears them on request. The holder's setData and renderStatus rely on these fields being set.
 * After unbind the fields are null and the binding cannot be used again.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder, giving owners one call to release every bound view of the
 * holder.
 */
public class ComplaintBulletinListHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It stays non-null from construction until the first unbind, which nulls
     * it.
     */
    private ComplaintBulletinListHolder target;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws
     * IllegalStateException naming the field. The whole set, including views that setData never
     * touches, must exist in the row layout.
     */
    public ComplaintBulletinListHolder_ViewBinding(ComplaintBulletinListHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        // The owner icon must be a SimpleDraweeView, because setData loads the avatar into it
        // through FrescoUtil.
        target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
        target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
        target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
        target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
        target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
        target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
        target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_company, "field 'tvCompany'", TextView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_sum_price, "field 'tvSumPrice'", TextView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The actions container is bound as a RelativeLayout, so the layout's view with this id
        // must be that type.
        target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", RelativeLayout.class);
        // The action and view buttons are bound as TextViews. setData attaches their click
        // listeners, so both ids must resolve to clickable views in the row.
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
        target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTransDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTransDistance'", TextView.class);
        target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tvUploader'", TextView.class);
        target.tvRejectRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_reject_remark, "field 'tvRejectRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local and nulling the field first marks the binding as
        // released. A second unbind then throws instead of running on a cleared holder.
        ComplaintBulletinListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is nulled in turn. Afterwards the holder keeps no references to the
        // row's views, and any later access to them gets null.
        target.rellayItem = null;
        target.ivOwnerIcon = null;
        target.tvStartingArea = null;
        target.tvStartingCity = null;
        target.tvEndingArea = null;
        target.tvEndingCity = null;
        target.tvCargoType = null;
        target.tvCargoWeight = null;
        target.tvCreateDate = null;
        target.tvLoadTime = null;
        target.tvCompany = null;
        target.tvSumPrice = null;
        target.btnCall = null;
        target.tvOrderNo = null;
        target.tvStatus = null;
        target.llActions = null;
        target.btnAction = null;
        target.btnView = null;
        target.tvCarNo = null;
        target.ivCover = null;
        target.tvTransDistance = null;
        target.tvUploader = null;
        target.tvRejectRemark = null;
    }
}
