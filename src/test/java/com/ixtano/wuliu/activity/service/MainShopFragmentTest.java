/*
 * Opens the main screen's third tab and checks the shop home built from the shop_index_scroll.json
 * answer: a two-page banner pager, a category and a search box that open the shop search, and the
 * fuel-card page. openServiceTab logs in, answers the driver-info request, switches tabs and
 * settles, so each test must register the content answer before calling it. Both tests share the
 * BANNERS prefix. Closing it with "}" gives plain banners, while adding a version block makes the
 * update dialog show.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.SearchShopActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.dialog.UpdateVersionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop home on the main screen's service tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShopFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * BANNERS is left open on purpose, with no closing brace. Its results field is a string that
     * holds an escaped JSON array of two banners, each with imgUrl and body. Callers append either
     * "}" or a version object followed by "}".
     */
    private static final String BANNERS = "{\"code\":\"10000\",\"category\":\"info\",\"message\":\"\",\"results\":"
            + "\"[{\\\"imgUrl\\\":\\\"https://img.example/a.jpg\\\",\\\"body\\\":\\\"http://site.example/a.html\\\"},"
            + "{\\\"imgUrl\\\":\\\"https://img.example/b.jpg\\\",\\\"body\\\":\\\"http://site.example/b.html\\\"}]\"";

    private MainActivity openServiceTab() {
        BackendRule.logIn(1);
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.click(main.findViewById(R.id.main_tab_btn3));
        backend.settle();
        // Started is cleared after setup, so the Started.next lookups in the tests start from the
        // clicks they make.
        Started.clear();
        return main;
    }

    @Test
    public void bannersCategoriesSearchAndEntries() {
        backend.answer("/driver/system/content/get/shop_index_scroll.json", BANNERS + "}");
        MainActivity main = openServiceTab();

        // Two banners; the second opens its page with the session's key.
        ViewPager pager = main.findViewById(R.id.shop_fragment_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager jumps to page 1 without animation, and idleFor(50) lets it lay out before its
        // second child is looked up and clicked.
        pager.setCurrentItem(1, false);
        BackendRule.idleFor(50);
        pager.getChildAt(1).findViewById(R.id.shop_scrollview_image).performClick();
        Intent web = Started.next(WebViewActivity.class);
        // A banner opens WebViewActivity with type 5, and its url extra is the banner's body; the
        // fuel card below opens the same screen with type 2.
        assertEquals(5, web.getIntExtra("type", 0));
        assertEquals("http://site.example/b.html", web.getStringExtra("url"));

        // A category and the search box open the shop search.
        BackendRule.click(main.findViewById(R.id.shop_buy_gasoline_btn));
        // The gasoline category passes its type as the string "3", not as an int extra.
        assertEquals("3", Started.next(SearchShopActivity.class).getStringExtra("type"));
        EditText search = main.findViewById(R.id.shop_search_edittext);
        search.setText("加油");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key,
        // and the box's text reaches SearchShopActivity as "q".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("加油", Started.next(SearchShopActivity.class).getStringExtra("q"));

        // The fuel card page.
        BackendRule.click(main.findViewById(R.id.shop_make_card_btn));
        assertEquals(2, Started.next(WebViewActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void anotherVersionOffersTheUpdate() {
        // The answer carries version 9.9.9 with is_force set to "1". Opening the tab is then
        // enough for the latest dialog to be a showing UpdateVersionDialog.
        backend.answer("/driver/system/content/get/shop_index_scroll.json", BANNERS
                + ",\"version\":{\"version\":\"9.9.9\",\"download\":\"http://site.example/app.apk\",\"is_force\":\"1\"}}");
        openServiceTab();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
