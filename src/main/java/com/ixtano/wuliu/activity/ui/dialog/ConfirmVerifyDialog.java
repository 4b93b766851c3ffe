/*
 * A two-button prompt on BaseDialog. Cancel or an outside tap closes it. Confirm only calls
 * BaseDialog's confirm listener and leaves the dialog open, so the listener must dismiss it. With
 * no listener set, confirm does nothing.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;

/**
 * Tells the driver to finish the verification first; confirm hands on to the listener, which
 * opens the verification and closes the dialog.
 */
public class ConfirmVerifyDialog extends BaseDialog {

    public ConfirmVerifyDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_verify);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike AddBankCardDialog, nothing is dismissed here; the dialog stays open until
                // the listener closes it.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(ConfirmVerifyDialog.this);
                }
            }
        });
    }
}
