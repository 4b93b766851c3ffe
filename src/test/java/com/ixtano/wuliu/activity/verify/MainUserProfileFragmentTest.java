/*
 * Checks the licence warnings on MainActivity's profile tab: their texts come from the two overdue
 * checks on the backend, and a refresh clears them once both checks pass. openProfileTab is shared
 * with other tests to reach the tab with a logged-in driver and a stubbed, empty order list.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.fragment.MainUserProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class MainUserProfileFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The main screen of a logged-in driver, on its profile tab; returns the tab's view.
     */
    static View openProfileTab(BackendRule backend, int authStatus) {
        BackendRule.logIn(authStatus);
        // Answered before the screen is built, since stubs must be in place before the requests
        // they serve.
        backend.answer("/driver/bulletinOrder/list", BackendRule.success("{\"rows\":[]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        // Lets the tab's requests complete before its fragment and texts are read.
        backend.settle();
        // The tab is found by type among the fragments the manager holds; when there is none, the
        // calling test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainUserProfileFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    @Test
    public void licenceExpiryWarnings() {
        // The server's text (results, else message) of each failed check is shown.
        backend.answer("/driver/driver/overdue/car",
                "{\"code\":\"40000\",\"category\":\"error\",\"message\":\"行驶证已过期\",\"results\":\"行驶证已于2024-04-30过期\"}");
        // The car check answers with both results and message and the driver check with a message
        // only, so the first shows results win and the second that message is the fallback.
        backend.answer("/driver/driver/overdue/driver", BackendRule.error("40000", "驾驶证即将过期"));
        View tab = openProfileTab(backend, 1);
        TextView car = tab.findViewById(R.id.user_profile_xingshi);
        TextView driver = tab.findViewById(R.id.user_profile_driver_photo);
        assertEquals("行驶证已于2024-04-30过期", car.getText().toString());
        assertEquals("驾驶证即将过期", driver.getText().toString());

        // Renewed: a pull-down checks again and clears them.
        backend.answer("/driver/driver/overdue/car", BackendRule.EMPTY_SUCCESS);
        backend.answer("/driver/driver/overdue/driver", BackendRule.EMPTY_SUCCESS);
        ((BGARefreshLayout) tab.findViewById(R.id.find_delivery_list_refreshlayout2)).beginRefreshing();
        backend.settle();
        // Two car requests: one when the tab opened and one from the pull-down.
        assertEquals(2, backend.requests("/driver/driver/overdue/car").size());
        // An empty success clears each warning to an empty string instead of leaving the old text.
        assertEquals("", car.getText().toString());
        assertEquals("", driver.getText().toString());
    }
}
