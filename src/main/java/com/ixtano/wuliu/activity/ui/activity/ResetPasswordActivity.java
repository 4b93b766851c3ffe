/*
 * Runs the reset-password screen: the user enters a phone number, requests a verification code,
 * then submits the phone and the code. Sending a code checks the phone, starts a 60-second
 * countdown that disables the send button, and passes a JSON string to
 * ResetPasswordPresenter.sendVCode. Submitting checks both fields, shows a loading dialog and
 * passes a LoginEntity to resetPassword. The presenter answers through responseSendVCode and
 * responseResetPassword, which hide the loading dialog and show a toast. onDestroy cancels the
 * countdown so its callbacks stop touching views.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ResetPasswordPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IResetPasswordView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * 忘记密码页面
 */
public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView {

    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    private CountDownTimer countDownTimer;         //重新发送验证码倒计时定时器

    @Override
    public BasePresenter getPresenter() {
        // The request methods cast mPresenter to ResetPasswordPresenter, so this must return that
        // type.
        return new ResetPasswordPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.login_send_vcode_btn, R.id.commit_btn, R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            /**
             * 发送验证码
             */
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            /**
             * 提交按钮
             */
            case R.id.commit_btn:
                requestResetPassword();
                break;
            case R.id.back_btn:
                this.finish();
                break;
        }
    }

    @Override
    public void responseSendVCode(boolean result) {
        hideLoadingDialog();
        if (!result) {
            ToastUtil.showToast("验证码发送失败!");
        } else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseResetPassword(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // A category of "info" marks success, and the screen then closes; any other category shows
        // the server's message instead.
        if (entity.category.equals("info")) {
            ToastUtil.showToast("密码重置成功,新密码会以短信形式发送到您的手机");
            finish();
            return;
        }
        ToastUtil.showToast(entity.message);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_reset_password;
    }

    private void requestSendVCode() {
        String phone = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // The countdown starts before the request is sent and is not undone when sending fails, so
        // the button stays disabled for the full 60 seconds either way.
        startVCodeCountDown();
        // escape JSON special characters in user input
        String escapedPhone = phone.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are escaped before quotes so the backslash added for a quote is not doubled;
        // for example, input a"b gives {"phone":"a\"b"}.
        String registerJson = "{\"phone\":\"" + escapedPhone + "\"}";
        ((ResetPasswordPresenter) mPresenter).sendVCode(registerJson);
    }

    /**
     * 开始重新发送验证码倒计时，倒计时结束后，按钮可点击
     */
    private void startVCodeCountDown() {
        btnSendVCode.setEnabled(false);
        // Counts 60 000 ms in ticks of 1 000 ms; the label shows whole seconds left by integer
        // division, so 45 500 ms left displays 45. onFinish enables the button again and restores
        // its label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending onTick or onFinish call, which would otherwise update
        // btnSendVCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    private void requestResetPassword() {
        String userName = etUserName.getText().toString();
        String vCode = etVCode.getText().toString();
        if (StringUtil.isNullOrEmpty(userName)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (StringUtil.isNullOrEmpty(vCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The loading dialog shown here is hidden in responseResetPassword on every outcome,
        // including a null reply.
        showLoadingDialog();
        LoginEntity entity = new LoginEntity();
        entity.phone = userName;
        entity.validateCode = vCode;
        ((ResetPasswordPresenter) mPresenter).resetPassword(entity);
    }

}
