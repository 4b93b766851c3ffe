/*
 * Covers account cancellation from two entry points that post to the same cancellation path. The
 * profile's unregister screen sends an empty remark and returns to LoginActivity. The settings'
 * reason screen refuses until a reason is chosen, sends the chosen reason's text as the remark and
 * returns to WxLoginActivity. In both, an error keeps the login and a success clears it.
 */
package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.user.SettingsActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUnregisterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUnregisterReasonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Cancel the account, from the profile, and its variant with a reason, from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserUnregisterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void accountIsCancelledAndTheUserLoggedOut() {
        UserProfileActivity profile = UserProfileActivityTest.open(backend);
        BackendRule.click(profile.findViewById(R.id.user_profile_unregister));
        UserUnregisterActivity unregister = Robolectric.buildActivity(UserUnregisterActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // 138****0000 is the masked form of the phone the password-change test sends after the
        // same open, not of the phone in the PROFILE reply.
        assertTrue(((TextView) unregister.findViewById(R.id.tv_content)).getText().toString().contains("138****0000"));

        // This error carries the server's own message, which the screen shows as is while the user
        // stays logged in.
        backend.answer("/driver/account/cancellation", BackendRule.error("20005", "您有未完成的运单"));
        BackendRule.click(unregister.findViewById(R.id.btn_next));
        // The plain variant has no reason input and sends remark as an empty string.
        assertEquals("", body(backend, "/driver/account/cancellation").getString("remark"));
        backend.settle();
        assertEquals("您有未完成的运单", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSp.sharedInstance().isUserLogin());

        backend.answer("/driver/account/cancellation", BackendRule.success("{}"));
        BackendRule.click(unregister.findViewById(R.id.btn_next));
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        // Success clears the login, starts LoginActivity and finishes the screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(unregister).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unregister.isFinishing());
    }

    @Test
    public void reasonVariantSendsTheChosenReason() {
        BackendRule.logIn(1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        BackendRule.click(settings.findViewById(R.id.settings_unregister));
        UserUnregisterReasonActivity reason = Robolectric.buildActivity(UserUnregisterReasonActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // Without a checked radio button the screen shows a toast and sends no request.
        BackendRule.click(reason.findViewById(R.id.btn_unregist));
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/driver/account/cancellation").isEmpty());

        RadioGroup group = reason.findViewById(R.id.btn_group);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        String chosen = ((TextView) ((LinearLayout) reason.findViewById(R.id.ll_contents)).getChildAt(1)).getText().toString();
        BackendRule.click(reason.findViewById(R.id.btn_unregist));
        assertEquals(chosen, body(backend, "/driver/account/cancellation").getString("remark"));
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        // This variant starts WxLoginActivity after success, unlike the profile variant, which
        // starts LoginActivity.
        assertEquals(WxLoginActivity.class.getName(), shadowOf(reason).getNextStartedActivity().getComponent().getClassName());
    }
}
