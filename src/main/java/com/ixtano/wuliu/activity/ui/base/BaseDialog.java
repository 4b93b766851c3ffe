/*
 * Holds the opening context and an optional confirm listener for subclasses. Both constructors
 * remove the title before any content is set, which requestWindowFeature requires.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the app's dialogs: no title, the context they were opened from, and a confirm listener.
 */
public class BaseDialog extends Dialog {

    protected Context context;
    /**
     * Null until setConfirmClickListener is called.
     */
    protected OnDialogClickListener mConfirmClickListener;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setConfirmClickListener(OnDialogClickListener listener) {
        this.mConfirmClickListener = listener;
    }

    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog);
    }
}
