/*
 * Links the user's WeChat account to this app's account. The bind button asks the WeChat app for a
 * user-info authorisation. The answer comes back later as a WxLoginEvent on EventBus, and its code
 * is posted to the server. Success returns RESULT_OK and closes the screen. Failure shows the
 * server's message and leaves the screen open for another try.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.WxLoginEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 绑定微信：asks WeChat for an authorisation, and sends its code to account/wxBind. RESULT_OK once
 * bound, so the profile reloads.
 */
public class BindWxActivity extends BaseActivity implements MyCallBackListener {

    @Override
    public int getContentLayout() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Must be registered before the bind button is tapped, or the WxLoginEvent posted after
        // authorisation would be missed.
        EventBus.getDefault().register(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else if (v.getId() == R.id.btn_bind) {
                    doAuth();
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.btn_bind).setOnClickListener(listener);
    }

    private void doAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WxLoginActivity.WX_APP_ID, true);
        // Without the WeChat app installed no request is sent, so no WxLoginEvent will ever
        // arrive.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("没有安装微信应用");
            return;
        }
        api.registerApp(WxLoginActivity.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is sent along with the request and comes back with WeChat's answer.
        req.state = "bind_wx";
        api.sendReq(req);
    }

    /**
     * Posted by WXEntryActivity when WeChat granted the authorisation.
     */
    public void onEventMainThread(WxLoginEvent event) {
        // Stays up until responseSuccess or responseFail hides it.
        showLoadingDialog();
        JSONObject params = new JSONObject();
        params.put("code", event.code);
        // The tag 10 is not checked in either response method, since this screen makes only this
        // one request.
        CommonUtil.getService().wxBind(params.toJSONString()).enqueue(new MyCallback(10, this, String.class));
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        ToastUtil.showToast("绑定成功");
        setResult(RESULT_OK);
        // The caller reads RESULT_OK as the signal to reload the profile. Any other way out of the
        // screen leaves the result unset.
        finish();
    }

    @Override
    public void responseFail(int tag, String resultCode, String msg) {
        hideLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of WxLoginEvent once the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
