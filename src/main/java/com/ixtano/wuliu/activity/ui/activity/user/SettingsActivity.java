/*
 * Routes each settings row to its own screen through one click listener, attached in a loop over
 * the ids. Only the phone row passes data on: a UserEntity holding just the stored phone number.
 * The sound and location labels come from SystemSp flags, so a change made on those screens
 * appears as soon as the user returns here.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.OpenLocationServiceActivity;
import com.ixtano.wuliu.activity.ui.activity.SoundSettingActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

/**
 * 设置：登录密码、手机号、消息提示音、定位服务、注销账号、关于我们。
 * The sound and location rows show their stored state, read again on every resume.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Text set only in onResume; the layout's text shows until then.
     */
    private TextView tvSoundStatus;
    private TextView tvLocationStatus;

    @Override
    public int getContentLayout() {
        return R.layout.activity_settings;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvSoundStatus = (TextView) findViewById(R.id.tv_sound_status);
        tvLocationStatus = (TextView) findViewById(R.id.tv_location_status);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        finish();
                        break;
                    case R.id.settings_update_pwd:
                        startActivity(getIntent(UserUpdatePwdActivity.class));
                        break;
                    case R.id.settings_change_phone: {
                        // The phone page (type 0) shows the number and leads to ChangePhoneActivity.
                        UserEntity user = new UserEntity();
                        user.phone = UserSp.sharedInstance().UserPhone;
                        Intent intent = getIntent(UserPhoneActivity.class);
                        intent.putExtra("user", user);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    }
                    case R.id.settings_sound:
                        startActivity(getIntent(SoundSettingActivity.class));
                        break;
                    case R.id.settings_location:
                        startActivity(getIntent(OpenLocationServiceActivity.class));
                        break;
                    case R.id.settings_unregister:
                        startActivity(getIntent(UserUnregisterReasonActivity.class));
                        break;
                    case R.id.settings_about:
                        startActivity(getIntent(AboutActivity.class));
                        break;
                }
            }
        };
        // A case added to the switch gets no listener unless its id is also listed here.
        int[] ids = {R.id.back_btn, R.id.settings_update_pwd, R.id.settings_change_phone, R.id.settings_sound,
                R.id.settings_location, R.id.settings_unregister, R.id.settings_about};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sound row shows 已开启 or 已关闭, and the location row 已开启 or 未开启.
        tvSoundStatus.setText(SystemSp.sharedInstance().isSoundOpen ? "已开启" : "已关闭");
        tvLocationStatus.setText(SystemSp.sharedInstance().isLocationOpened ? "已开启" : "未开启");
    }
}
