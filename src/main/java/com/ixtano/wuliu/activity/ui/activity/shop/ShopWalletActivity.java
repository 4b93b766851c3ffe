/*
 * Shows the shop wallet's point balance. Setup opens a loading dialog and asks ShopWalletPresenter
 * for the user profile. responseGetUserProfile closes the dialog, stores the profile's account in
 * accountEntity and writes its points into the balance view. The same fetch runs again when a
 * result arrives with request code 100 and RESULT_OK, which refreshes the balance.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ShopWalletPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopWalletView;
import com.ixtano.wuliu.activity.util.StringUtil;

/**
 * 网点钱包
 */

public class ShopWalletActivity extends BaseActivity implements IShopWalletView {

    /**
     * Holds the last account received. It stays null until a profile with an account arrives, and
     * a later empty response does not clear it.
     */
    private UserAccountEntity accountEntity;
    @BindView(R.id.shop_wallet_user_point)
    TextView tvUserBalance;

    @Override
    public BasePresenter getPresenter() {
        return new ShopWalletPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        showLoadingDialog();
        ((ShopWalletPresenter)mPresenter).getUserProfile();
    }

    private void initUserAccountData() {
        if (accountEntity != null){
            // The points are passed to StringUtil.getFormattedDouble with 2 as the second argument
            // before they are shown.
            tvUserBalance.setText(StringUtil.getFormattedDouble(accountEntity.points,2));
        }
    }

    @OnClick(R.id.back_btn)
    public void click(View v){
        if (v.getId() == R.id.back_btn){
            finish();
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity userDetailEntity) {
        // The dialog is hidden before the null checks so that it also closes when the profile or
        // its account is missing. In that case the previous balance text stays on screen.
        hideLoadingDialog();
        if (userDetailEntity != null && userDetailEntity.account != null){
            this.accountEntity = userDetailEntity.account;
            initUserAccountData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the displayed balance unchanged
        // and makes no request.
        if (requestCode == 100 && resultCode == RESULT_OK){
            showLoadingDialog();
            ((ShopWalletPresenter)mPresenter).getUserProfile();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_wallet;
    }
}
