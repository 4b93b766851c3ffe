/*
 * A two-button prompt built on BaseDialog. Cancel, or a tap outside, only closes it. Confirm first
 * closes it and then calls the confirm listener held by BaseDialog, if one was set. With no
 * listener, confirm behaves like cancel.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;

/**
 * Tells the user that no bank card is bound yet; confirm closes the dialog and hands on to the
 * listener, which opens the bank cards.
 */
public class AddBankCardDialog extends BaseDialog {

    public AddBankCardDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_bank_card);
        // A tap outside closes it like cancel and never reaches the listener.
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
                // Dismissed before the listener runs, so the listener may open another screen or
                // dialog without this one still on top.
                dismiss();
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(AddBankCardDialog.this);
                }
            }
        });
    }
}
