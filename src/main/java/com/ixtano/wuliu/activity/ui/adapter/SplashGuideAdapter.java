/*
 * Shows a fixed set of three splash guide pages. No data list is used, which is why the item type
 * is Void, and each page displays one drawable resource chosen by its position.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseViewPagerAdapter;

public class SplashGuideAdapter extends BaseViewPagerAdapter<Void> {

	/**
	 * Array order is page order, and its length must equal getCount or getView indexes past the
	 * end.
	 */
	private int[] drawableResources = {R.drawable.splash_guide_image1, R.drawable.splash_guide_image2,
			R.drawable.splash_guide_image3};

	public SplashGuideAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public int getCount() {
		// This is fixed, independent of any data list, and matches the three drawables above.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup collection) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_splash_guide_viewpager, null);
			new ViewHolder(convertView);
		}
		// The tag was set by the ViewHolder constructor when the page was inflated.
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.ivImage.setImageResource(drawableResources[position]);
		return convertView;
	}

	private class ViewHolder {

		public ImageView ivImage;

		public ViewHolder(View convertView) {
			ivImage = (ImageView) convertView.findViewById(R.id.splash_guide_image);
			convertView.setTag(this);
		}
	}
}
