/*
 * Shows the customer-service screen. It loads the customer_service content entry once in BindView,
 * and the response fills the phone, service hours, QR image and IM number. Until that reply
 * arrives, phone and imNumber stay null. "type" 1 turns the page into a QR-only view. The chat
 * button opens a helpdesk conversation only when an IM number came back and the chat client is
 * already logged in.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * 关于我们 / 客服中心：在线客服（环信客服会话）、客服电话、服务时间和客服二维码。
 * 客服联系方式取自内容配置 system/content/get/customer_service.json（phone、time、qrcode、im）。
 * "type"为1（我的页面的二维码按钮）时只看客服二维码一块。
 */
public class AboutActivity extends BaseActivity implements MyCallBackListener {

    /**
     * Request code for the content call; responseSuccess applies data only when the code matches.
     */
    private static final int CONTACTS = 10;

    private TextView tvPhone;
    private TextView tvTime;
    private View qrcodeLayout;
    private SimpleDraweeView ivQrcode;

    private int type;
    /**
     * Set only by a successful response. A tap on the phone button before then passes null to
     * callNumber.
     */
    private String phone;
    /**
     * 客服会话的IM号
     */
    private String imNumber;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void getIntentValue() {
        // A missing extra gives 0, which shows the full About page with app name and version.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.title);
        tvPhone = findViewById(R.id.about_phone);
        tvTime = findViewById(R.id.about_time);
        qrcodeLayout = findViewById(R.id.about_qrcode_layout);
        ivQrcode = findViewById(R.id.about_qrcode);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.about_chat_btn).setOnClickListener(listener);
        findViewById(R.id.about_phone_btn).setOnClickListener(listener);

        // In QR mode the header and service block are hidden and the QR area is shown at once,
        // even before the image URL has loaded.
        if (type == 1) {
            tvTitle.setText("客服二维码");
            findViewById(R.id.about_header).setVisibility(View.GONE);
            findViewById(R.id.about_service_layout).setVisibility(View.GONE);
            qrcodeLayout.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("关于我们");
            ((TextView) findViewById(R.id.about_app_name)).setText(getString(R.string.app_name));
            ((TextView) findViewById(R.id.about_version)).setText("当前版本 " + CommonUtil.getVersion(this));
        }

        // Both responseSuccess and responseFail hide this dialog, so each outcome of the request
        // closes it.
        showLoadingDialog();
        CommonUtil.getService().getContentValue("customer_service").enqueue(new MyCallback(CONTACTS, this, JSONObject.class));
    }

    private void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.about_chat_btn:
                startChat();
                break;
            case R.id.about_phone_btn:
                CommonUtil.callNumber(phone, this);
                break;
        }
    }

    /**
     * 在线客服：已登录客服账号时进入客服会话，否则提示改打客服电话。
     */
    private void startChat() {
        // Both conditions are required: the configured IM number and an earlier helpdesk login. If
        // either is missing, the user is pointed to the phone line instead.
        if (!StringUtil.isNullOrEmpty(imNumber) && ChatClient.getInstance().isLoggedInBefore()) {
            startActivity(new IntentBuilder(this).setServiceIMNumber(imNumber).build());
        } else {
            ToastUtil.showToast("在线客服暂不可用，请拨打客服电话");
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();
        // Results that are not a JSON object are ignored, leaving the fields at their defaults;
        // the dialog is still hidden.
        if (requestCode == CONTACTS && entity.results instanceof JSONObject) {
            JSONObject item = (JSONObject) entity.results;
            phone = item.getString("phone");
            imNumber = item.getString("im");
            // Missing values show a placeholder rather than an empty line.
            tvPhone.setText(StringUtil.isNullOrEmpty(phone) ? "暂无" : phone);
            String time = item.getString("time");
            tvTime.setText(StringUtil.isNullOrEmpty(time) ? "暂无" : time);
            String qrcode = item.getString("qrcode");
            // The QR area is made visible whenever a URL arrives, so the full About page shows it
            // too; with no URL its visibility is left as it was.
            if (!StringUtil.isNullOrEmpty(qrcode)) {
                FrescoUtil.loadUrl(qrcode, ivQrcode);
                qrcodeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String msg) {
        hideLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
