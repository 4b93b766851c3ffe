/*
 * Shows a cancelable share dialog whose two share buttons send a web page link through the WeChat
 * open SDK, either to a single chat or to the timeline, and whose third button closes it. Each tap
 * reaches click, which passes a scene flag to wechatShare. wechatShare builds the link from the
 * stored user id, creates the API handle, checks that the WeChat app is installed and then sends
 * one request.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseDialog {

    /**
     * Static, so every instance shares one handle, and wechatShare replaces it on each tap instead
     * of reusing it.
     */
    public static IWXAPI api;
    private String title;
    private String url;
    private String detail;

    public ShareDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_share);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();
        // Binding runs after setContentView so that the three click handlers attach to the
        // inflated buttons.
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.share_wechat_btn, R.id.share_wechat_moments_btn, R.id.cancel_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.share_wechat_btn:
                wechatShare(0);
                break;

            case R.id.share_wechat_moments_btn:
                wechatShare(1);
                break;

            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * A flag of 0 sends to a single chat (WXSceneSession); any other value, such as the 1 from the
     * moments button, posts to the timeline.
     */
    private void wechatShare(int flag) {
        String url = "http://mobile.example/static/driver/download.html?"
        + "uid=" + UserSp.sharedInstance().uid;
        api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        // Stops with a toast before registering or sending anything when the WeChat app is absent.
        if(!api.isWXAppInstalled())
        {
            ToastUtil.showToast("没有安装微信应用");
            return;
        }

        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例司机端";
        msg.description = "有车有货有生活";
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.cmx);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request so that the reply can be matched to
        // this send.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    private void init() {

    }
}
