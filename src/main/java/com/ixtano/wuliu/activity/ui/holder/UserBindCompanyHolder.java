/*
 * Fills one row of the logistics company list from a CompanyEntity: a fixed-size row, an avatar
 * through FrescoUtil, a rating and two text lines. Tapping the row posts the entity on the default
 * EventBus.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * 物流公司
 */
public class UserBindCompanyHolder extends BaseHolder<CompanyEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.user_bind_company_icon)
    SimpleDraweeView ivIcon;//公司头像
    @BindView(R.id.user_bind_company_ratingbar)
    RatingBar ratingBar;//评分控件
    @BindView(R.id.user_bind_company_name)
    TextView tvCompanyName;
    @BindView(R.id.user_bind_company_car_info)
    TextView tvCompanyCarInfo;
    @BindView(R.id.user_bind_company_order_count)
    TextView tvCompanyOrderCount;//公司订单数量
    public UserBindCompanyHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final CompanyEntity mData) {
        // Width is the screen width and height is 100 dp converted by LayoutUtil.dip2px, set again
        // on every bind.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 100));
        rellayItem.setLayoutParams(params);
        FrescoUtil.loadUrl(mData.avatarFile, ivIcon);
        ratingBar.setRating(mData.evaluation);
        // name is shown in tvCompanyCarInfo and contactName in tvCompanyName.
        tvCompanyCarInfo.setText(mData.name);
        tvCompanyName.setText(mData.contactName);
        // The listener captures the final mData, so a tap posts the entity from the latest bind;
        // subscribers receive the CompanyEntity object itself.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(mData);

            }
        });
    }
}
