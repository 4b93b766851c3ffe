/*
 * Shows a followed owner's avatar, contact name, phone and rating in a row and reports taps
 * through the default EventBus instead of handling them. A row tap posts the CompanyEntity itself,
 * and a delete tap posts it wrapped in DeleteFollowOwnerEntity, so subscribers tell the two
 * actions apart by event type.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteFollowOwnerEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class UserFollowOwnerHolder extends BaseHolder<CompanyEntity> {

    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivOwnerIcon;

    @BindView(R.id.delivery_order_detail_publish_issuer_name)
    TextView tvOwnerName;

    @BindView(R.id.delivery_order_detail_publish_issuer_phone)
    TextView tvOwnerPhone;

    @BindView(R.id.delivery_order_detail_publish_issuer_ratingbar)
    RatingBar ratingBar;

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    @BindView(R.id.delete_btn)
    TextView btnDelete;


    public UserFollowOwnerHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final CompanyEntity mData) {
        // The row is forced to full screen width and a fixed 80dp height on each bind, replacing
        // whatever layout params it had.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(params);
        FrescoUtil.loadUrl(mData.avatarFile, ivOwnerIcon);

        tvOwnerName.setText(mData.contactName);
        tvOwnerPhone.setText(mData.contactPhone);
        // The rating bar shows half the stored evaluation, e.g. an evaluation of 8 gives 4 stars.
        ratingBar.setRating(mData.evaluation / 2);

        rellayItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(mData);
            }

        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeleteFollowOwnerEntity(mData));
            }
        });


    }
}
