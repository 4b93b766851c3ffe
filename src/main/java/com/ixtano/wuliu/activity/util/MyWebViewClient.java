/*
 * Keeps a WebView's navigation inside it by loading each requested URL itself.
 */
package com.ixtano.wuliu.activity.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returning true after loadUrl keeps every link the page follows inside this WebView instead
 * of handing it to an outside browser.
 */
public class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //使用WebView加载显示url
        view.loadUrl(url);
        // True marks the load as handled here, so the WebView starts no second load of its own.
        return true;
    }
}
