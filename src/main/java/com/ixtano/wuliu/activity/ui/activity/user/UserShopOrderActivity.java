/*
 * Shows an order screen whose only wired behaviour is closing on the back button. BindView does no
 * setup, and getPresenter supplies a UserShopOrderPresenter that this class never calls.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserShopOrderPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserShopOrderView;

public class UserShopOrderActivity extends BaseActivity implements IUserShopOrderView {

    @Override
    public BasePresenter getPresenter() {
        return new UserShopOrderPresenter();
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {

        // Only back_btn is bound to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_shop_order;
    }
}
