/*
 * Signs a user in, either through WeChat or by phone with an SMS verification code. On the WeChat
 * path, doAuth either asks the WeChat app for an authorization code, which comes back as a
 * WxLoginEvent, or refreshes a stored token; the token JSON then goes to the app server in
 * wxLogin. If the server answers 40003, the WeChat details are saved in loginEntity and the phone
 * form is shown, so the next commit sends the phone, the code and the WeChat fields together. A
 * successful login writes the credentials to UserSp, posts a LoginEvent and closes the screen.
 * EventBus registration in BindView and unregistration in onDestroy cover the activity's lifetime.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.LoginEvent;
import com.ixtano.wuliu.activity.db.eventbus.WxLoginEvent;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.LoginPresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class WxLoginActivity extends BaseActivity implements MyCallBackListener {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Lives as long as the activity, so the WeChat fields set in wxLogin are still there when
     * requestLoginVCode adds the phone fields and sends it.
     */
    LoginEntity loginEntity = new LoginEntity();
    @BindView(R.id.login_recommander_phone)
    EditText etRecommandPhone;
    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.ll_wx_auth)
    LinearLayout llWxAuth;
    @BindView(R.id.ll_validate)
    LinearLayout llValidate;
    @BindView(R.id.ll_recommand)
    LinearLayout llRecommand;
    @BindView(R.id.et_origin_pwd)
    EditText etOriginPwd;
    private CountDownTimer countDownTimer;
    /**
     * Static, so it holds the instance most recently created by getCode and is shared across all
     * instances of this class.
     */
    public static IWXAPI api;
    @Override
    public BasePresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Needed so onEvent(WxLoginEvent) receives the authorization code; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Commit starts disabled and is enabled only while the code field has text; clearing the
        // code to zero characters disables it again.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer exists only after a code was sent; cancelling it stops ticks from touching
        // views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Swaps the WeChat authorization panel for the phone validation form; called when the server
     * reports code 40003.
     */
    private void resetView(){
        llValidate.setVisibility(View.VISIBLE);
        llWxAuth.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.btn_phone_login, R.id.btn_wx_login, R.id.btn_close,R.id.commit_btn,R.id.login_send_vcode_btn, R.id.btn_protocol})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_phone_login:
                startActivity(getIntent(LoginActivity.class));
                finish();
                break;
            case R.id.commit_btn:
                requestLoginVCode();
                break;
            case R.id.btn_wx_login:
                doAuth();
                break;
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            case R.id.btn_protocol:
                Intent intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestSendVCode()
    {
        String userName = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(userName)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // Disabled at once to block duplicate sends. responseFail turns it back on; after a
        // success, the countdown's onFinish does.
        btnSendVCode.setEnabled(false);
        JSONObject srcObj = new JSONObject();
        srcObj.put("phone", userName);
        Call<String> call = CommonUtil.getService().getVCode(srcObj);
        // Request code 10 links the reply to the case 10 branches of responseSuccess and
        // responseFail; the results are parsed as a Boolean.
        call.enqueue(new MyCallback<Boolean>(10, this, Boolean.class));

    }

    private void doAuth() {
        // With a stored refresh token, it tries to refresh without prompting the user; with none,
        // it starts a full WeChat authorization.
        if (StringUtil.isNullOrEmpty(UserSp.sharedInstance().refreshToken))
            getCode();
        else
            refreshToken();
    }

    /**
     * EventBus calls this by its onEvent name and parameter type, passing the authorization code
     * carried by the event.
     */
    public void onEvent(final WxLoginEvent event) {
        getAccessToken(event.code);
    }

    private void getCode() {
        // A new API object is created on every call; if WeChat is not installed, the method
        // returns before registering or sending a request.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("没有安装微信应用");
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    private void refreshToken() {
        Call<JSONObject> call = CommonUtil.getWxService().refreshWxToken(WX_APP_ID, "refresh_token", UserSp.sharedInstance().refreshToken);
        // A null body, as on a non-2xx reply, makes processTokenResponse return without doing
        // anything.
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processTokenResponse(response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private void getAccessToken(String code) {
        // Exchanges the authorization code for a token with the authorization_code grant; the
        // reply is handled the same way as a refresh.
        Call<JSONObject> call = CommonUtil.getWxService().getWxToken(WX_APP_ID, WX_APP_SECRET, code, "authorization_code");
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processTokenResponse(response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private void wxLogin(String token) {
        // Every path below hides the dialog again, whether the call succeeds, fails, or returns a
        // null body.
        showLoadingDialog();
        CommonUtil.getService().wxAppLogin(token).enqueue(new retrofit2.Callback<ResponseEntity<JSONObject>>() {
            @Override
            public void onResponse(Call<ResponseEntity<JSONObject>> call, Response<ResponseEntity<JSONObject>> response) {
                hideLoadingDialog();
                if (response.body() == null) {
                    ToastUtil.showToast("请求错误");
                    return;
                }
                // WeChat account not yet bound: keep its data and show the phone validation form
                if(response.body().code.equals("40003")){
                    resetView();
                    loginEntity.openId = response.body().results.getString("openid");
                    loginEntity.unionId = response.body().results.getString("unionid");
                    loginEntity.wxAvatar = response.body().results.getString("avatar");
                    loginEntity.wxNickname = response.body().results.getString("nickname");
                    loginEntity.BindType = "2";
                }else if(response.body().code.equals("10000")){
                    processLoginResponse(response.body().results);
                }else{
                    ToastUtil.showToast(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<JSONObject>> call, Throwable t) {
                hideLoadingDialog();
                ToastUtil.showToast("请求错误");
            }
        });
    }

    private void processTokenResponse(JSONObject value) {
        if (value == null) {
            return;
        }
        // an error from WeChat means the token is unusable, so ask for a new authorization
        if (value.get("errcode") != null) {
            getCode();
        } else {
            // The new WeChat refresh token is saved before login so the next doAuth can refresh;
            // the whole token JSON is sent to the server as a string.
            UserSp.sharedInstance().refreshToken = value.getString("refresh_token");
            UserSp.sharedInstance().saveToPreference();
            wxLogin(value.toJSONString());
        }
    }

    private void processLoginResponse(JSONObject res) {
        // Converts the results to a LoginEntity by serializing them to text and parsing that text.
        LoginEntity loginInfo = JSON.parseObject(res.toString(), LoginEntity.class);
        UserSp.sharedInstance().apiKey = loginInfo.apiKey;
        UserSp.sharedInstance().apiSecurity = loginInfo.apiSecurity;
        UserSp.sharedInstance().uid = loginInfo.uid;
        // Token holds the server's refreshToken, which is kept apart from the WeChat refresh token
        // in UserSp.refreshToken.
        UserSp.sharedInstance().Token = loginInfo.refreshToken;
        UserSp.sharedInstance().UserPhone = loginInfo.phone;
        UserSp.sharedInstance().RealName = loginInfo.realName;
        UserSp.sharedInstance().saveToPreference();
        // Posted before finish so subscribers can react to the new login.
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        btnSendVCode.setEnabled(false);
        // Counts down 60 s in 1 s ticks; integer division shows whole seconds, so 59,999 ms left
        // displays as "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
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

    private void requestLoginVCode() {
        String userName = etUserName.getText().toString();
        String VCode = etVCode.getText().toString();

        if (StringUtil.isNullOrEmpty(userName)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (StringUtil.isNullOrEmpty(VCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if(!cbAgree.isChecked())
        {
            ToastUtil.showToast("请同意软件使用协议");
            return;
        }
        // An empty password is allowed, but a non-empty one needs at least 6 characters; 5 is
        // rejected and 0 passes.
        if (etOriginPwd.getText().toString().length() > 0 && etOriginPwd.getText().toString().length() < 6)
        {
            ToastUtil.showToast("密码不能少于6位");
            return;
        }
        // Agreement is saved before the request, so it stays recorded even if login fails.
        UserSp.sharedInstance().isAgree = true;
        UserSp.sharedInstance().saveToPreference();
        showLoadingDialog();
        // Fills in the same loginEntity that may already hold the WeChat ids and BindType "2" from
        // a 40003 reply.
        loginEntity.phone = userName;
        loginEntity.validateCode = VCode;
        loginEntity.password = etOriginPwd.getText().toString();
        loginEntity.recommanderNo = etRecommandPhone.getText().toString();
        Call<String> call = CommonUtil.getService().login(loginEntity);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    // The body arrives as raw text and is parsed here; results is cast to
                    // JSONObject for processLoginResponse.
                    ResponseEntity result = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (result.code.equals("10000")) {
                        processLoginResponse((JSONObject) result.results);
                    } else {
                        ToastUtil.showToast(result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoadingDialog();
                ToastUtil.showToast("请求错误");
            }
        });
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        switch (requestCode)
        {
            case 10:
                ToastUtil.showToast("验证码已发送");
                startVCodeCountDown();
                // TRUE hides the recommender row; false or null shows it.
                if (Boolean.TRUE.equals(entity.results))
                    llRecommand.setVisibility(View.GONE);
                else
                    llRecommand.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        switch (requestCode)
        {
            case 10:
                // Turning the button back on lets the user retry; no countdown starts on failure.
                btnSendVCode.setEnabled(true);
                ToastUtil.showToast("验证码发送失败!");
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_wx_login;
    }
}
