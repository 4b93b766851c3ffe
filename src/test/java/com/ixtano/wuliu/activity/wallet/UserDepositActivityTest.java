/*
 * Checks that UserDepositActivity loads the deposit total and its records on start, with no user
 * action. The margin from the total path is shown with two decimals, while each record's amount
 * keeps its raw value followed by 元.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.user.UserDepositActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The security deposit and its records.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDepositActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void depositAndItsRecordsAreShown() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/total", BackendRule.success("{\"margin\":500.0}"));
        backend.answer("/driver/account/list", BackendRule.success("{\"rows\":[{\"count\":500.0,\"totalCount\":500.0,"
                + "\"remark\":\"缴纳保证金\",\"statusString\":\"已缴纳\",\"createDt\":\"2023-05-21 12:00:00\"}]}"));
        Activity activity = Robolectric.buildActivity(UserDepositActivity.class).setup().get();
        // Records are asked for with type 3 in the body and paging in the query string: page 1, up
        // to 100 rows.
        assertEquals("{\"type\":3}", backend.request("/driver/account/list").getBody().readUtf8());
        assertTrue(backend.request("/driver/account/list").getPath().endsWith("?pageNumber=1&pageSize=100"));
        View list = activity.findViewById(R.id.user_deposit_list_listview);
        BackendRule.waitFor(() -> Screens.texts(list).contains("缴纳保证金|"));
        assertTrue(Screens.texts(list).contains("500.0元|"));
        // The header turns 500.0 into 500.00, unlike the row's 500.0.
        BackendRule.waitFor(() -> "500.00".equals(Screens.text(activity, R.id.user_deposit_point_text)));
    }
}
