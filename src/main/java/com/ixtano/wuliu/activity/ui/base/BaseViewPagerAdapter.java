/*
 * Base ViewPager adapter. Subclasses build each page in getView from an item of the live list
 * returned by getDataList. Each page view is added to the container when it is made and removed
 * when it is destroyed. Because every page reports that its position is unknown,
 * notifyDataSetChanged destroys and rebuilds all pages.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made by getView from a data list; a data change rebuilds the pages.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    protected LayoutInflater inflater;
    /**
     * getDataList hands out this same list; callers change it and then call notifyDataSetChanged.
     */
    private List<T> dataList = new ArrayList<>();

    public BaseViewPagerAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public abstract View getView(int position, View convertView, ViewGroup collection);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // convertView is always null here, so getView must inflate a new view every time.
        View view = getView(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so a plain identity
        // check is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every current page on notifyDataSetChanged, which is
        // how a changed list gets rebuilt.
        return POSITION_NONE;
    }
}
