/*
 * Shows a web page in a WebView and passes the apiKey stored in UserSp as a token query parameter.
 * It has no presenter, and only the back button is handled by the app itself. It reuses the
 * activity_about layout and sets the title in code.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.MyWebViewClient;

public class UserUnionActiviy extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.title)
    TextView tvTitle;



    @Override
    public BasePresenter getPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }


    @Override
    public void BindView(Bundle savedInstanceState) {

        webView.getSettings().setJavaScriptEnabled(true);  //设置js功能可用
        webView.getSettings().setDomStorageEnabled(true);
        // With caching off, each load fetches the page again instead of using stored responses.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);   //设置js可以直接打开窗口，如window.open()，默认为false



        webView.setWebViewClient(new MyWebViewClient());


        tvTitle.setText("我的工会");
        // The rid parameter is a new Math.random() value in [0,1) on every load, so no two loads
        // request the same address.
        webView.loadUrl("http://mobile.union.example/gh_web/?token=" + UserSp.sharedInstance().apiKey + "&rid=" + Math.random() );
        
    }


    @OnClick(R.id.back_btn)
    public void click(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }
}
