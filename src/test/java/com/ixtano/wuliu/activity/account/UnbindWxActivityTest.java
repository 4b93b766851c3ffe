/*
 * Follows WeChat unbinding from a logged-in profile: the profile row opens a page showing the
 * bound WeChat nickname, whose commit opens the unbind screen. That screen raises a confirmation
 * dialog before sending an SMS code, then posts the typed code. UserProfileActivityTest.open
 * supplies the profile, and the type and body helpers come from LoginActivityTest. A successful
 * unbind ends the session and starts MainActivity.
 */
package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static com.ixtano.wuliu.activity.account.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.UnbindWxActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPhoneActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Unbind WeChat: profile, the WeChat page, then an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class UnbindWxActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void weChatIsUnboundWithAnSmsCode() {
        // isFirstLoad is cleared before the screens open, as in every test here that ends by
        // starting MainActivity.
        SystemSp.sharedInstance().isFirstLoad = false;
        UserProfileActivity profile = UserProfileActivityTest.open(backend);
        BackendRule.click(profile.findViewById(R.id.user_profile_uBind_wx));
        UserPhoneActivity page = Robolectric.buildActivity(UserPhoneActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The page shows the wxNickName from the PROFILE reply.
        assertEquals("老张跑运输", ((TextView) page.findViewById(R.id.tv_value)).getText().toString());
        BackendRule.click(page.findViewById(R.id.commit_btn));
        UnbindWxActivity unbind = Robolectric.buildActivity(UnbindWxActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        backend.answer("/driver/account/vcode", BackendRule.success("true"));
        // The send button raises a confirmation dialog, and the code request follows a click on
        // its positive button.
        BackendRule.click(unbind.findViewById(R.id.login_send_vcode_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No phone was typed, so the phone in the request comes from the logged-in account.
        assertEquals("13800138000", body(backend, "/driver/account/vcode").getString("phone"));
        backend.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a sent code the button is disabled.
        assertFalse(unbind.findViewById(R.id.login_send_vcode_btn).isEnabled());

        backend.answer("/driver/account/wxUnBind", BackendRule.success("{}"));
        type(unbind, R.id.login_user_vcode, "5566");
        BackendRule.click(unbind.findViewById(R.id.commit_btn));
        assertEquals("5566", body(backend, "/driver/account/wxUnBind").getString("validateCode"));
        backend.settle();
        assertEquals("解绑成功！", ShadowToast.getTextOfLatestToast());
        // A successful unbind logs the user out and starts MainActivity from the unbind screen.
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(unbind).getNextStartedActivity().getComponent().getClassName());
    }
}
