/*
 * Settings screen with one switch that mirrors SystemSp.isLocationOpened. Each toggle is written
 * to preferences immediately, and the back button just finishes.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.gc.materialdesign.views.Switch;

public class OpenLocationServiceActivity extends BaseActivity {

    @BindView(R.id.open_location_switchview)
    Switch switchOpenLocation;

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_location_service;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

        // The switch is set from the stored flag before the listener is attached, so this initial
        // state is not written back.
        if (SystemSp.sharedInstance().isLocationOpened) {
            switchOpenLocation.setChecked(true);
        }else {
            switchOpenLocation.setChecked(false);
        }

        switchOpenLocation.setOncheckListener(new Switch.OnCheckListener() {
            @Override
            public void onCheck(Switch swi, boolean check) {
                // Every toggle saves at once, with no confirm step, so leaving the screen by any
                // route keeps the last value.
                SystemSp.sharedInstance().isLocationOpened = check;
                SystemSp.sharedInstance().saveToPreference();
            }
        });

    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                finish();
                break;

        }
    }

}
