/*
 * Shows one message of a feedback conversation: who wrote it, its text, its time and an optional
 * attached image. setData picks the speaker label from replyPeople and loads or clears the image.
 * A tap on the image opens ZoomImageActivity with the image URL.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryItemEntity;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedbackDetailHolder extends BaseHolder<FeedbackHistoryItemEntity> {

    @BindView(R.id.reply_type)
    TextView replyType;
    @BindView(R.id.reply_content)
    TextView feedContent;
    @BindView(R.id.replay_time)
    TextView feedTime;
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;

    public FeedbackDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final FeedbackHistoryItemEntity mData) {
        super.setData(mData);
        // A replyPeople of 0 is shown as "答" on the system-styled badge. Any other value, such as
        // 1 or -1, is shown as "我" on the other badge.
        if (mData.replyPeople == 0) {
            replyType.setText("答");
            replyType.setBackgroundResource(R.drawable.em_shape_system);
        } else {
            replyType.setText("我");
            replyType.setBackgroundResource(R.drawable.em_shape);
        }

        feedContent.setText(mData.replyContent);
        feedTime.setText(mData.createDt);
        // The image loads only when both the name and the URL are present. Otherwise the view
        // is cleared of whatever a recycled row last showed.
        if (!StringUtil.isNullOrEmpty(mData.additionalImg) && !StringUtil.isNullOrEmpty(mData.additionalImgUrl)) {
            FrescoUtil.loadUrl(mData.additionalImgUrl, adviceImg);
        } else {
            // The cast picks the Uri overload of setImageURI, since a bare null would match both
            // the Uri and String versions.
            adviceImg.setImageURI((Uri) null);
        }

        // The listener is installed whether or not an image loaded, and the activity receives the
        // URL under the key "path".
        adviceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(mContext, ZoomImageActivity.class);
                intent.putExtra("path", mData.additionalImgUrl);
                mContext.startActivity(intent);
            }
        });
    }
}
