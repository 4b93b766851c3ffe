/*
 * Fills one row of a shop's product file list from a ShopProductEntity: setData sizes the row,
 * writes the product name and points, and loads the first file's picture into the icon. The view
 * fields are assigned by ShopDetailFileListHolder_ViewBinding, and mContext is inherited from
 * BaseHolder, so setData needs both in place before it runs.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 文件列表holder
 */
public class ShopDetailFileListHolder extends BaseHolder<ShopProductEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.shop_detail_file_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.shop_detail_file_name)
    TextView tvFileName;
    @BindView(R.id.shop_detail_file_price)
    TextView tvFilePrice;

    public ShopDetailFileListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(ShopProductEntity entity) {
        // Each bind resets the row to the full screen width and a fixed 77 dp height, converted to
        // pixels by LayoutUtil.dip2px, replacing whatever layout params the row had.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 77));
        rellayItem.setLayoutParams(params);
        tvFileName.setText(entity.productName);
        // Concatenating with an empty string converts points to a String, so setText shows the
        // value itself.
        tvFilePrice.setText(entity.points + "");
        // Only the first file gives the icon, and only when it has a path; otherwise the recycled
        // view is cleared of the image it showed last.
        if (entity.files != null && entity.files.size() > 0 && !StringUtil.isNullOrEmpty(entity.files.get(0).filePath))
            FrescoUtil.loadUrl(entity.files.get(0).filePath, ivIcon);
        else
            ivIcon.setImageURI((Uri) null);
    }
}
