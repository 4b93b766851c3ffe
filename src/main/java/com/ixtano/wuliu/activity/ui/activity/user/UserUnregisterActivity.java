/*
 * Shows the account cancellation warning and, once the user confirms, asks the server to cancel
 * the current account. BindView fills in the warning text and turns the last four characters of
 * the help line into a link to AboutActivity. The confirm button calls unRegist, which shows a
 * loading dialog and queues the request with request code 10 and this activity as listener. Either
 * callback then hides the dialog. On success the stored user is logged out, LoginActivity is
 * opened, a MainTabEntity(1) is posted on the default EventBus and this screen finishes.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserUnregisterActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_genius)
    TextView btnGenius;

    @Override
    public void BindView(Bundle bundle) {
        // The warning is built from three pieces, colour R.color.blue_68 and the 1 going to
        // CommonUtil.getColorStr. The middle piece is the phone from UserSp passed through
        // StringUtil.getMaskPhoneStr, so it is shown masked rather than in full.
        tvContent.setText(CommonUtil.getColorStr(1,R.color.blue_68,new String[]{"您将注销",StringUtil.getMaskPhoneStr(UserSp.sharedInstance().UserPhone),"的司机账户，该账户所绑定的云启信息数据也将同步注销。注意，账户注销后一下信息将被清空且无法找回，请知晓！"}));
        SpannableString spannableString = new SpannableString("如您有任何疑问，拨打联系客服");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=getIntent(AboutActivity.class);
               startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the span keeps none of the default link styling,
                // such as the theme link colour and underline; only blue_68 is applied.
                ds.setColor(getResources().getColor(R.color.blue_68));
            }
        };
        // The help string is 14 characters long, so start 10 and exclusive end 14 cover its last
        // four characters. If the text changes, these offsets must be recounted, or the link lands
        // on the wrong words or setSpan throws.
        spannableString.setSpan(clickableSpan1,10,14,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnGenius.setText(spannableString);
        // LinkMovementMethod passes touches on the text to the span; without it the ClickableSpan
        // never receives clicks.
        btnGenius.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void unRegist() {
        showLoadingDialog();
        JSONObject jsonObject=new JSONObject();
        // This screen always sends an empty remark, while UserUnregisterReasonActivity sends the
        // chosen reason under the same key.
        jsonObject.put("remark","");
        // The 10 given to MyCallback is the request code that responseSuccess switches on, so the
        // two must stay equal.
        CommonUtil.getService().unRegist(jsonObject).enqueue(new MyCallback(10,this,String.class));
    }

    @OnClick({R.id.back_btn,R.id.btn_next})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                unRegist();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // The dialog is hidden before the switch, so it closes even for a request code the switch
        // does not handle.
        hideLoadingDialog();
        switch (requestCode){
            case 10:
                // The stored user is cleared before the login screen starts and before the event
                // is posted.
                UserSp.sharedInstance().userLogout();
                startActivity(getIntent(LoginActivity.class));
                EventBus.getDefault().post(new MainTabEntity(1));
                finish();
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String msg) {
        hideLoadingDialog();
        // On failure the screen stays open with the server's message, so the user can confirm
        // again.
        ToastUtil.showToast(msg);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_unregister;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
