/*
 * Shows the user's points balance and a small menu of point actions. BindView shows a loading
 * dialog and asks UserPointMenuPresenter for the user profile. responseGetUserProfile keeps the
 * account from that profile and writes its points, formatted to two decimals, into tvUserBalance.
 * Menu clicks either open another screen, post a tab switch on the default EventBus, or do
 * nothing. onActivityResult reloads the profile for request codes 100 and 200 when they return
 * RESULT_OK.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserPointMenuPresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserPointMenuView;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

public class UserPointMenuActivity extends BaseActivity implements IUserPointMenuView {

    @BindView(R.id.user_wallet_point_text)
    TextView tvUserBalance;
    /**
     * Null until a profile that has an account arrives; initUserAccountData does nothing while it
     * is null.
     */
    private UserAccountEntity accountEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_point_menu;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return new UserPointMenuPresenter();
    }

    @Override
    public void BindView(@Nullable Bundle savedInstanceState) {
        showLoadingDialog();
        ((UserPointMenuPresenter)mPresenter).getUserProfile();
    }

    private void initUserAccountData(){
        if(accountEntity != null){
            // Passes 2 to StringUtil.getFormattedDouble to show the points value with two decimal
            // places.
            tvUserBalance.setText(StringUtil.getFormattedDouble(accountEntity.points,2));

        }
    }

    @OnClick({R.id.back_btn, R.id.user_point_menu1, R.id.user_point_menu2,R.id.user_point_menu4,R.id.add_btn})
    public void click(View v){
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                // Opens WebViewActivity with the int extra "type" set to 1; no result is
                // requested.
                Intent intent = getIntent(WebViewActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            // user_point_menu1 is bound and clickable but has no action.
            case R.id.user_point_menu1:
                break;
            case R.id.user_point_menu2:
                // Posts MainTabEntity(2) to the default EventBus and then finishes this screen;
                // any tab switch is up to the subscribers of that event.
                EventBus.getDefault().post(new MainTabEntity(2));
                finish();
                break;
            case R.id.user_point_menu4:
                startActivity(getIntent(UserPointListActivity.class));
                break;
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity bean) {
        // Hides the dialog first, so it closes even when the profile or its account is null; in
        // that case the old balance stays on screen.
        hideLoadingDialog();
        if(bean != null&&bean.account != null){
            accountEntity = bean.account;
            initUserAccountData();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the profile on RESULT_OK, but only 100 shows the loading
        // dialog; other codes and results are ignored.
        if(requestCode==100){
            if(resultCode==RESULT_OK){
                showLoadingDialog();
                ((UserPointMenuPresenter) mPresenter).getUserProfile();
            }
        }
        else if(requestCode==200){
            if(resultCode==RESULT_OK){
                ((UserPointMenuPresenter)mPresenter).getUserProfile();
            }
        }
    }
}
