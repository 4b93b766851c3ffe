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
import com.ixtano.wuliu.activity.ui.activity.user.SettingsActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A8 change the phone number, from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        BackendRule.logIn(1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        BackendRule.click(settings.findViewById(R.id.settings_change_phone));
        UserPhoneActivity page = Robolectric.buildActivity(UserPhoneActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("138****0000", ((TextView) page.findViewById(R.id.tv_value)).getText().toString());
        BackendRule.click(page.findViewById(R.id.commit_btn));
        Intent intent = shadowOf(page).getNextStartedActivity();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();

        backend.answer("/driver/account/updatepsvc", BackendRule.success("true"));
        type(change, R.id.et_new_phone, "13900000002");
        BackendRule.click(change.findViewById(R.id.login_send_vcode_btn));
        assertEquals("13900000002", body(backend, "/driver/account/updatepsvc").getString("phone"));
        backend.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        backend.answer("/driver/account/updatephone", BackendRule.success("{}"));
        type(change, R.id.login_user_vcode, "7788");
        BackendRule.click(change.findViewById(R.id.commit_btn));
        JSONObject sent = body(backend, "/driver/account/updatephone");
        assertEquals("13900000002", sent.getString("phone"));
        assertEquals("7788", sent.getString("validateCode"));
        backend.settle();
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", UserSp.sharedInstance().UserPhone);
        assertTrue(change.isFinishing());

        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }
}
