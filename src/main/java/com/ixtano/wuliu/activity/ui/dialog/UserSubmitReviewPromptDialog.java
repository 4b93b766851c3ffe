/*
 * Shows a cancelable prompt inflated from dialog_user_certification_after, with no views bound and
 * no buttons handled.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class UserSubmitReviewPromptDialog extends BaseDialog{


    public UserSubmitReviewPromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no buttons wired, pressing back or tapping outside is the way this dialog closes.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_user_certification_after);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        init();
    }

    private void init() {

    }
}
