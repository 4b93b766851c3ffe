/*
 * Sending the code and committing the change are two separate requests. Both go through MyCallback
 * and come back to responseSuccess or responseFail, which tell them apart by request id. The send
 * button links the two: it is disabled on tap and stays disabled through a 60-second countdown.
 * The countdown's end or a failed send enables it again. The old number comes from the "phone"
 * extra and is used only to mask it on screen and to reject an identical new number. A successful
 * change writes the new number to UserSp and finishes with RESULT_OK.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 更换手机号：an SMS code goes to the new number (account/updatepsvc), then the number is changed
 * with that code (account/updatephone). Request id 10 is the change and 20 the code send.
 */
public class ChangePhoneActivity extends BaseActivity implements MyCallBackListener {

    private EditText etNewPhone;
    private EditText etVCode;
    private TextView btnSendVCode;
    /**
     * Created only after a send succeeds. onDestroy cancels it, so it stops updating the button
     * once the screen is gone.
     */
    private CountDownTimer countDownTimer;
    private String phone;
    /**
     * Captured when the change is submitted, so the value saved to UserSp is the one that was
     * sent, even if the field is edited while the request runs.
     */
    private String newPhone;

    @Override
    public void getIntentValue() {
        // Null when the extra is absent; the equality check in requestSendVCode then never
        // matches.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_phone)).setText(StringUtil.getMaskPhoneStr(phone));
        etNewPhone = (EditText) findViewById(R.id.et_new_phone);
        etVCode = (EditText) findViewById(R.id.login_user_vcode);
        btnSendVCode = (TextView) findViewById(R.id.login_send_vcode_btn);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        finish();
                        break;
                    case R.id.login_send_vcode_btn:
                        requestSendVCode();
                        break;
                    case R.id.commit_btn:
                        changePhone();
                        break;
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        btnSendVCode.setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);
    }

    private void requestSendVCode() {
        // Trimmed, so a number typed with surrounding spaces still matches the current one and is
        // sent without the spaces.
        String input = etNewPhone.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(input)) {
            ToastUtil.showToast("请输入新手机号");
            return;
        }
        if (input.equals(phone)) {
            ToastUtil.showToast("新手机号与当前手机号相同");
            return;
        }
        // Disabled until the countdown ends or the send fails, so one tap sends one code.
        btnSendVCode.setEnabled(false);
        JSONObject params = new JSONObject();
        params.put("phone", input);
        // Id 20 routes the answer to the code-send branches. No loading dialog is shown for this
        // request; the hide in the callbacks then does nothing.
        CommonUtil.getService().getChangePhoneVCode(params).enqueue(new MyCallback(20, this, Boolean.class));
    }

    private void changePhone() {
        newPhone = etNewPhone.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(newPhone)) {
            ToastUtil.showToast("请输入新手机号");
            return;
        }
        // Only emptiness is checked here; the code is sent exactly as typed.
        if (etVCode.getText().length() <= 0) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        // Both response callbacks close this dialog, whichever way the request ends.
        showLoadingDialog();
        JSONObject params = new JSONObject();
        params.put("phone", newPhone);
        params.put("validateCode", etVCode.getText().toString());
        CommonUtil.getService().changePhone(params).enqueue(new MyCallback(10, this, String.class));
    }

    private void startVCodeCountDown() {
        // 60 000 ms in 1000 ms ticks. The label shows whole seconds by integer division, so 59 999
        // ms left reads "59s后重新发送".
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
    public void responseSuccess(int requestId, ResponseEntity result) {
        hideLoadingDialog();
        // Separate ifs, but the ids are distinct, so at most one branch runs per answer.
        if (requestId == 10) {
            ToastUtil.showToast("手机号修改成功");
            UserSp.sharedInstance().UserPhone = newPhone;
            UserSp.sharedInstance().saveToPreference();
            // RESULT_OK tells the screen that opened this one that the number changed.
            setResult(RESULT_OK);
            finish();
        }
        if (requestId == 20) {
            ToastUtil.showToast("验证码已发送");
            // The countdown starts only once the send is confirmed; until then the button stays
            // disabled from the tap.
            startVCodeCountDown();
        }
    }

    @Override
    public void responseFail(int requestId, String errcode, String message) {
        hideLoadingDialog();
        if (requestId == 10) {
            // The change failed, and the server's message is shown as is; the fields are kept so
            // the user can retry.
            ToastUtil.showToast(message);
        }
        if (requestId == 20) {
            ToastUtil.showToast("验证码发送错误");
            // Enabled again so another code can be requested at once, with no countdown.
            btnSendVCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
