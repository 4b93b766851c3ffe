/*
 * Screen with a fixed title, a back button that closes it, and a second button that opens
 * AboutActivity. It has no presenter, and its layout comes from getContentLayout.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

public class QrFailedActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Sets a fixed title string. Nothing else on this screen is filled from data.
        tvTitle.setText("扫描结果");
    }

    @OnClick({R.id.back_btn, R.id.btn_genius})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_genius:
                // Opens AboutActivity without calling finish, so this screen stays underneath and
                // back returns to it.
                Intent intent = getIntent(AboutActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter, because the screen loads nothing.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_qr_failed;
    }
}
