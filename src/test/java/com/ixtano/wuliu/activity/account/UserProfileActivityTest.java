/*
 * Checks the profile screen, which fills itself from two backend replies: user detail, for phone,
 * WeChat and referrer, and driver info, for the name. It also checks log-out and the handling of a
 * session ended on another device. The open helper gives other account tests a logged-in,
 * already-filled profile to start from. A 40001 error code on any of these calls clears the stored
 * login and starts MainActivity.
 */
package com.ixtano.wuliu.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My account profile, log out, a session ended on another device.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    /**
     * PROFILE keeps the referrer name and phone at the top level and the account under detail,
     * with isBindWx 1 and a WeChat nickname; DRIVER answers driver info with status 1.
     */
    static final String PROFILE = BackendRule.success("{\"recommander\":\"刘师傅\",\"recommanderPhone\":\"13800138111\","
            + "\"detail\":{\"id\":\"U1\",\"phone\":\"13800138000\",\"niceName\":\"老张\",\"isBindWx\":1,\"wxNickName\":\"老张跑运输\"}}");
    static final String DRIVER = BackendRule.success("{\"id\":\"DR1\",\"name\":\"张建国\",\"status\":1,\"validate\":{}}");

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Logs in, registers both replies and settles after building the profile, so callers get a
     * filled screen; answer returns the rule, which lets the two calls chain.
     */
    static UserProfileActivity open(BackendRule backend) {
        BackendRule.logIn(1);
        backend.answer("/driver/user/detail", PROFILE).answer("/driver/driver/info", DRIVER);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        backend.settle();
        return profile;
    }

    private static String text(UserProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileOpensFromTheMeTab() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/detail", PROFILE).answer("/driver/driver/info", DRIVER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.settle();
        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        // The profile row lives in the fragment shown in the pager after the fourth tab is
        // clicked, and that button starts UserProfileActivity.
        BackendRule.click(pager.findViewById(R.id.profile_menu_delivery_order_btn));
        Intent intent = shadowOf(main).getNextStartedActivity();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        backend.settle();

        // Phones keep their first three and last four digits with the middle four starred, so the
        // detail phone shows as 138****8000; the referrer shows as name, dash, masked phone.
        assertEquals("138****8000", text(profile, R.id.user_profile_user_phone));
        assertEquals("张建国", text(profile, R.id.user_profile_user_name));
        assertEquals("老张跑运输", text(profile, R.id.user_profile_wx_name));
        assertEquals("刘师傅-138****8111", text(profile, R.id.tv_recommander));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_profile_recommander).getVisibility());
        // The name shown comes from the driver info reply, and the same name is written to
        // UserSp.RealName.
        assertEquals("张建国", UserSp.sharedInstance().RealName);

        BackendRule.click(profile.findViewById(R.id.user_profile_user_name_rellay));
        Intent verify = shadowOf(profile).getNextStartedActivity();
        assertEquals(VerifyDriverDetail1Activity.class.getName(), verify.getComponent().getClassName());
        // The name row opens the driver detail page with type 2 and the driver object as a
        // serializable extra.
        assertEquals(2, verify.getIntExtra("type", 0));
        assertNotNull(verify.getSerializableExtra("driver"));
    }

    @Test
    public void sessionEndedElsewhereLogsOut() {
        BackendRule.logIn(1);
        SystemSp.sharedInstance().isFirstLoad = false;
        // A 40001 error ends the session: the toast shows a fixed message instead of the server's,
        // and MainActivity is started from the application context, not the profile.
        backend.answer("/driver/user/detail", BackendRule.error("40001", "您的账户在其他设备上登录"));
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        backend.settle();
        assertEquals("您的账户在其他设备商注销登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        Intent home = shadowOf(profile.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // The same from the main screen's "me" tab.
        BackendRule.logIn(1);
        // The 40001 answer for user detail registered above is still in place, so opening the me
        // tab meets it and logs out again.
        backend.answer("/driver/driver/info", DRIVER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.settle();
        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(profile.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToLogin() {
        UserProfileActivity profile = open(backend);
        BackendRule.click(profile.findViewById(R.id.logout_btn));
        // No logout answer is registered here; the test requires only that the request was sent
        // and that the user ends logged out, with LoginActivity started.
        backend.request("/driver/account/logout");
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());

        // A session already ended counts as logged out too.
        UserProfileActivity again = open(backend);
        // A 40001 reply to the logout itself still clears the login and finishes the screen.
        backend.answer("/driver/account/logout", BackendRule.error("40001", "未登录"));
        BackendRule.click(again.findViewById(R.id.logout_btn));
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertTrue(again.isFinishing());
    }
}
