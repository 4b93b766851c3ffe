/*
 * Shows the activity_point_text layout with no presenter and no setup in BindView, and closes
 * itself when the back button is clicked.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

public class PointTextActivity extends BaseActivity {
    @Override
    public BasePresenter getPresenter() {
        // Returning null means this screen has no presenter driving it.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_point_text;
    }
}
