/*
 * Fills one row of the feedback history list from a FeedbackHistoryListEntity and opens its detail
 * screen on tap. setData shows or hides the type label and writes the feedback text, the first
 * reply and the creation time. The image area is shown only when an image URL exists. A tap on the
 * row starts FeedbackDetailActivity with the entry's id under "feedId".
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedbackHistoryHolder extends BaseHolder<FeedbackHistoryListEntity> {

    @BindView(R.id.item_cell)
    RelativeLayout itemCell;
    @BindView(R.id.complaint_type)
    TextView complaintType;
    @BindView(R.id.complaint_order_no)
    TextView complaintOrderNo;
    @BindView(R.id.complaint_content)
    TextView complaintContent;
    @BindView(R.id.complaint_time)
    TextView complaintTime;
    @BindView(R.id.image_content)
    SimpleDraweeView imageContent;
    @BindView(R.id.image_cover)
    RelativeLayout imageCover;

    public FeedbackHistoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final FeedbackHistoryListEntity mData) {
        super.setData(mData);
        // GONE rather than INVISIBLE, so an entry with no type takes no space for the label. The
        // label is made visible again for entries that have one.
        if (StringUtil.isNullOrEmpty(mData.feedbackTypeStr)) {
            complaintType.setVisibility(View.GONE);
        } else {
            complaintType.setVisibility(View.VISIBLE);
            complaintType.setText(mData.feedbackTypeStr);
        }
        // The next three text fields are cleared when no value exists, so a recycled row does not
        // keep stale text from an earlier item.
        if (!StringUtil.isNullOrEmpty(mData.feedbackContent)) {
            complaintOrderNo.setText(mData.feedbackContent);
        } else {
            complaintOrderNo.setText("");
        }
        // Cleared first so the field stays blank when the reply list is null or empty, or when the
        // first reply has no content. Only the first reply is ever read, so a list whose first
        // reply is empty shows nothing even if the second has text.
        complaintContent.setText("");
        if (mData.feedbackReplyDtoList != null && mData.feedbackReplyDtoList.size() > 0) {
            if (!StringUtil.isNullOrEmpty(mData.feedbackReplyDtoList.get(0).replyContent)) {
                complaintContent.setText(mData.feedbackReplyDtoList.get(0).replyContent);
            }
        }

        if (!StringUtil.isNullOrEmpty(mData.createDt)) {
            complaintTime.setText(mData.createDt);
        } else {
            complaintTime.setText("");
        }

        if (StringUtil.isNullOrEmpty(mData.additionalImgUrl)) {
            // Hiding the cover hides the image with it. The image view itself is not reset on this
            // path.
            imageCover.setVisibility(View.GONE);
        } else {
            imageCover.setVisibility(View.VISIBLE);
            FrescoUtil.loadUrl(mData.additionalImgUrl, imageContent);
        }

        itemCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(mContext, FeedbackDetailActivity.class);
                intent.putExtra("feedId", mData.id);
                mContext.startActivity(intent);

            }
        });
    }
}
