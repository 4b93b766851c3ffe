/*
 * Receives WeChat's callbacks: each intent WeChat sends is handed to the SDK, which calls onReq or
 * onResp, and both end by closing the page; only a successful authorisation leaves an event
 * behind.
 */
package com.ixtano.wuliu.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixtano.wuliu.activity.db.eventbus.WxLoginEvent;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调页面：WeChat opens it with the answer to a request of the app. An authorisation that
 * succeeded is posted as WxLoginEvent with its code (WxLoginActivity, BindWxActivity wait for it);
 * every other answer, shares included, just closes the page.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, WxLoginActivity.WX_APP_ID, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the page is reused through
        // onNewIntent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent that is not from WeChat is not handled and leaves nothing to wait for.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not acted on; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A cancelled or denied login has another errCode and posts nothing, so the screens that
        // wait get no event.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast holds because the type check above has matched SENDAUTH; subscribers
            // receive only the authorisation code.
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
