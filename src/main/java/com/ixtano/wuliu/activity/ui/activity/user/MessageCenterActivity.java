/*
 * Hosts a single MainMessageFragment in R.id.message_content and ties it to the default EventBus
 * for the screen's lifetime. It is registered in BindView and unregistered in onDestroy before the
 * base class tears down. The field exists so the same instance that was registered is the one
 * unregistered.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.fragment.MainMessageFragment;

import de.greenrobot.event.EventBus;

/**
 * 消息中心：MainActivity的消息按钮进入，内容是MainMessageFragment（各类消息的最新一条和未读红点）。
 */
public class MessageCenterActivity extends BaseActivity {

    private MainMessageFragment messageFragment;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // After a restart the fragment manager brings the fragment back itself.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.message_content);
        // Adding a new fragment regardless would stack a second copy in the same container after a
        // restore; a fresh one is added only on first creation.
        if (fragment instanceof MainMessageFragment) {
            messageFragment = (MainMessageFragment) fragment;
        } else {
            messageFragment = new MainMessageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.message_content, messageFragment).commit();
        }
        // The fragment does not register itself; its onEvent(MessageEvent) refreshes the latest
        // messages when a new one arrives.
        EventBus.getDefault().register(messageFragment);
    }

    @Override
    protected void onDestroy() {
        // Removes the instance registered in BindView; EventBus holds a reference to a registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(messageFragment);
        super.onDestroy();
    }
}
