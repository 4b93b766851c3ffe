/*
 * Checks the password change screen opened from the profile. A mismatched confirmation is stopped
 * on the device. A server refusal shows its message and keeps the session. A success clears the
 * login and starts MainActivity so the user logs in again.
 */
package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static com.ixtano.wuliu.activity.account.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUpdatePwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Change the password, knowing the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserUpdatePwdActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void changedPasswordAsksForANewLogin() {
        // isFirstLoad is cleared before the screens open because the test ends by starting
        // MainActivity.
        SystemSp.sharedInstance().isFirstLoad = false;
        UserProfileActivity profile = UserProfileActivityTest.open(backend);
        BackendRule.click(profile.findViewById(R.id.user_profile_update_pwd));
        UserUpdatePwdActivity update = Robolectric.buildActivity(UserUpdatePwdActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        type(update, R.id.update_pwd_pwd, "old123");
        type(update, R.id.update_pwd_newpwd, "new456");
        // "new457" differs from "new456" in its last digit, enough to be stopped on the device
        // before any request.
        type(update, R.id.update_pwd_confirmpwd, "new457");
        BackendRule.click(update.findViewById(R.id.commit_btn));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        backend.answer("/driver/account/update/pwd", BackendRule.error("20004", "原密码错误"));
        // With the confirmation matching, the same click now sends the request.
        type(update, R.id.update_pwd_confirmpwd, "new456");
        BackendRule.click(update.findViewById(R.id.commit_btn));
        JSONObject sent = body(backend, "/driver/account/update/pwd");
        // The phone comes from the logged-in account, since no field on this screen holds it; the
        // confirmation is posted alongside the new password.
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("old123", sent.getString("pwd"));
        assertEquals("new456", sent.getString("newPwd"));
        assertEquals("new456", sent.getString("confirmPwd"));
        backend.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // A refusal shows the server's message and leaves the user logged in.
        assertTrue(UserSp.sharedInstance().isUserLogin());

        backend.answer("/driver/account/update/pwd", BackendRule.success("null"));
        BackendRule.click(update.findViewById(R.id.commit_btn));
        backend.settle();
        // Success shows a fixed message, clears the login and starts MainActivity.
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }
}
