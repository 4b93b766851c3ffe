/*
 * Runs a login screen with two modes: verification code (loginType 1) and password (loginType 2).
 * Each mode has its own phone field and panel. BindView starts in code mode and attaches one
 * TextWatcher to the four input fields, so the commit button is enabled only while the current
 * mode's required fields are non-empty. Clicks go through click, which validates input and the
 * agreement checkbox, then passes a LoginEntity or a phone JSON body to LoginPresenter. The
 * presenter answers through the ILoginView callbacks; a successful login stores the session in
 * UserSp, posts a LoginEvent on the default EventBus and closes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.LoginEvent;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.LoginPresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ILoginView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * Changed only by changeLoginType; click reads it to pick the commit path and the watcher
     * reads it to pick which fields must be filled.
     */
    private int loginType;      // 1.验证码登录 2.密码登录

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_phone_password)
    EditText etUserName2;
    @BindView(R.id.login_user_password)
    EditText etUserPassword;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    /**
     * Optional password sent with a code login; when it is non-empty it must have at least 6
     * characters.
     */
    @BindView(R.id.et_origin_pwd)
    EditText etOriginPwd;
    /**
     * Sent as recommanderNo with a code login; its row llRecommand is hidden once a code response
     * reports isRecommander.
     */
    @BindView(R.id.login_recommander_phone)
    EditText etRecommandPhone;
    @BindView(R.id.login_send_vcode_btn)
    public TextView btnSendVCode;
    @BindView(R.id.login_user_icon)
    public SimpleDraweeView ivUserIcon;

    @BindView(R.id.login_user_vcode_linlay)
    public LinearLayout linlayLoginVCode;
    @BindView(R.id.login_user_password_linlay)
    public LinearLayout linlayLoginPassword;
    @BindView(R.id.login_type_btn_vcode)
    public TextView btnLoginVCode;
    @BindView(R.id.login_type_btn_password)
    public TextView btnLoginPassword;
    @BindView(R.id.reset_password_btn)
    public TextView btnResetPwd;
    @BindView(R.id.ll_recommand)
    LinearLayout llRecommand;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Kept so onDestroy can cancel a running countdown; each successful code request replaces it
     * with a new timer.
     */
    private CountDownTimer countDownTimer;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // && binds tighter than ||, so this reads as (mode 1 with phone and code filled) or
            // (mode 2 with phone and password filled); e.g. in mode 2 with only etUserName and
            // etVCode filled, the button stays disabled.
            btnCommit.setEnabled(loginType == 1 && etVCode.getText().length() > 0
                    && etUserName.getText().length() > 0 ||
                    (loginType == 2 && etUserName2.getText().length() > 0 && etUserPassword.getText().length() > 0));
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Restores the remembered agreement state, which a code login sets to true and saves once
        // it passes validation.
        cbAgree.setChecked(UserSp.sharedInstance().isAgree);
        // Runs before the listeners are attached, so its setText does not fire the watcher; the
        // next line sets the initial disabled state explicitly.
        changeLoginType(1);
        btnCommit.setEnabled(false);
        etUserName.addTextChangedListener(watcher);
        etVCode.addTextChangedListener(watcher);
        etUserName2.addTextChangedListener(watcher);
        etUserPassword.addTextChangedListener(watcher);
    }

    @OnClick({R.id.back_btn, R.id.login_type_btn_vcode, R.id.login_type_btn_password, R.id.reset_password_btn
            , R.id.login_send_vcode_btn, R.id.commit_btn, R.id.btn_protocol, R.id.btn_private})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.login_type_btn_vcode:
                changeLoginType(1);
                break;
            case R.id.login_type_btn_password:
                changeLoginType(2);
                break;
            case R.id.reset_password_btn:
                startActivity(getIntent(ResetPasswordActivity.class));
                break;
            // Commit follows the mode currently shown, not which fields happen to hold text.
            case R.id.commit_btn:
                if (loginType == 1) {
                    requestLoginVCode();
                } else {
                    requestLoginPassword();
                }
                break;
            case R.id.btn_protocol:
                // WebViewActivity chooses its content from the integer extra "type": 7 for this
                // button, 6 for btn_private.
                Intent intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
            case R.id.btn_private:
                Intent intent2 = getIntent(WebViewActivity.class);
                intent2.putExtra("type", 6);
                startActivity(intent2);
                break;
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Any type other than 1 is treated as password mode. The phone number is copied from the panel
     * being left into the one being shown, and the visibilities mirror each other: mode 1 shows
     * the code panel and the switch-to-password button, while mode 2 shows the password panel, the
     * switch-to-code button and reset password.
     */
    private void changeLoginType(int type) {
        // Assigned before setText below, so the watcher that setText fires computes the commit
        // state for the new mode.
        loginType = type;
        if (loginType == 1) {
            String phone = etUserName2.getText().toString();
            etUserName.setText(phone);
            btnLoginVCode.setVisibility(View.GONE);
            btnLoginPassword.setVisibility(View.VISIBLE);
            linlayLoginVCode.setVisibility(View.VISIBLE);
            linlayLoginPassword.setVisibility(View.GONE);
            btnResetPwd.setVisibility(View.GONE);
        } else {
            String phone = etUserName.getText().toString();
            etUserName2.setText(phone);
            btnLoginVCode.setVisibility(View.VISIBLE);
            btnLoginPassword.setVisibility(View.GONE);
            linlayLoginVCode.setVisibility(View.GONE);
            linlayLoginPassword.setVisibility(View.VISIBLE);
            btnResetPwd.setVisibility(View.VISIBLE);
        }
    }

    // 开始倒计时。
    private void startVCodeCountDown() {
        btnSendVCode.setEnabled(false);
        // Runs 60 000 ms with a 1 000 ms tick; onTick shows whole seconds left by integer
        // division, e.g. 42 500 ms left shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // The send button stays disabled for the whole countdown and becomes usable again
                // only here.
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Checks phone, code, agreement and then the optional password length in that order, stopping
     * at the first failure with a toast; agreement is persisted and the loading dialog shown only
     * after every check passes.
     */
    private void requestLoginVCode() {
        String phone = etUserName.getText().toString();
        String vCode = etVCode.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (StringUtil.isNullOrEmpty(vCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请同意软件使用协议");
            return;
        }
        // An empty value means no password is set; 1 to 5 characters is rejected, e.g. "abc" fails
        // while "" and "abcdef" pass.
        if (etOriginPwd.getText().toString().length() > 0 && etOriginPwd.getText().toString().length() < 6) {
            ToastUtil.showToast("密码不能少于6位");
            return;
        }
        UserSp.sharedInstance().isAgree = true;
        UserSp.sharedInstance().saveToPreference();
        showLoadingDialog();
        LoginEntity entity = new LoginEntity();
        entity.phone = phone;
        entity.validateCode = vCode;
        // Password and recommender number may both be empty strings here.
        entity.password = etOriginPwd.getText().toString();
        entity.recommanderNo = etRecommandPhone.getText().toString();
        ((LoginPresenter) mPresenter).login(entity);
    }

    /**
     * Uses the password panel's phone field and the same checks as the code path, without the
     * optional-password length rule.
     */
    private void requestLoginPassword() {
        String phone = etUserName2.getText().toString();
        String password = etUserPassword.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请同意软件使用协议");
            return;
        }
        UserSp.sharedInstance().isAgree = true;
        showLoadingDialog();
        LoginEntity entity = new LoginEntity();
        entity.phone = phone;
        // Only phone and password are set; validateCode and recommanderNo keep LoginEntity's
        // defaults.
        entity.password = password;
        ((LoginPresenter) mPresenter).login(entity);
    }

    /**
     * Reads etUserName, the code panel's phone field, since the send button sits in that panel.
     */
    private void requestSendVCode() {
        String phone = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // Disabled before the request so a second tap cannot resend; the failure callbacks enable
        // it again, and success starts the countdown in responseGetVCode. JSONObject.quote escapes
        // and wraps the number, so 123 becomes {"phone":"123"}.
        btnSendVCode.setEnabled(false);
        ((LoginPresenter) mPresenter).sendVCode("{\"phone\":" + JSONObject.quote(phone) + "}");
    }

    /**
     * A null entity or null results counts as failure. Category "info" counts as success and
     * results is cast to LoginEntity; any other category shows the server's message and removes
     * the dialog.
     */
    @Override
    public void responseLogin(ResponseEntity entity) {
        if (entity == null || entity.results == null) {
            ToastUtil.showToast("登录失败");
            hideLoadingDialog();
            return;
        }
        if (entity.category.equals("info")) {
            LoginEntity loginEntity = (LoginEntity) entity.results;
            UserSp.sharedInstance().apiKey = loginEntity.apiKey;
            UserSp.sharedInstance().apiSecurity = loginEntity.apiSecurity;
            UserSp.sharedInstance().uid = loginEntity.uid;
            UserSp.sharedInstance().Token = loginEntity.refreshToken;
            UserSp.sharedInstance().UserPhone = loginEntity.phone;
            UserSp.sharedInstance().RealName = loginEntity.realName;
            UserSp.sharedInstance().saveToPreference();
            // The UserSp fields are assigned and saved before the event is posted, so subscribers
            // reading UserSp see the new session.
            EventBus.getDefault().post(new LoginEvent());
            finish();
        } else {
            ToastUtil.showToast(entity.message);
            hideLoadingDialog();
        }
    }

    @Override
    public void responseSendVCode(boolean isSuccess) {
        hideLoadingDialog();
        if (!isSuccess) {
            // Undoes the disable done in requestSendVCode so the user can try again.
            btnSendVCode.setEnabled(true);
            ToastUtil.showToast("验证码发送失败!");
        } else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseGetVCode(boolean isSuccess, boolean isRecommander) {
        hideLoadingDialog();
        if (!isSuccess) {
            btnSendVCode.setEnabled(true);
            ToastUtil.showToast("验证码发送失败!");
        } else {
            // On success the countdown keeps the send button disabled for 60 seconds.
            startVCodeCountDown();
            ToastUtil.showToast("验证码已发送");
            // The recommender row is shown only when isRecommander is false.
            llRecommand.setVisibility(isRecommander ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent successfully; cancelling stops further ticks from
        // touching the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
