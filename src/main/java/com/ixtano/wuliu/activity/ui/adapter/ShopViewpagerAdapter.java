/*
 * Feeds a banner pager of scroll images. Each page loads the entity's imgUrl into a drawee view.
 * When the entity has a body, tapping the image posts a WebViewEntity whose url is that body on
 * the default EventBus for a subscriber to handle. Pages are reused through a holder stored in the
 * view's tag.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ScrollViewImageEntity;
import com.ixtano.wuliu.activity.db.eventbus.WebViewEntity;
import com.ixtano.wuliu.activity.ui.base.BaseViewPagerAdapter;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class ShopViewpagerAdapter extends BaseViewPagerAdapter<ScrollViewImageEntity> {

	public ShopViewpagerAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup collection) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_shop_scrollview, null);
			// The holder's constructor stores itself as the tag, which the getTag call below
			// relies on.
			new ViewHolder(convertView);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		// An empty image URL clears the view's current image, which may come from an earlier item.
		FrescoUtil.loadUrl(getDataList().get(position).imgUrl, viewHolder.ivImage);
		// The click listener is set only when body is present; otherwise any earlier listener is
		// cleared.
		if (!StringUtil.isNullOrEmpty(getDataList().get(position).body)) {
			// body is read again at tap time through the captured position, so the posted url
			// reflects the list's content when tapped, not when bound.
			viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebViewEntity webViewEntity = new WebViewEntity();
					webViewEntity.url = getDataList().get(position).body;
					// The adapter opens nothing itself; only subscribers to WebViewEntity on the
					// default bus act on it.
					EventBus.getDefault().post(webViewEntity);
				}
			});
		} else {
			viewHolder.ivImage.setOnClickListener(null);
		}
		return convertView;
	}

	private class ViewHolder {

		public SimpleDraweeView ivImage;

		public ViewHolder(View convertView) {
			ivImage = (SimpleDraweeView) convertView.findViewById(R.id.shop_scrollview_image);
			convertView.setTag(this);
		}
	}
}
