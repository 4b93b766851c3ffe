/*
 * Binds the view fields of a CommentBulletinListHolder to the child views of one row and clears
 * them again on request. The constructor looks up each view by resource id inside the given source
 * view and stores it directly into the holder's fields, so the holder can use them as soon as
 * construction returns. unbind nulls the same fields and drops the holder reference. It may run
 * only once per binding.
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
 * Implements ButterKnife's Unbinder so that owners can release the bound views through that
 * interface without knowing the holder type.
 */
public class CommentBulletinListHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set by the constructor and nulled by unbind, and that null is
     * how a repeated unbind is detected.
     */
    private CommentBulletinListHolder target;

    /**
     * Each lookup throws IllegalStateException, with the quoted field name in its message, if the
     * source has no child with that id or the child is of another type. A layout lacking any of
     * these ids therefore fails when the row is created, not later when a field is used.
     */
    public CommentBulletinListHolder_ViewBinding(CommentBulletinListHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        // The owner icon is bound as a Fresco SimpleDraweeView, so the layout's view with this id
        // must be that class or a subclass.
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
        // The actions container is looked up as a RelativeLayout. A view with this id of any other
        // type fails the lookup.
        target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", RelativeLayout.class);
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
        // The target is copied to a local and this.target is nulled before any field is cleared. A
        // second call then sees null and throws instead of clearing an already released holder.
        CommentBulletinListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's view fields are null, so any code on this holder that touches
        // them after unbind gets null.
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
