/*
 * Robolectric test of binding WeChat: the profile shows the account as unbound, opens
 * BindWxActivity, a WxLoginEvent as WXEntryActivity would post carries the code to the bind
 * request, and the page's RESULT_OK makes the profile load the account again.
 */
package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.WxLoginEvent;
import com.ixtano.wuliu.activity.ui.activity.user.BindWxActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bind WeChat to the account, from the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class BindWxActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void weChatIsBoundAndTheProfileReloads() {
        // The profile's requests need a saved login, which logIn writes to UserSp.
        BackendRule.logIn(1);
        // isBindWx 0 is what the profile shows as unbound.
        backend.answer("/driver/user/detail", BackendRule.success("{\"detail\":{\"phone\":\"13800138000\",\"isBindWx\":0}}"));
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        backend.settle();
        assertEquals("未绑定", ((TextView) profile.findViewById(R.id.user_profile_wx_name)).getText().toString());
        BackendRule.click(profile.findViewById(R.id.user_profile_uBind_wx));
        // Kept to replay the bind page's result to the profile later.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        BindWxActivity bind = Robolectric.buildActivity(BindWxActivity.class, intent).setup().get();

        // WeChat hands the authorisation code back through WXEntryActivity, which posts it.
        EventBus.getDefault().post(new WxLoginEvent("C2"));
        // The code from the event is the one sent to the bind endpoint.
        assertEquals("C2", body(backend, "/driver/account/wxBind").getString("code"));
        backend.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // RESULT_OK is what the profile waits for to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null);
        backend.settle();
        // Two detail requests: one on opening and one after the result.
        assertEquals(2, backend.requests("/driver/user/detail").size());
    }
}
