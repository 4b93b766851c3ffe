/*
 * Adds a fixed bottom offset, converted from dp, under every row of the list it is attached to.
 */
package com.ixtano.wuliu.activity.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 10dp gap below every row of a vertical list (feedback and complaint lists).
 */
public class OrderListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // The value is rounded to the nearest pixel: at density 1.5, 10 × 1.5 + 0.5 = 15.5, which
        // becomes 15px.
        outRect.set(0, 0, 0, (int) (10 * density + 0.5f));
    }
}
