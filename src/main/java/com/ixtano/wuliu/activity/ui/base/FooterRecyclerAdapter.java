/*
 * Extends BaseRecyclerAdapter with one extra row after the items. While the list is empty nothing
 * is shown at all, not even the footer. The footer is a centred TextView built in code, not by
 * reflection, and its text is chosen from isLoadEnable each time the row is bound. The owning
 * screen is expected to set isLoadEnable and then cause a rebind.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.ArrayList;

/**
 * A paged list: below a non-empty list a footer row says whether more can be loaded.
 */
public class FooterRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Normal rows use view type 0, the default, so the base reflective path handles them.
     */
    private static final int TYPE_FOOTER = 1;

    /**
     * Set by the screen from the last page's answer: false once a page comes back empty.
     */
    public boolean isLoadEnable = true;

    public FooterRecyclerAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        super(new ArrayList<T>(), layoutId, holderClass);
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Three items give a count of 4, and the footer sits at position 3. An empty list gives 0,
        // so no lone footer appears.
        return mList.isEmpty() ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the position just past the last item.
        return position == mList.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            // The footer is 40dp high and fills the row's width.
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutUtil.dip2px(parent.getContext(), 40)));
            footer.setGravity(Gravity.CENTER);
            return new FooterHolder(footer);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The footer carries no item, so it must be handled before the base class calls getItem,
        // which would go out of bounds at this position.
        if (holder instanceof FooterHolder) {
            ((TextView) holder.mView).setText(isLoadEnable ? "上拉加载更多" : "没有更多了");
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Static and package-private. ButterKnife.bind in the base constructor finds nothing to bind
     * here.
     */
    static class FooterHolder extends BaseHolder<Object> {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
