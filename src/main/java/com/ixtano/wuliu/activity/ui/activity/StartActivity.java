/*
 * Launch screen that either closes at once, shows a privacy dialog, or goes straight to the
 * presenter's jumpToHome. The view's jumpToHome saves the push registration id and then starts a
 * chain of permission checks. Each step either asks for its permission under its own request code
 * or calls the next step. onRequestPermissionsResult maps codes 2, 3, 5 and 6 on to the following
 * step, so the chain moves forward whether the user grants or denies. The chain ends in
 * CommonUtil.jumpToHome with 0.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.StartPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IStartView;
import com.ixtano.wuliu.activity.ui.viewInterface.PositionChangedListener;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class StartActivity extends BaseActivity implements IStartView {
    @Override
    public BasePresenter getPresenter() {
        return new StartPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_start;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

        //已有任务被带回前台时，直接关闭启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Receives the privacy dialog's answer. Position 1 clears the flag, continues through the
        // presenter and starts application data; any other position closes the launch screen.
        PositionChangedListener listener = new PositionChangedListener() {
            @Override
            public void changeTo(int position) {
                if (position == 1) {
                    // Only the UserSp field changes here; saveToPreference, called in jumpToHome,
                    // is what writes UserSp out.
                    UserSp.sharedInstance().showPrivicy = false;
                    ((StartPresenter) mPresenter).jumpToHome();
                    MyApplication.getInstance().startData();
                } else {
                    finish();
                }

            }
        };

        // While the flag is set the dialog is shown and the listener decides the next step;
        // otherwise the dialog is skipped.
        if (UserSp.sharedInstance().showPrivicy) {
            LayoutUtil.privicyDialog(this, listener).show();
        } else {
            ((StartPresenter) mPresenter).jumpToHome();
        }
    }


    @Override
    public void jumpToHome() {
        // The registration id is read on every pass and saved with the rest of UserSp before any
        // permission is asked.
        UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
        UserSp.sharedInstance().saveToPreference();

        // The chain starts at the location step.
        initLocationPermission();
    }

    /**
     * Asks for camera under code 2; if it is already granted, moves on to location.
     */
    private void initCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            initLocationPermission();
        }
    }

    private void initLocationPermission() {
        // Only coarse location is checked, but coarse and fine are requested together under code
        // 3.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        } else {
            initCallPermission();
        }
    }

    private void initCallPermission() {
        // Asks for call phone under code 5; if it is already granted, moves on to storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 5);
        } else {
            initWriteAndReadPermission();
        }
    }

    private void initWriteAndReadPermission() {
        // Last step: asks under code 6, or opens home with 0 when write storage is already
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 6);
        } else {
            CommonUtil.jumpToHome(mActivity,0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            initLocationPermission();
        } else if (requestCode == 3) {
            initCallPermission();
        } else if (requestCode == 5) {
            initWriteAndReadPermission();
        } else if (requestCode == 6) {
            CommonUtil.jumpToHome(mActivity,0);
        }
    }
}
