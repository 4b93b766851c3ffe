package com.ixtano.wuliu.activity.account;

import static com.ixtano.wuliu.activity.account.LoginActivityTest.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUnregisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A12 cancel the account, from the profile.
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
        assertTrue(((TextView) unregister.findViewById(R.id.tv_content)).getText().toString().contains("138****0000"));

        backend.answer("/driver/account/cancellation", BackendRule.error("20005", "您有未完成的运单"));
        BackendRule.click(unregister.findViewById(R.id.btn_next));
        assertEquals("", body(backend, "/driver/account/cancellation").getString("remark"));
        backend.settle();
        assertEquals("您有未完成的运单", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSp.sharedInstance().isUserLogin());

        backend.answer("/driver/account/cancellation", BackendRule.success("{}"));
        BackendRule.click(unregister.findViewById(R.id.btn_next));
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(unregister).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unregister.isFinishing());
    }
}
