/*
 * Gives the find-delivery list an 8dp gap, rounded to pixels, below every card and above only the
 * first.
 */
package com.ixtano.wuliu.activity.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cargo cards of the find-delivery list: 8dp above the first card and 8dp below
 * every card, so each card stands apart from the filter bar and from its neighbours.
 */
public class FindDeliveryDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // dp to pixels, rounded to nearest: at density 2.75, 8 × 2.75 + 0.5 = 22.5, which
        // truncates to 22px.
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density + 0.5f);
        // Only adapter position 0 gets a top gap. Any other position, including NO_POSITION for a
        // view being removed, gets none.
        int top = parent.getChildAdapterPosition(view) == 0 ? gap : 0;
        outRect.set(0, top, 0, gap);
    }
}
