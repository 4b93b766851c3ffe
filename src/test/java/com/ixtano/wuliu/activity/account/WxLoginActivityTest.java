/*
 * Checks WeChat login, which first gets a WeChat token, then posts its openid and unionid to the
 * backend login. A stored refresh token lets the login button go straight to the token refresh.
 * Otherwise an authorisation code arrives as a WxLoginEvent on EventBus. A 40003 reply means the
 * WeChat account has no phone yet. The screen then shows the phone-validation form, and the bind
 * login posts the WeChat details with BindType 2.
 */
package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.LOGGED_IN;
import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static com.ixtano.wuliu.activity.account.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.WxLoginEvent;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Log in with WeChat: a known account at once, a new one after binding a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginActivityTest {

    /**
     * TOKEN's openid and unionid feed the backend login, and its refresh_token, rt-2, replaces the
     * stored one.
     */
    private static final String TOKEN = "{\"access_token\":\"at\",\"expires_in\":7200,\"refresh_token\":\"rt-2\","
            + "\"openid\":\"o1\",\"unionid\":\"u1\"}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void knownWeChatAccountLogsInWithItsRefreshToken() {
        // With a refresh token stored, the login button calls the refresh_token endpoint, passing
        // the stored value in the query.
        UserSp.sharedInstance().refreshToken = "rt-1";
        backend.answer("/sns/oauth2/refresh_token", TOKEN);
        backend.answer("/driver/account/wxAppLogin", LOGGED_IN);
        WxLoginActivity wx = Robolectric.buildActivity(WxLoginActivity.class).setup().get();

        BackendRule.click(wx.findViewById(R.id.btn_wx_login));
        // Both the refresh and the login request are recorded before settle; the login body
        // carries the openid o1 from TOKEN.
        assertTrue(backend.request("/sns/oauth2/refresh_token").getPath().contains("refresh_token=rt-1"));
        RecordedRequest login = backend.request("/driver/account/wxAppLogin");
        assertEquals("o1", com.alibaba.fastjson.JSON.parseObject(login.getBody().readUtf8()).getString("openid"));
        backend.settle();

        // After settle the refresh token from TOKEN is stored along with the keys from LOGGED_IN.
        assertEquals("rt-2", UserSp.sharedInstance().refreshToken);
        assertEquals("key-9", UserSp.sharedInstance().apiKey);
        assertTrue(wx.isFinishing());
    }

    @Test
    public void newWeChatAccountBindsAPhoneToLogIn() {
        backend.answer("/sns/oauth2/access_token", TOKEN);
        // 40003 with results holding the WeChat identity is the unbound case; the screen keeps
        // these results for the bind login below.
        backend.answer("/driver/account/wxAppLogin", "{\"code\":\"40003\",\"category\":\"error\",\"message\":\"未绑定\","
                + "\"results\":{\"openid\":\"o1\",\"unionid\":\"u1\",\"avatar\":\"a.jpg\",\"nickname\":\"小李\"}}");
        WxLoginActivity wx = Robolectric.buildActivity(WxLoginActivity.class).setup().get();

        // WeChat hands the authorisation code back through WXEntryActivity, which posts it.
        EventBus.getDefault().post(new WxLoginEvent("CODE1"));
        // The code from the event goes to the access_token endpoint as its code query parameter.
        assertTrue(backend.request("/sns/oauth2/access_token").getPath().contains("code=CODE1"));
        backend.request("/driver/account/wxAppLogin");
        backend.settle();
        // The unbound reply hides the WeChat authorisation block and shows the phone-validation
        // block.
        assertEquals(View.VISIBLE, wx.findViewById(R.id.ll_validate).getVisibility());
        assertEquals(View.GONE, wx.findViewById(R.id.ll_wx_auth).getVisibility());

        backend.answer("/driver/account/vcode", BackendRule.success("true"));
        type(wx, R.id.login_user_phone, "13800138000");
        BackendRule.click(wx.findViewById(R.id.login_send_vcode_btn));
        assertEquals("13800138000", body(backend, "/driver/account/vcode").getString("phone"));
        backend.settle();
        // Unlike the plain login screen, the referrer row stays hidden after the code is sent.
        assertEquals(View.GONE, wx.findViewById(R.id.ll_recommand).getVisibility());

        backend.answer("/driver/account/login", LOGGED_IN);
        type(wx, R.id.login_user_vcode, "6688");
        ((CheckBox) wx.findViewById(R.id.cb_agree)).setChecked(true);
        BackendRule.click(wx.findViewById(R.id.commit_btn));
        JSONObject sent = body(backend, "/driver/account/login");
        assertEquals("6688", sent.getString("validateCode"));
        // The bind login carries the unionid and nickname from the 40003 results and BindType 2,
        // the string "2" in the body.
        assertEquals("u1", sent.getString("unionId"));
        assertEquals("小李", sent.getString("wxNickname"));
        assertEquals("2", sent.getString("BindType"));
        backend.settle();

        assertEquals("key-9", UserSp.sharedInstance().apiKey);
        assertTrue(wx.isFinishing());
        // The flow leaves a refresh token stored, though the test requires only that it is
        // non-empty.
        assertFalse(UserSp.sharedInstance().refreshToken.isEmpty());
    }
}
