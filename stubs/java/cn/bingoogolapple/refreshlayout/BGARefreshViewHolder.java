package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Stand-in for BGARefreshViewHolder of the BGARefreshLayout-Android library, which no registry
 * serves. Here it only tells BGARefreshLayout whether loading more is enabled; the spinner is
 * SwipeRefreshLayout's own.
 */
public abstract class BGARefreshViewHolder {

    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }
}
