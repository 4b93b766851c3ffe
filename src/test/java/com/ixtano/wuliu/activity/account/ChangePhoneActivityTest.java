/*
 * Robolectric test of changing the phone number: the profile opens the phone page, which shows the
 * current number masked and opens ChangePhoneActivity; a code is requested for the new number, the
 * change is sent with that code, UserSp is updated, and the results passed back through the phone
 * page make the profile load the account again.
 */
package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static com.ixtano.wuliu.activity.account.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.user.ChangePhoneActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPhoneActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Change the phone number, from the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        UserProfileActivity profile = UserProfileActivityTest.open(backend);
        BackendRule.click(profile.findViewById(R.id.user_profile_change_phone));
        Intent pageIntent = shadowOf(profile).getNextStartedActivity();
        UserPhoneActivity page = Robolectric.buildActivity(UserPhoneActivity.class, pageIntent).setup().get();
        // Masked as getMaskPhoneStr does it: first three and last four digits kept.
        assertEquals("138****8000", ((TextView) page.findViewById(R.id.tv_value)).getText().toString());
        BackendRule.click(page.findViewById(R.id.commit_btn));
        Intent intent = shadowOf(page).getNextStartedActivity();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();

        // Answered before the tap, as the request goes out as soon as the button is clicked.
        backend.answer("/driver/account/updatepsvc", BackendRule.success("true"));
        type(change, R.id.et_new_phone, "13900000002");
        BackendRule.click(change.findViewById(R.id.login_send_vcode_btn));
        // The code is asked for the number typed in the new-number field, not the current one.
        assertEquals("13900000002", body(backend, "/driver/account/updatepsvc").getString("phone"));
        backend.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        backend.answer("/driver/account/updatephone", BackendRule.success("{}"));
        type(change, R.id.login_user_vcode, "7788");
        BackendRule.click(change.findViewById(R.id.commit_btn));
        JSONObject sent = body(backend, "/driver/account/updatephone");
        // The change sends the new number with the typed code, under phone and validateCode.
        assertEquals("13900000002", sent.getString("phone"));
        assertEquals("7788", sent.getString("validateCode"));
        backend.settle();
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The app's saved phone follows the change once the answer is delivered.
        assertEquals("13900000002", UserSp.sharedInstance().UserPhone);
        assertTrue(change.isFinishing());

        // Back through the phone page, the profile reads the account again.
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
        // The phone page's own result code is forwarded, so the profile reacts to what the page
        // set, not to a fixed value.
        shadowOf(profile).receiveResult(pageIntent, shadowOf(page).getResultCode(), null);
        backend.settle();
        // Two detail requests: opening the profile and the reload after the change.
        assertEquals(2, backend.requests("/driver/user/detail").size());
    }
}
