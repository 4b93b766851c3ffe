/*
 * Shows dialog_request_permission in a box 310 by 120 dp, centered horizontally. The cancel button
 * dismisses the dialog. The OK button only forwards to mConfirmClickListener, inherited from
 * BaseDialog, and leaves the dialog open, so that listener decides whether to dismiss it.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class RequestPermissionDialog extends BaseDialog {

    public RequestPermissionDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View view = LayoutUtil.inflate(context, R.layout.dialog_request_permission);
        setContentView(view);

        // The sizes are given in dp and converted to pixels, so the box keeps the same physical
        // size on screens of different density.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                LayoutUtil.dip2px(context, 310),
                LayoutUtil.dip2px(context, 120));
        flp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(flp);

        // Binding has to come after setContentView and inflation, because the click targets are
        // looked up inside this view.
        ButterKnife.bind(this, view);

        init();
    }

    private void init(){

    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                // If no confirm listener is set, tapping OK does nothing and the dialog stays
                // open.
                if (mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
        }
    }
}
