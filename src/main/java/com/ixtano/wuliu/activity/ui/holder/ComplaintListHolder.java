/*
 * Fills one complaint row from a ComplaintItemEntity and opens that complaint's detail screen when
 * the row is tapped. The type label and the attached-image area are shown or hidden for each
 * entity. The order number, content and time are written only when present.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplaintListHolder extends BaseHolder<ComplaintItemEntity> {

    @BindView(R.id.item_cell)
    RelativeLayout itemCell;
    @BindView(R.id.complaint_type)
    TextView complaintType;
    @BindView(R.id.complaint_order_no)
    TextView complaintOrderNo;
    @BindView(R.id.complaint_time)
    TextView complaintTime;
    @BindView(R.id.complaint_content)
    TextView complaintContent;
    @BindView(R.id.image_cover)
    RelativeLayout imageCover;
    @BindView(R.id.image_content)
    SimpleDraweeView imageContent;

    public ComplaintListHolder(View v) {
        super(v);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ComplaintItemEntity mData) {
        // Only the type label toggles visibility. The texts below are simply left unchanged when
        // their value is empty.
        if (!StringUtil.isNullOrEmpty(mData.complaintTypeStr)) {
            complaintType.setVisibility(View.VISIBLE);
            complaintType.setText(mData.complaintTypeStr);
        } else {
            complaintType.setVisibility(View.GONE);
        }
        if (!StringUtil.isNullOrEmpty(mData.orderNo)) {
            // The order number follows a fixed label, e.g. "A1" is shown as that label followed by
            // A1.
            complaintOrderNo.setText("运单号：" + mData.orderNo);
        }
        if (!StringUtil.isNullOrEmpty(mData.complaintContent)) {
            complaintContent.setText(mData.complaintContent);
        }
        if (!StringUtil.isNullOrEmpty(mData.createDt)) {
            complaintTime.setText(mData.createDt);
        }
        // Whether the image area shows depends on additionalImg, but the picture itself is loaded
        // from additionalImgFile.
        if (!StringUtil.isNullOrEmpty(mData.additionalImg)) {
            imageCover.setVisibility(View.VISIBLE);
            FrescoUtil.loadUrl(mData.additionalImgFile, imageContent);
        } else {
            imageCover.setVisibility(View.GONE);
        }
        // This tap opens the detail screen without any auth check, passing the complaint id under
        // "id". The listener is replaced on every setData call.
        itemCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext , ComplainDetailActivity.class);
                mIntent.putExtra("id" , mData.id);
                mContext.startActivity(mIntent);
            }
        });
    }
}
