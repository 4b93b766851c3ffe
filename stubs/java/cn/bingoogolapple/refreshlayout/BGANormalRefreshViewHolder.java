package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Stand-in for BGANormalRefreshViewHolder of the BGARefreshLayout-Android library, which no
 * registry serves.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
