package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Switch view of MaterialDesignLibrary (com.gc.materialdesign), which no registry
 * serves. The platform switch, telling its OnCheckListener about every change of state, a tap
 * included.
 */
public class Switch extends android.widget.Switch {

    private OnCheckListener mOnCheckListener;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOncheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // Null while the super constructor applies android:checked.
        if (changed && mOnCheckListener != null) {
            mOnCheckListener.onCheck(this, checked);
        }
    }

    public interface OnCheckListener {
        void onCheck(Switch view, boolean check);
    }
}
