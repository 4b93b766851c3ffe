/*
 * Shows a help page in a WebView, with JavaScript enabled and a MyWebViewClient attached, and
 * closes when the back button is tapped. The page is loaded once in BindView, and the activity has
 * no presenter.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.MyWebViewClient;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;


    @Override
    public int getContentLayout() {
        return R.layout.activity_help;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Once a client is set, decisions about loading link URLs go to MyWebViewClient, and
        // WebView no longer hands each link to another app.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("https://help.example/include/driver/help.html");
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;

        }
    }
}
