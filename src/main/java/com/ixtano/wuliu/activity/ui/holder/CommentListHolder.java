/*
 * Fills one comment row from a CommentItemEntity: the star rating, commenter name and phone,
 * comment text, order number, creation time and avatar.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CommentItemEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommentListHolder extends BaseHolder<CommentItemEntity>{

    @BindView(R.id.icon)
    SimpleDraweeView icon;
    @BindView(R.id.lb_name)
    TextView lbName;
    @BindView(R.id.lb_phone)
    TextView lbPhone;
    @BindView(R.id.comment_rating)
    RatingBar commentRating;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_time)
    TextView orderTime;

    public CommentListHolder(View v) {
        super(v);
    }

    /**
     * Only delegates to BaseHolder.init and adds no setup of its own.
     */
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(CommentItemEntity data) {
        // A null entity leaves the whole row untouched, including the avatar.
        if (data != null){
            // The rating is applied for every non-null entity, unlike the texts below, so it never
            // carries over from a previously shown entity.
            commentRating.setRating(data.level);
            // Each text is written only when its value is non-empty. For a null or empty value the
            // view keeps whatever text it held before.
            if (!StringUtil.isNullOrEmpty(data.memberName)) {
                lbName.setText(data.memberName);
            }
            if (!StringUtil.isNullOrEmpty(data.content)) {
                commentContent.setText(data.content);
            }
            if (!StringUtil.isNullOrEmpty(data.orderNo)) {
                // The order number follows a fixed label, e.g. orderNo "A100" is shown as that
                // label followed by A100.
                orderNo.setText("订单号："+data.orderNo);
            }
            if (!StringUtil.isNullOrEmpty(data.createDt)) {
                orderTime.setText(data.createDt);
            }
            if (!StringUtil.isNullOrEmpty(data.phone)) {
                lbPhone.setText(data.phone);
            }

            // With no URL the avatar is cleared, so a reused row does not keep the old image.
            FrescoUtil.loadUrl(data.avatar, icon);

        }
    }
}
