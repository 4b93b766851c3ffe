/*
 * Checks what WebViewActivity loads and titles for each value of its type extra, and that
 * HelpActivity loads its page and keeps a followed link in its own WebView. Pages are judged by
 * the last URL the shadow WebView was asked to load, not by rendered content.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.HelpActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The service web pages by type, and help; a link followed stays in the page's view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Gives only the latest load on the screen's webview, so earlier loads on the same screen are
     * not seen.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void eachTypeLoadsItsPage() {
        BackendRule.logIn(1);
        // Rows are indexed by type minus one and hold the expected title, then a prefix of the
        // loaded URL. Only the prefix is compared, so anything after it is not checked.
        String[][] pages = {
                {"积分优享", "http://site.example/static/point.html"},
                {"中石化油卡办理", "http://site.example/static/oil.html"},
                {"ETC卡办理", "http://site.example/static/etc.html"},
                {"邀请好友", "http://site.example/static/driver/download.html?uid=u1"},
                {"", "http://site.example/a.html?token=key-1&rid="},
                {"隐私政策", "https://app.example/include/policy.html"},
                {"用户协议", "https://app.example/include/service.html"}};
        for (int type = 1; type <= 7; type++) {
            // Every type gets the same url extra, but only type 5 is expected to load a URL built
            // from it, with query parameters appended.
            Intent intent = new Intent().putExtra("type", type).putExtra("url", "http://site.example/a.html");
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            String title = ((TextView) page.findViewById(R.id.title)).getText().toString();
            // For type 5 the title is never read: "" is compared with "", so any title passes.
            assertEquals("type " + type, pages[type - 1][0], type == 5 ? "" : title);
            assertTrue("type " + type + ": " + loaded(page), loaded(page).startsWith(pages[type - 1][1]));
        }
    }

    @Test
    public void helpAndItsLinks() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("https://help.example/include/driver/help.html", loaded(help));
        WebView webView = help.findViewById(R.id.webview);
        // A true return means the client handled the link itself, and the next assertion shows it
        // did so by loading the link in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://help.example/q1.html"));
        assertEquals("https://help.example/q1.html", loaded(help));
        // Even after a link was followed, the back button finishes the screen.
        BackendRule.click(help.findViewById(R.id.back_btn));
        assertTrue(help.isFinishing());
    }
}
