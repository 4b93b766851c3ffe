/*
 * Drives the login screen, its reset-password link and its agreement pages through Robolectric
 * against canned backend replies held by BackendRule. Each test builds the activity, registers an
 * answer for a path, clicks, and reads the recorded request body. It then calls settle before
 * asserting on toasts, the finishing state or the user stored in UserSp. The static LOGGED_IN
 * reply and the type and body helpers are shared with the other account tests in this package, so
 * changing them changes those tests too.
 */
package com.ixtano.wuliu.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.ResetPasswordActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with an SMS code, with a password, reset the password, the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Successful login reply reused across the package; tests read apiKey key-9 back from UserSp,
     * and the first test expects UserSp.Token to hold tok-9, the value sent here as refreshToken,
     * so these values and the asserted ones must change together.
     */
    static final String LOGGED_IN = BackendRule.success("{\"uid\":\"U1\",\"apiKey\":\"key-9\",\"apiSecurity\":\"sec-9\","
            + "\"refreshToken\":\"tok-9\",\"phone\":\"13800138000\",\"realName\":\"张建国\"}");

    /**
     * JUnit makes a new test-class instance per test method, so each test gets its own BackendRule
     * with its own answers and recorded requests.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Sets the text straight on the view, which fires any text watchers the screen has attached
     * but no focus or key handling; the id must belong to an EditText or the cast throws.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Parses the body of the request recorded for the path as a JSON object; call it only after
     * the click that sends that request.
     */
    static JSONObject body(BackendRule backend, String path) {
        return JSON.parseObject(backend.request(path).getBody().readUtf8());
    }

    @Test
    public void newDriverLogsInWithSmsCodeFromTheMainScreen() {
        // Setup takes the activity through create, start and resume, and settle lets the main
        // screen's startup calls be answered before a tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.settle();
        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        // With no user logged in, the fourth tab starts the login screen; that started intent is
        // replayed to build LoginActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // A success whose results are false still yields the sent toast, the disabled button and
        // the visible referrer row asserted below.
        backend.answer("/driver/account/vcode", BackendRule.success("false"));
        type(login, R.id.login_user_phone, "13800138000");
        BackendRule.click(login.findViewById(R.id.login_send_vcode_btn));
        // The phone is read from the recorded body before settle, so this checks what the click
        // sent, independent of the reply.
        assertEquals("13800138000", body(backend, "/driver/account/vcode").getString("phone"));
        backend.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(R.id.login_send_vcode_btn).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_recommand).getVisibility());

        backend.answer("/driver/account/login", LOGGED_IN);
        // The password and referrer fields are filled only after the code is sent, because the
        // referrer row appears only once the code reply arrives.
        type(login, R.id.login_user_vcode, "6688");
        type(login, R.id.et_origin_pwd, "abc123");
        type(login, R.id.login_recommander_phone, "13900000001");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // By now the phone, the code and the agreement box are all set, and the commit button must
        // be enabled before it is clicked.
        assertTrue(login.findViewById(R.id.commit_btn).isEnabled());
        BackendRule.click(login.findViewById(R.id.commit_btn));
        // The SMS login sends the phone, the code, the optional password and the referrer phone
        // (as recommanderNo) together in one request body.
        JSONObject sent = body(backend, "/driver/account/login");
        assertEquals("13800138000", sent.getString("phone"));
        assertEquals("6688", sent.getString("validateCode"));
        assertEquals("abc123", sent.getString("password"));
        assertEquals("13900000001", sent.getString("recommanderNo"));
        backend.settle();

        // After settle the screen is finishing and the reply's keys, token and name sit in the
        // UserSp singleton, with isAgree set as well.
        assertTrue(login.isFinishing());
        UserSp sp = UserSp.sharedInstance();
        assertEquals("key-9", sp.apiKey);
        assertEquals("tok-9", sp.Token);
        assertEquals("张建国", sp.RealName);
        assertTrue(sp.isAgree);
        // The main screen hears of the login and reads the driver's status.
        assertFalse(backend.requests("/driver/driver/info").isEmpty());
    }

    @Test
    public void passwordLoginShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_phone, "13800138000");
        // Switching to password mode copies the phone already typed into the password form's own
        // phone field.
        BackendRule.click(login.findViewById(R.id.login_type_btn_password));
        assertEquals("13800138000", ((TextView) login.findViewById(R.id.login_user_phone_password)).getText().toString());
        type(login, R.id.login_user_password, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);

        // The server's refusals carry results, as the code reads them.
        backend.answer("/driver/account/login", "{\"code\":\"20001\",\"category\":\"error\",\"message\":\"密码错误\",\"results\":\"\"}");
        // The refusal answer is registered first, so this click receives it.
        BackendRule.click(login.findViewById(R.id.commit_btn));
        JSONObject sent = body(backend, "/driver/account/login");
        assertEquals("secret1", sent.getString("password"));
        // Password mode sends no validateCode key at all, and fastjson's getString returns null
        // for a missing key.
        assertEquals(null, sent.getString("validateCode"));
        backend.settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open and stores nothing, so the same button can send the
        // retry below.
        assertFalse(login.isFinishing());
        assertFalse(UserSp.sharedInstance().isUserLogin());

        backend.answer("/driver/account/login", LOGGED_IN);
        BackendRule.click(login.findViewById(R.id.commit_btn));
        backend.settle();
        assertTrue(login.isFinishing());
        assertEquals("key-9", UserSp.sharedInstance().apiKey);
    }

    @Test
    public void aLoginAnsweredAfterTheScreenClosedIsDropped() {
        // Kept as a controller so the screen can be taken through pause, stop and destroy while
        // its login request is still unanswered.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.login_user_phone, "13800138000");
        BackendRule.click(login.findViewById(R.id.login_type_btn_password));
        type(login, R.id.login_user_password, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        backend.answer("/driver/account/login", LOGGED_IN);
        // The login request is sent here, and the screen is destroyed before settle delivers the
        // reply.
        login.findViewById(R.id.commit_btn).performClick();
        controller.pause().stop().destroy();
        // Reading the request confirms it went out; the LOGGED_IN reply then reaches a destroyed
        // screen and must leave no user logged in.
        backend.request("/driver/account/login");
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
    }

    @Test
    public void missingEntriesAndFailedCodeAreTold() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks run in this order: empty phone, empty code, the unchecked agreement box, then a
        // password under six characters; each stops the submit with its own toast.
        BackendRule.click(login.findViewById(R.id.login_send_vcode_btn));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_user_phone, "13800138000");
        BackendRule.click(login.findViewById(R.id.commit_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_user_vcode, "6688");
        BackendRule.click(login.findViewById(R.id.commit_btn));
        assertEquals("请同意软件使用协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // "abc" has three characters, short of the six-character minimum, so the last check fires.
        type(login, R.id.et_origin_pwd, "abc");
        BackendRule.click(login.findViewById(R.id.commit_btn));
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        // None of the failed checks sent anything, so no login request is recorded.
        assertTrue(backend.requests("/driver/account/login").isEmpty());

        // An error reply to the code request shows a fixed failure toast instead of the server's
        // message, and the send button is enabled again so the driver can retry.
        backend.answer("/driver/account/vcode", BackendRule.error("20002", "发送过于频繁"));
        BackendRule.click(login.findViewById(R.id.login_send_vcode_btn));
        backend.request("/driver/account/vcode");
        backend.settle();
        assertEquals("验证码发送失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_send_vcode_btn).isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The reset link is clicked after switching to password mode.
        BackendRule.click(login.findViewById(R.id.login_type_btn_password));
        BackendRule.click(login.findViewById(R.id.reset_password_btn));
        Intent intent = shadowOf(login).getNextStartedActivity();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();

        // The reset screen asks for its code on a path of its own, not the login screen's vcode
        // path.
        backend.answer("/driver/sms/send/code", BackendRule.success("\"验证码已发送\""));
        type(reset, R.id.login_user_phone, "13800138000");
        BackendRule.click(reset.findViewById(R.id.login_send_vcode_btn));
        assertEquals("13800138000", body(backend, "/driver/sms/send/code").getString("phone"));
        backend.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // A wrong code shows the server's own message and keeps the reset screen open for the
        // retry that follows.
        backend.answer("/driver/account/rest/pwd", BackendRule.error("20003", "验证码错误"));
        type(reset, R.id.login_user_vcode, "1234");
        BackendRule.click(reset.findViewById(R.id.commit_btn));
        assertEquals("1234", body(backend, "/driver/account/rest/pwd").getString("validateCode"));
        backend.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        // A success with null results is enough: the fixed success toast follows, and the screen
        // finishes.
        backend.answer("/driver/account/rest/pwd", BackendRule.success("null"));
        BackendRule.click(reset.findViewById(R.id.commit_btn));
        backend.settle();
        assertEquals("密码重置成功,新密码会以短信形式发送到您的手机", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPagesOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each agreement button starts WebViewActivity; the title and the URL its WebView loaded
        // are read from a page built from the started intent.
        BackendRule.click(login.findViewById(R.id.btn_protocol));
        WebViewActivity terms = Robolectric.buildActivity(WebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.title)).getText().toString());
        assertEquals("https://app.example/include/service.html", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        // The login screen started the terms page already, so getNextStartedActivity now returns
        // the intent from this second click.
        BackendRule.click(login.findViewById(R.id.btn_private));
        WebViewActivity policy = Robolectric.buildActivity(WebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("https://app.example/include/policy.html", shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
