/*
 * Shows the wallet balance and opens the withdraw, statement and bank card screens. BindView shows
 * a loading dialog and asks UserWalletPresenter for the user profile. responseGetUserProfile keeps
 * the account part, saves the balance into UserSp and shows it. Withdraw is started with request
 * code 300. onActivityResult reloads the profile when a screen returns RESULT_OK with code 100,
 * 200 or 300.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserWalletPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWalletView;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserWalletActivity extends BaseActivity implements IUserWalletView {

    @BindView(R.id.user_wallet_point_text)
    TextView tvUserBalance;
    /**
     * Set only by responseGetUserProfile when the profile and its account are non-null. Both the
     * withdraw click and initUserAccountData check it first.
     */
    private UserAccountEntity accountEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_wallet;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserWalletPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The dialog is closed by responseGetUserProfile, which hides it before checking whether
        // any data came back.
        showLoadingDialog();
        ((UserWalletPresenter)mPresenter).getUserProfile();
    }

    private void initUserAccountData(){
        if(accountEntity!=null){
            // The balance is saved in UserSp so other screens that read UserSp see the newest
            // value. It is also shown through StringUtil.getFormattedDouble with 2 passed as the
            // precision.
            UserSp.sharedInstance().balance = accountEntity.balance;
            UserSp.sharedInstance().saveToPreference();
            tvUserBalance.setText(StringUtil.getFormattedDouble(accountEntity.balance,2));
        }
    }

    @OnClick({ R.id.back_btn, R.id.user_wallet_menu3, R.id.user_wallet_menu4, R.id.user_wallet_menu5})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_wallet_menu3:
                // accountEntity is null until the profile response arrives, so tapping this before
                // then does nothing.
                if(accountEntity==null){ break;}
                Intent intent3 = getIntent(UserWithDrawActivity.class);
                // The balance known at tap time goes along under the extra "balance". Request code
                // 300 is the one onActivityResult checks to reload afterwards.
                intent3.putExtra("balance",accountEntity.balance);
                startActivityForResult(intent3,300);
                break;
            case R.id.user_wallet_menu4:
                startActivity(getIntent(UserTotalListActivity.class));
                break;
            case R.id.user_wallet_menu5:
                startActivity(getIntent(UserBankCardListActivity.class));
                break;
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity userDetailEntity) {
        hideLoadingDialog();
        // A null profile or a profile without an account leaves the previous accountEntity and the
        // shown balance as they were.
        if(userDetailEntity==null||userDetailEntity.account==null){ return;}
        accountEntity = userDetailEntity.account;
        initUserAccountData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Code 100 shows the loading dialog first, while 200 and
        // 300 reload without it; hideLoadingDialog still runs when the response arrives.
        if(requestCode==100){
            if(resultCode== Activity.RESULT_OK){
                showLoadingDialog();
                ((UserWalletPresenter)mPresenter).getUserProfile();
            }
        }else if(requestCode==200){
            if(resultCode== Activity.RESULT_OK){
                ((UserWalletPresenter)mPresenter).getUserProfile();
            }
        }else if(requestCode==300){
            if(resultCode== Activity.RESULT_OK){
                ((UserWalletPresenter)mPresenter).getUserProfile();
            }
        }
    }
}
