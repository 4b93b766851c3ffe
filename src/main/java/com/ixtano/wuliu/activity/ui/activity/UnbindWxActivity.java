/*
 * Unbinds the user's Wx link after SMS verification of the phone passed in the intent. Tapping
 * send asks for confirmation against the masked number, then requests a code under id 20; on
 * success a 60-second countdown runs on the send button. Commit is enabled only while the code
 * field has text, and it posts the code under id 10; on success the user is logged out and home
 * opens. Both calls report through responseSuccess and responseFail, which branch on those two
 * ids.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

public class UnbindWxActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;
    @BindView(R.id.commit_btn)
    TextView btnCommit;

    /**
     * Kept so onDestroy can cancel it; it stays null until a code has been sent successfully.
     */
    private CountDownTimer countDownTimer;
    private String phone;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_unbind_wx;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The phone is used only for the send request and the masked confirmation text.
        phone = getIntent().getStringExtra("phone");

        // Commit starts disabled, and the watcher below keeps it enabled only while the code field
        // has text.
        btnCommit.setEnabled(false);
        etVCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnCommit.setEnabled(s.length() > 0);
            }
        });
    }


    private void requestSendVCode() {
        // Disabled while the request is pending. responseFail enables it again; on success it
        // stays disabled until the countdown finishes.
        btnSendVCode.setEnabled(false);

        JSONObject params = new JSONObject();
        params.put("phone", phone);

        // Id 20 sends the reply to the send-code branches of the callbacks.
        CommonUtil.getService().getVCode(params).enqueue(new MyCallback(20, this, Boolean.class));
    }


    private void unBindWx(){
        // Guards calls made while the field is empty, although the commit button is normally
        // disabled then.
        if (etVCode.getText().length() <= 0) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }

        // The loading dialog is closed in both response callbacks.
        showLoadingDialog();
        JSONObject parameters = new JSONObject();
        parameters.put("validateCode", etVCode.getText().toString());


        // Id 10 selects the unbind branches of the callbacks.
        CommonUtil.getService().wxUnBind(parameters).enqueue(new MyCallback(10, this, JSONObject.class));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.login_send_vcode_btn})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                unBindWx();
                break;
            case R.id.login_send_vcode_btn:

                // The code is requested only after the user confirms the masked number; cancelling
                // does nothing.
                new AlertDialog.Builder(this).setMessage("将向手机号" + StringUtil.getMaskPhoneStr(phone) + "发送短信验证码")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestSendVCode();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        btnSendVCode.setEnabled(false);
        // Runs 60000 ms in 1000 ms ticks, so the label shows the whole seconds left. onFinish
        // restores the label, the blue background and the enabled state.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
                btnSendVCode.setBackgroundResource(R.drawable.blue_btn_bg);
            }
        }.start();
    }


    @Override
    public void responseSuccess(int requestId, ResponseEntity result) {
        // Runs for both ids, including the send request, which never showed a dialog.
        hideLoadingDialog();

        if (requestId == 10) {
            ToastUtil.showToast("解绑成功！");
            // After unbinding, local user data is logged out before home opens with 0.
            UserSp.sharedInstance().userLogout();

            CommonUtil.jumpToHome(this,0);
        }

        if (requestId == 20) {
            ToastUtil.showToast("验证码已发送");
            startVCodeCountDown();
        }
    }

    @Override
    public void responseFail(int requestId, String errcode, String message) {
        hideLoadingDialog();

        if (requestId == 10) {
            ToastUtil.showToast(message);
        }

        if (requestId == 20) {
            ToastUtil.showToast("验证码发送错误");
            // Enabled again so the user can retry; no countdown runs after a failure.
            btnSendVCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
