/*
 * The wheel is wheelSize rows tall, each row as high as the first item measured with its selected
 * text size. Top and bottom padding of wheelSize/2 rows lets the first and last items reach the
 * middle. During a scroll, refreshRows tracks the visible row nearest the middle and restyles rows
 * live; when the list goes idle, snapToMiddle scrolls that row exactly into place.
 * BaseWheelAdapter calls setupRow on every bound row, which brings the measured height and
 * selected style to new rows. mCurrentIndex is written by setSelection and by scrolling, and read
 * by setupRow and getSelectionItem.
 */
package com.ixtano.wuliu.activity.library.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtano.wuliu.activity.library.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * Wheel picker built on ListView. It shows wheelSize rows (odd) of equal height; the list is
 * padded by half the wheel above and below, so every item can scroll into the middle row, and
 * when scrolling stops the nearest row snaps into it. The middle item is the selection: its text
 * uses the selected colour and size, and setSelection(i) moves item i there.
 */
public class WheelView<T> extends ListView {

    public enum Skin {
        /** A light band behind the middle row. */
        Common,
        /** Two border lines above and below the middle row. */
        Holo,
        None
    }

    /**
     * Colours are ARGB ints, text sizes are in sp.
     */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF000000;
        public int holoBorderColor = 0xFFD6D6D6;
        /**
         * textSize is for the other rows; the larger selectedTextSize also sets the measured row
         * height.
         */
        public int textSize = 14;
        public int selectedTextSize = 16;
    }

    /**
     * Row height used until a first row can be measured, for example with no adapter or no items.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /**
     * Length in ms of the smooth scroll that centres the nearest row.
     */
    private static final int SNAP_DURATION = 200;

    private BaseWheelAdapter<T> mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = 3;
    /** Row height measured from the first row; 0 while unknown. */
    private int mItemH;
    /** Index of the item in the middle row. */
    private int mCurrentIndex;
    /** Last snap distance, so a snap that cannot move is not repeated forever. */
    private int mLastSnapDelta;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Drives the selection: each scroll step re-reads the middle row, a new finger drag clears the
     * last snap, and coming to rest starts a snap.
     */
    private final OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                // A new drag clears the guard, so the next stop may snap again, even by the same
                // distance as before.
                mLastSnapDelta = 0;
            } else if (scrollState == SCROLL_STATE_IDLE) {
                snapToMiddle();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Runs on every scroll step, so mCurrentIndex follows the finger, not only the settled
            // position.
            refreshRows();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // With no divider, wheelSize rows of mItemH fill the height exactly and the middle row
        // lines up with the padding.
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setCacheColorHint(Color.TRANSPARENT);
        // The rows above and below the middle one are drawn inside the padding.
        setClipToPadding(false);
        // Installed through the superclass method; snapping and selection tracking depend on this
        // listener staying in place.
        super.setOnScrollListener(mScrollListener);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        // A new adapter may have rows of a different height, so the height is measured again at
        // the next layout.
        mItemH = 0;
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    /**
     * Number of visible rows; odd, so that one row sits in the middle.
     */
    public void setWheelSize(int wheelSize) {
        // For example, 5 gives two rows of padding above and below and a total height of five
        // rows.
        mWheelSize = wheelSize;
        requestLayout();
    }

    /**
     * Gives the items to the adapter set by setWheelAdapter and selects the first one.
     */
    public void setWheelData(List<T> list) {
        if (mAdapter != null) {
            mAdapter.setData(list);
        }
        // Always goes back to item 0, even with an empty list or no adapter; getSelectionItem then
        // returns null.
        setSelection(0);
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        setBackgroundColor(style.backgroundColor);
        // Text sizes may change the row height: measure again and rebind every row.
        mItemH = 0;
        if (mAdapter != null) {
            // notifyDataSetChanged rebinds the rows and triggers a new layout, which reaches
            // onMeasure with mItemH at 0.
            mAdapter.notifyDataSetChanged();
        } else {
            requestLayout();
        }
        invalidate();
    }

    @Override
    public void setSelection(int position) {
        // Recorded before the ListView call, so rows bound during the layout that follows get the
        // selected style, and onMeasure can apply the selection again.
        mCurrentIndex = position;
        super.setSelection(position);
    }

    /**
     * Returns the item in the middle row, or null when the wheel is empty.
     */
    public T getSelectionItem() {
        if (mAdapter == null || mCurrentIndex < 0 || mCurrentIndex >= mAdapter.getCount()) {
            return null;
        }
        return mAdapter.getItem(mCurrentIndex);
    }

    /**
     * Called by BaseWheelAdapter for every row it binds: fixes the row height and styles its
     * text.
     */
    public void setupRow(View row, int position) {
        // While mItemH is still 0, the row keeps its own layout params; measureItemHeight relies
        // on this when it binds row 0.
        if (mItemH > 0) {
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            if (lp == null || lp.height != mItemH) {
                // New params are set only when the height differs, so recycled rows already at
                // mItemH keep their params.
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemH));
            }
        }
        // At bind time the style follows mCurrentIndex; during scrolls, refreshRows restyles rows
        // by their position on screen.
        styleText(row, position == mCurrentIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured lazily, once after each adapter or style change, and only when
        // there is an item to measure.
        if (mItemH == 0 && mAdapter != null && mAdapter.getCount() > 0) {
            mItemH = measureItemHeight();
        }
        int itemH = mItemH > 0 ? mItemH : dp(DEFAULT_ITEM_HEIGHT_DP);
        // With rows 120 px high and wheelSize 5, the padding is 120 × 2 = 240 px above and below
        // and the height 600 px; the middle row then spans 240 to 360, the area between the
        // paddings.
        int padding = itemH * (mWheelSize / 2);
        boolean paddingChanged = getPaddingTop() != padding || getPaddingBottom() != padding;
        if (paddingChanged) {
            setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        }
        // The parent's height constraint is ignored; the wheel is always exactly wheelSize rows
        // tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemH * mWheelSize, MeasureSpec.EXACTLY));
        if (paddingChanged) {
            // A pending selection was placed against the old padding: place it again.
            super.setSelection(mCurrentIndex);
        }
    }

    /**
     * Height of the first row with its text at the selected (larger) size.
     */
    private int measureItemHeight() {
        // Passing this as the parent makes BaseWheelAdapter call setupRow, which leaves the height
        // alone because mItemH is still 0.
        View row = mAdapter.getView(0, null, this);
        // Styled as selected, so the measured height leaves room for the larger text of the middle
        // row.
        styleText(row, true);
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The width is left unconstrained because only the measured height is used.
        row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        return row.getMeasuredHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        // The Common band is drawn before the rows so their text lies on top of it; setAlpha after
        // setColor replaces the colour's alpha with 0x55. The Holo lines are drawn after the rows,
        // and setColor there brings back the colour's own alpha.
        if (mSkin == Skin.Common) {
            mPaint.setColor(mStyle.holoBorderColor);
            mPaint.setAlpha(0x55);
            canvas.drawRect(0, top, getWidth(), bottom, mPaint);
        }
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            // At least one pixel thick.
            int line = Math.max(1, dp(1));
            mPaint.setColor(mStyle.holoBorderColor);
            canvas.drawRect(0, top, getWidth(), top + line, mPaint);
            canvas.drawRect(0, bottom - line, getWidth(), bottom, mPaint);
        }
    }

    /**
     * Index among the children of the row whose centre is nearest the middle of the wheel, or -1
     * when there are no children.
     */
    private int middleChild() {
        int middle = getHeight() / 2;
        int nearest = -1;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With a 600 px wheel the middle is 300; child centres at 260 and 380 give distances
            // 40 and 80, so the first child wins. Ties keep the earlier child, because only a
            // strictly smaller distance replaces it.
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < min) {
                min = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    /**
     * Takes the row in the middle as the selection and restyles the visible rows.
     */
    private void refreshRows() {
        int middle = middleChild();
        if (middle < 0) {
            return;
        }
        // Adding the first visible adapter position turns the child index into an adapter index;
        // the padding holds no children, so child 0 is an item.
        mCurrentIndex = getFirstVisiblePosition() + middle;
        for (int i = 0; i < getChildCount(); i++) {
            styleText(getChildAt(i), i == middle);
        }
    }

    private void snapToMiddle() {
        int middle = middleChild();
        if (middle < 0) {
            return;
        }
        View row = getChildAt(middle);
        // A positive delta means the row is below the middle, and scrolling by it moves the
        // content up until the row is centred.
        int delta = (row.getTop() + row.getBottom()) / 2 - getHeight() / 2;
        // If the last snap asked for this same distance and the row is still that far off, the
        // list could not move, for example at an end; the guard stops an endless chain of snaps,
        // each ending in another idle state.
        if (delta != 0 && delta != mLastSnapDelta) {
            mLastSnapDelta = delta;
            smoothScrollBy(delta, SNAP_DURATION);
        } else {
            // Reset after centring or giving up, so a later stop is free to snap again.
            mLastSnapDelta = 0;
        }
    }

    private void styleText(View row, boolean selected) {
        // The text may sit anywhere inside a custom row; the first TextView found is the one
        // styled.
        TextView textView = findTextView(row);
        if (textView == null) {
            return;
        }
        textView.setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mStyle.selectedTextSize : mStyle.textSize);
    }

    /**
     * Searches depth-first, children in order; a row with no TextView is left unstyled.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    private int dp(int value) {
        // Rounded to the nearest whole pixel, unlike the float version in CropImageView, because
        // row heights and padding are ints.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
