/*
 * Shows one cell of an image picker grid. Position 0 shows a camera icon, and other positions load
 * a local file through Fresco. A tap stores the cell's current adapter position as the
 * ImageEntity's id and posts that entity on the default EventBus.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ImageEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class SelectImageAdapterHolder extends BaseHolder<ImageEntity> {

    @BindView(R.id.select_image_photo)
    SimpleDraweeView ivImage;

    public SelectImageAdapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ImageEntity mData) {
        // The cast requires the image's parent to be a FrameLayout. The width and height are both
        // a third of the screen width; for example, 1080 px gives 360 px squares.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
        layoutParams.width = LayoutUtil.getSreenWidth(mContext) / 3;
        layoutParams.height = LayoutUtil.getSreenWidth(mContext) / 3;
        ivImage.setLayoutParams(layoutParams);

        // Position 0 always shows the camera icon, whatever path mData holds.
        if (getAdapterPosition() == 0) {
            ivImage.setImageResource(R.drawable.select_image_camera_icon);
        } else {
            FrescoUtil.loadUrl("file://" + mData.getPath(), ivImage);
        }
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not at bind time, so it reflects any move
                // since binding. It is written into mData before posting so that subscribers can
                // tell which cell was tapped, with 0 meaning the camera cell.
                mData.setId(getAdapterPosition());
                EventBus.getDefault().post(mData);
            }
        });
    }
}
