/*
 * Holds the item list shared by all wheel adapters and sends every bound row through
 * WheelView.setupRow, so the wheel controls row height and selected styling. Subclasses only build
 * the row views.
 */
package com.ixtano.wuliu.activity.library.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a WheelView: holds the items in mList and leaves only the row view to subclasses.
 * Rows returned by BindView are handed to the wheel, which fixes their height and styles their
 * text as selected or not.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    /**
     * Replaces the items; null is taken as an empty list.
     */
    public void setData(List<T> list) {
        // The given list is kept, not copied, so later changes to it appear after the next
        // notifyDataSetChanged.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = BindView(position, convertView, parent);
        // This step runs only when the parent is a WheelView; measureItemHeight passes the wheel
        // itself as the parent, so its test row goes through it too.
        if (parent instanceof WheelView) {
            ((WheelView<?>) parent).setupRow(view, position);
        }
        return view;
    }

    protected abstract View BindView(int position, View convertView, ViewGroup parent);
}
