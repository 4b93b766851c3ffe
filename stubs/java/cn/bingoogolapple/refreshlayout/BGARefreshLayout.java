package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for BGARefreshLayout of the BGARefreshLayout-Android library, which no registry serves.
 * Pull-down refresh is handed on to androidx SwipeRefreshLayout. Loading more is asked for when the
 * RecyclerView inside (the content child itself or one nested in it) is scrolled to its end.
 */
public class BGARefreshLayout extends SwipeRefreshLayout {

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mIsLoadingMore;
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A drag or fling that starts at the end asks too, also when nothing could move.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadingMore();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadingMore();
            }
        }
    };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
        findRecyclerView();
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    /**
     * Shows the spinner and asks the delegate to refresh. Ignored while a refresh is running, so
     * a delegate that calls beginRefreshing itself is not entered again.
     */
    public void beginRefreshing() {
        if (isRefreshing()) {
            return;
        }
        setRefreshing(true);
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        setRefreshing(false);
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
    }

    /**
     * Asks the delegate once for the next page; it is not asked again until endLoadingMore. A false
     * answer means nothing is loading, so the next scroll to the end asks again.
     */
    private void checkLoadingMore() {
        if (mIsLoadingMore || isRefreshing() || mDelegate == null || !mIsShowLoadingMoreView
                || mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || mRecyclerView.canScrollVertically(1)) {
            return;
        }
        mIsLoadingMore = true;
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        checkPulled(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        checkPulled(wasRefreshing);
    }

    /**
     * A pull released far enough (by touch, or by the RecyclerView's nested scroll) has just
     * started the spinner. The delegate is told at once rather than through OnRefreshListener,
     * which only runs when the spinner's animation ends.
     */
    private void checkPulled(boolean wasRefreshing) {
        if (wasRefreshing || !isRefreshing()) {
            return;
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        } else {
            setRefreshing(false);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || (mRecyclerView != null && mRecyclerView.canScrollVertically(-1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findRecyclerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findRecyclerView();
    }

    private void findRecyclerView() {
        RecyclerView found = null;
        for (int i = 0; i < getChildCount() && found == null; i++) {
            found = findRecyclerView(getChildAt(i));
        }
        if (found == mRecyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = found;
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface BGARefreshLayoutDelegate {
        /**
         * Pull-down or beginRefreshing; the delegate ends it with endRefreshing.
         */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * The content reached its end. True if a page is loading (ended with endLoadingMore),
         * false if there is nothing more to load.
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
