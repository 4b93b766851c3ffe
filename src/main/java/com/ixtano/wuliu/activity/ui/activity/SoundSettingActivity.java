/*
 * A settings screen whose one switch turns message sounds on or off; the value lives in the
 * SystemSp singleton and is written to preferences on every toggle.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.gc.materialdesign.views.Switch;

/**
 * Settings screen with one switch, which stores whether message sounds (push notifications and
 * voice prompts) are on in SystemSp.
 */
public class SoundSettingActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_sound_setting;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        Switch switchSound = (Switch) findViewById(R.id.sound_switchview);
        // Set from the stored value before the listener is attached, so this does not write back.
        switchSound.setChecked(SystemSp.sharedInstance().isSoundOpen);
        switchSound.setOncheckListener(new Switch.OnCheckListener() {
            @Override
            public void onCheck(Switch view, boolean check) {
                // The shared instance is updated first, so other code reading SystemSp sees the
                // new value at once, and saveToPreference then persists it.
                SystemSp.sharedInstance().isSoundOpen = check;
                SystemSp.sharedInstance().saveToPreference();
            }
        });

        // The back button only closes the screen; the setting is already saved by then.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
