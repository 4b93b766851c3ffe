/*
 * Opens the main screen's fourth tab and checks the daily check-in button, the handling of an
 * expired session, and the menu entries that lead to other screens. openMeTab answers
 * /driver/user/detail with isSigned 0 before opening the tab. openMeTabAnswered leaves that answer
 * to the caller, so a test can substitute an error. Each check-in click is followed by settle, so
 * its toast and the button's enabled state can be asserted.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.HelpActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OpenLocationServiceActivity;
import com.ixtano.wuliu.activity.ui.activity.SoundSettingActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.CommentListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitActivity;
import com.ixtano.wuliu.activity.ui.activity.user.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily check-in on the main screen's "me" tab, and the tab's menu entries into feedback,
 * evaluations, help, the invite page and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * With isSigned 0 the check-in button starts out enabled.
     */
    private MainActivity openMeTab() {
        backend.answer("/driver/user/detail", BackendRule.success("{\"detail\":{\"niceName\":\"老张\"},\"isSigned\":0}"));
        return openMeTabAnswered();
    }

    /**
     * The caller must have answered /driver/user/detail already, because the tab requests it
     * during the settle below.
     */
    private MainActivity openMeTabAnswered() {
        BackendRule.logIn(1);
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        backend.settle();
        // Starts recorded while opening the tab are cleared, so Started.next only sees the menu
        // clicks.
        Started.clear();
        return main;
    }

    @Test
    public void checkInOnceADay() {
        MainActivity main = openMeTab();
        View signIn = main.findViewById(R.id.profile_menu_user_signed_btn);
        assertTrue(signIn.isEnabled());

        // A failed check-in shows the server's message as a toast and leaves the button enabled,
        // so the user can try again.
        backend.answer("/driver/user/signed", BackendRule.error("20001", "签到失败，请稍后再试"));
        BackendRule.click(signIn);
        backend.settle();
        assertEquals("签到失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.isEnabled());

        backend.answer("/driver/user/signed", BackendRule.success("{\"points\":1285.0}"));
        BackendRule.click(signIn);
        backend.settle();
        // Two sign requests: the failed one and the successful one. After success the button is
        // disabled, so the day's check-in cannot be repeated.
        assertEquals(2, backend.requests("/driver/user/signed").size());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isEnabled());
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // Error 40001 on the user detail logs the user out. The toast shows the app's own text,
        // not the server's "登录已失效".
        backend.answer("/driver/user/detail", BackendRule.error("40001", "登录已失效"));
        openMeTabAnswered();
        assertTrue(ShadowToast.showedToast("您的账户在其他设备商注销登录"));
        assertFalse(UserSp.sharedInstance().isUserLogin());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity main = openMeTab();
        // buttons and screens are paired by index. Started.next's result is unused, so the loop
        // relies on it to reject a click that started nothing or started a different screen.
        int[] buttons = {R.id.profile_menu_feedback_btn, R.id.profile_comment_btn, R.id.profile_menu_help_btn,
                R.id.profile_menu_invite_btn, R.id.profile_menu_location_btn, R.id.profile_menu_settings_btn,
                R.id.profile_menu_sound_btn};
        Class<?>[] screens = {FeedbackActivity.class, CommentListActivity.class, HelpActivity.class,
                InvitActivity.class, OpenLocationServiceActivity.class, SettingsActivity.class, SoundSettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            BackendRule.click(main.findViewById(buttons[i]));
            Started.next(screens[i]);
        }
    }
}
