/*
 * Lets the user pick a reason for cancelling a delivery order: one of three preset radio buttons,
 * or free text typed after choosing the fourth. onCreate sizes the content to 330 by 430 dp, binds
 * the views and only then calls init, which needs radioGroup to attach its listener. That listener
 * keeps reason in step with the checked button. The ok button hands the dialog to the confirm
 * listener from BaseDialog, which can read the choice through getReason.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class UserCancelDeliveryOrderDialog extends BaseDialog{

    @BindView(R.id.cancel_delivery_order_reason_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.cancel_delivery_order_reason_checkbox1)
    RadioButton btnReason1;
    @BindView(R.id.cancel_delivery_order_reason_checkbox2)
    RadioButton btnReason2;
    @BindView(R.id.cancel_delivery_order_reason_checkbox3)
    RadioButton btnReason3;
    @BindView(R.id.cancel_delivery_order_reason_checkbox4)
    RadioButton btnReason4;
    @BindView(R.id.cancel_delivery_order_reason_edittext)
    EditText etReason;

    /**
     * Holds the preset text while one of the first three buttons is checked; an empty value means
     * the typed text is used.
     */
    private String reason = "";

    public UserCancelDeliveryOrderDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_cancel_delivery_order);
        setContentView(contentView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 330), LayoutUtil.dip2px(context, 430));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, contentView);
        init();
    }

    private void init() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch(checkedId){
                    case R.id.cancel_delivery_order_reason_checkbox1:
                        reason = btnReason1.getText().toString();
                        // Disabling the field does not clear its text, but getReason ignores that
                        // text while reason is non-empty.
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox2:
                        reason = btnReason2.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox3:
                        reason = btnReason3.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox4:
                        // Clearing reason here makes getReason read the text field instead.
                        reason = "";
                        etReason.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // runs.
                cancel();
                break;
            case R.id.ok_btn:
                if(mConfirmClickListener != null){
                    mConfirmClickListener.onClick(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example: with button 2 checked it returns that button's label. With button 4 checked, or
     * nothing checked yet, it returns whatever is typed, which may be an empty string. A preset
     * button with an empty label also falls through to the typed text.
     */
    public String getReason(){
        if(reason.equals("")){
            return etReason.getText().toString();
        }

        return reason;
    }
}
