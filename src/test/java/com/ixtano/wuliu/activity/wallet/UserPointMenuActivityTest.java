/*
 * Checks UserPointMenuActivity, which reads the points from the user detail path and shows them
 * with two decimals. From it, the add button opens WebViewActivity with type 1, and the fourth
 * menu item opens UserPointListActivity, whose records request uses type 2. Any result returned
 * with RESULT_OK re-reads the detail. The test shows this for request codes 100 and 200, changing
 * the answer before each.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPointListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPointMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The points page, its details and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPointMenuActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pointsAndTheirDetailsAreShown() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/detail", BackendRule.success("{\"account\":{\"balance\":6800.0,\"points\":1280.0}}"));
        backend.answer("/driver/account/list", BackendRule.success("{\"rows\":[{\"count\":5.0,\"totalCount\":1280.0,"
                + "\"remark\":\"每日签到\",\"createDt\":\"2024-05-05 07:50:00\"}]}"));
        Activity activity = Robolectric.buildActivity(UserPointMenuActivity.class).setup().get();
        // The points field, not the balance, fills this text: 1280.0 shows as 1280.00.
        BackendRule.waitFor(() -> "1280.00".equals(Screens.text(activity, R.id.user_wallet_point_text)));

        BackendRule.click(activity.findViewById(R.id.add_btn));
        assertEquals(1, Screens.next(activity, WebViewActivity.class).getIntExtra("type", 0));
        BackendRule.click(activity.findViewById(R.id.user_point_menu4));
        Intent details = Screens.next(activity, UserPointListActivity.class);
        Activity list = Robolectric.buildActivity(UserPointListActivity.class, details).setup().get();
        // Points records are the type 2 view of the account list.
        assertEquals("{\"type\":2}", backend.request("/driver/account/list").getBody().readUtf8());
        View rows = list.findViewById(R.id.user_account_listview);
        BackendRule.waitFor(() -> Screens.texts(rows).contains("每日签到|"));
        // Each row shows totalCount as its balance.
        assertTrue(Screens.texts(rows).contains("余额：1280.0|"));

        // a screen it opens for a result comes back with a change: the points are read again
        backend.answer("/driver/user/detail", BackendRule.success("{\"account\":{\"points\":1000.0}}"));
        // The new detail answer is set first, so the reload this result triggers reads 1000.0.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_OK, null);
        BackendRule.waitFor(() -> "1000.00".equals(Screens.text(activity, R.id.user_wallet_point_text)));
        backend.answer("/driver/user/detail", BackendRule.success("{\"account\":{\"points\":900.0}}"));
        shadowOf(activity).callOnActivityResult(200, Activity.RESULT_OK, null);
        BackendRule.waitFor(() -> "900.00".equals(Screens.text(activity, R.id.user_wallet_point_text)));
    }
}
