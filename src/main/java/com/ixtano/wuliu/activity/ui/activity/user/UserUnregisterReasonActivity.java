/*
 * Lets the user pick a reason and then asks the server to cancel the account, sending that reason
 * as the remark. A RadioGroup listener copies the text of the chosen option into reason. unRegist
 * refuses to send until reason is set. Success logs the stored user out, opens WxLoginActivity,
 * posts MainTabEntity(1) on the default EventBus and finishes the screen. Failure only shows the
 * server's message.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserUnregisterReasonActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.ll_contents)
    LinearLayout llContents;
    /**
     * Stays null until a radio button is checked; unRegist reads it to decide whether a request
     * may go out.
     */
    private String reason;

    @Override
    public void BindView(Bundle bundle) {
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("tag","选中："+checkedId);
                // The checked id minus one is used as a child index into llContents. For example,
                // checkedId 2 reads child 1, the second view. This only works while the
                // RadioButton ids match those positions, and the child found must be a TextView or
                // the cast throws.
                reason=((TextView)llContents.getChildAt(checkedId-1)).getText().toString();
            }
        });
    }

    private void unRegist() {
        // Without a choice the user only gets a toast and no request is made.
        if(StringUtil.isNullOrEmpty(reason)) {
            ToastUtil.showToast("请选择注销原因");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("remark",reason);
        // Unlike the warning screen, no loading dialog is shown here, and neither callback hides
        // one. Request code 10 is the value responseSuccess matches.
        CommonUtil.getService().unRegist(jsonObject).enqueue(new MyCallback(10,this,String.class));
    }

    @OnClick({R.id.back_btn,R.id.btn_unregist})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unregist:
                unRegist();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        switch (requestCode){
            case 10:
                UserSp.sharedInstance().userLogout();
                // On success this screen goes to WxLoginActivity, not LoginActivity.
                startActivity(getIntent(WxLoginActivity.class));
                EventBus.getDefault().post(new MainTabEntity(1));
                finish();
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String msg) {
        // The chosen reason is kept, so the user can tap the button again after a failure.
        ToastUtil.showToast(msg);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_unregister_reason;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
