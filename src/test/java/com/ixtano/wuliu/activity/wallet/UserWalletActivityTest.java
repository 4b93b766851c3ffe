/*
 * Checks UserWalletActivity, which reads the balance from the user detail path and shows it with
 * two decimals. It also stores the balance as a float under Balance in the userInfo preferences.
 * The third menu item starts UserWithDrawActivity for a result with the balance passed as a
 * double. An OK result makes the screen fetch the detail again, so the answer set just before the
 * result is what shows.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.user.UserWalletActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The balance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWalletActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void balanceIsShownKeptAndReloadedAfterAWithdrawal() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/detail", BackendRule.success("{\"account\":{\"balance\":12.5,\"points\":3}}"));
        Activity activity = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.user_wallet_point_text);
        BackendRule.waitFor(() -> "12.50".equals(balance.getText().toString()));
        assertEquals(12.5f, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getFloat("Balance", 0), 0.001);

        BackendRule.click(activity.findViewById(R.id.user_wallet_menu3));
        ShadowActivity.IntentForResult withdraw = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserWithDrawActivity.class.getName(), withdraw.intent.getComponent().getClassName());
        // The withdraw screen receives the shown balance under balance, 12.5 here.
        assertEquals(12.5, withdraw.intent.getDoubleExtra("balance", 0), 0.001);

        backend.answer("/driver/user/detail", BackendRule.success("{\"account\":{\"balance\":2.5}}"));
        // The reload only reads the balance, so the answer here leaves points out.
        shadowOf(activity).receiveResult(withdraw.intent, Activity.RESULT_OK, null);
        BackendRule.waitFor(() -> "2.50".equals(balance.getText().toString()));
    }
}
