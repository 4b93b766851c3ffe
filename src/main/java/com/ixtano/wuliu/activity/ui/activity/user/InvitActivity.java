/*
 * Wires the header buttons to one click listener and shows the invitation page in a WebView whose
 * address carries the signed-in user's uid from UserSp.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.dialog.ShareDialog;
import com.ixtano.wuliu.activity.util.MyWebViewClient;

/**
 * 邀请好友：显示带本人uid的邀请页，“立即邀请”把下载链接分享到微信好友或朋友圈（ShareDialog），
 * 右上角“推荐明细”看邀请收益。
 */
public class InvitActivity extends BaseActivity {

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_invit;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        finish();
                        break;
                    case R.id.invit_detail_btn:
                        startActivity(getIntent(InvitDetailActivity.class));
                        break;
                    case R.id.share_btn:
                        // A new dialog is built on every tap, with mActivity from BaseActivity as
                        // its context.
                        new ShareDialog(mActivity).show();
                        break;
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.invit_detail_btn).setOnClickListener(listener);
        findViewById(R.id.share_btn).setOnClickListener(listener);

        WebView webView = findViewById(R.id.webview);
        // JavaScript and DOM storage are turned on for the page; navigation callbacks go to
        // MyWebViewClient rather than the default handling.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // The uid is read once when the views are bound, so the page keeps the value it had when
        // the screen opened.
        webView.loadUrl("http://site.example/static/driver/download.html?uid=" + UserSp.sharedInstance().uid);
    }
}
