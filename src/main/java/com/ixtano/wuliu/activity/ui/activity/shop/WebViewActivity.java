/*
 * Shows a web page inside the app. The WebView is set up with JavaScript, DOM storage, no caching
 * and script-opened windows, and MyWebViewClient is installed as its client. The intent's "type"
 * picks a fixed page and title. Type 4 adds the stored uid to the address, and type 5 loads the
 * caller's "url" extra with the stored apiKey as token plus a random rid. The xieyi and yinsi
 * views are always hidden, and no presenter is used.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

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

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.yinsi)
    TextView yinsi;

    /**
     * Defaults to 0 when the extra is absent. That value matches no branch, so no page is loaded
     * and only the layout's title shows.
     */
    private int type;
    private String url;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Settings are applied before any loadUrl call, so the first page already runs with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MyWebViewClient());
        // Each branch sets a title and address. For example, type 4 with a stored uid of 42 loads
        // the download page with uid=42 in its query.
        if (type == 1){
            tvTitle.setText("积分优享");
            webView.loadUrl("http://site.example/static/point.html");
        }else if (type == 2){
            tvTitle.setText("中石化油卡办理");
            webView.loadUrl("http://site.example/static/oil.html");
        }else if (type == 3){
            tvTitle.setText("ETC卡办理");
            webView.loadUrl("http://site.example/static/etc.html");
        }else if (type == 4){
            tvTitle.setText("邀请好友");
            webView.loadUrl("http://site.example/static/driver/download.html?uid=" + UserSp.sharedInstance().uid);
        }else if (type == 5){
            // A "?" is appended directly, so url is expected to have no query of its own.
            // Math.random() gives a new rid, such as 0.73, on every open, so each load requests a
            // different address. The title keeps its layout text.
            webView.loadUrl(url + "?token=" + UserSp.sharedInstance().apiKey + "&rid=" + Math.random());
        }else if (type == 6){
            tvTitle.setText("隐私政策");
            webView.loadUrl("https://app.example/include/policy.html");
        }else if (type == 7){
            tvTitle.setText("用户协议");
            webView.loadUrl("https://app.example/include/service.html");
        }
        // These views are hidden for every type, after loading has started.
        yinsi.setVisibility(View.GONE);
        xieyi.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_btn)
    public void click(View v){
        if (v.getId() == R.id.back_btn){
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }
}
