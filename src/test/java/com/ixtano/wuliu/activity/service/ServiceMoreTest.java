/*
 * Opens the "more services" list on the service tab and checks that its entries open their pages.
 * The union page's web view must load a URL that carries the session token key-1. Each shop order
 * page and the points page must finish when its back button is pressed.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.PointTextActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopOrderListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserShopOrderActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUnionActiviy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The union page, the shop order screens and the points rules, from the service
 * tab's "more services" list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMoreTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the activity from the intent that the last click started for cls, so the page
     * receives that intent's extras.
     */
    private static Activity open(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls, Started.next(cls)).setup().get();
    }

    @Test
    public void moreServicesOpenTheirPages() {
        BackendRule.logIn(1);
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.click(main.findViewById(R.id.main_tab_btn3));
        // The second click switches the service tab to its third section, where the more-services
        // buttons are.
        BackendRule.click(main.findViewById(R.id.service_tab3));
        Started.clear();

        BackendRule.click(main.findViewById(R.id.service_union_btn));
        Activity union = open(UserUnionActiviy.class);
        String url = shadowOf((WebView) union.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the prefix is checked: the token comes from the session, and the rid value after it
        // is not asserted.
        assertTrue(url, url.startsWith("http://mobile.union.example/gh_web/?token=key-1&rid="));

        int[] buttons = {R.id.service_shop_order_list_btn, R.id.service_shop_order_btn, R.id.service_point_text_btn};
        Class<?>[] pages = {ShopOrderListActivity.class, UserShopOrderActivity.class, PointTextActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            BackendRule.click(main.findViewById(buttons[i]));
            // The cast is unchecked because pages is a Class<?>[]. Each entry is an Activity
            // subclass, so the cast holds.
            @SuppressWarnings("unchecked")
            Activity page = open((Class<? extends Activity>) pages[i]);
            BackendRule.click(page.findViewById(R.id.back_btn));
            // The page's simple name is used as the failure message, so a failing entry can be
            // identified.
            assertTrue(pages[i].getSimpleName(), page.isFinishing());
        }
    }
}
