/*
 * Binds each item in the wheel's list to a plain centred TextView, creating the view once and
 * reusing it when the list recycles it. The wheel then fixes the row's height and styles its text.
 */
package com.ixtano.wuliu.activity.library.wheelview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * Wheel adapter whose rows show String.valueOf(item) centred in a single line.
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {

    /**
     * Used to create the row TextViews and to read the display density.
     */
    private Context mContext;

    public ArrayWheelAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected View BindView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view is cast straight to TextView, which holds because this adapter creates
        // every row it returns.
        if (convertView == null) {
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The vertical padding gives every row the same height around one line of text.
            int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density + 0.5f);
            // At density 3, 10 × 3 + 0.5 = 30.5 is truncated to 30 px of padding on each side.
            textView.setPadding(padding, padding, padding, padding);
        } else {
            textView = (TextView) convertView;
        }
        // String.valueOf shows a null item as the text "null" instead of failing.
        textView.setText(String.valueOf(mList.get(position)));
        return textView;
    }
}
