/*
 * Pages through a list of local images. Each page loads an entity's file path into a drawee view
 * through FrescoUtil, and inflated pages are reused through a holder stored in the view's tag.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ImageEntity;
import com.ixtano.wuliu.activity.ui.base.BaseViewPagerAdapter;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片预览Adapter
 */
public class ImagePreviewAdapter extends BaseViewPagerAdapter<ImageEntity> {

	public ImagePreviewAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup collection) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_item_select_image_preview, null);
			// The holder's constructor sets itself as the view's tag, so the new instance does not
			// need to be kept here.
			new ViewHolder(convertView);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		String path = "file://" + getDataList().get(position).getPath();
		FrescoUtil.loadUrl(path, viewHolder.ivImage);
		return convertView;
	}

	private class ViewHolder {

		public SimpleDraweeView ivImage;

		public ViewHolder(View convertView) {
			ivImage = (SimpleDraweeView) convertView.findViewById(R.id.list_item_image);
			convertView.setTag(this);
		}
	}
}
