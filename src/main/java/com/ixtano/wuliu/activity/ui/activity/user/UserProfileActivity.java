/*
 * Shows the signed-in driver's account screen and routes taps to the sub-screens that edit it. On
 * start it asks UserProfilePresenter for the user profile; only when that arrives does it ask for
 * driver info, and each result fills the views through initUserData or initDriverData. The loading
 * dialog opened before a request stays up along this chain and is closed in responseGetDriverInfo
 * or in a failure branch. Sub-screens started with request codes 100 and 400, plus an EventBus
 * event of type 3, trigger a refetch. EventBus registration in BindView and unregistration in
 * onDestroy must stay paired.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserProfilePresenter;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class UserProfileActivity extends BaseActivity implements IUserProfileView {

    @BindView(R.id.user_profile_user_name) TextView tvUserName;
    @BindView(R.id.user_profile_user_idcard) TextView tvUserIdCard;
    @BindView(R.id.user_profile_user_phone) TextView tvUserPhone;
    @BindView(R.id.user_profile_driver_photo) TextView tvDriverPhoto;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon) SimpleDraweeView ivUserIcon;
    @BindView(R.id.user_profile_user_name_rellay) RelativeLayout rellayUserName;
    @BindView(R.id.user_profile_user_idcard_rellay) RelativeLayout rellayUserIdCard;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon_rellay) RelativeLayout rellayUserIcon;
    @BindView(R.id.user_profile_driver_photo_rellay) RelativeLayout rellayDriverPhoto;
    @BindView(R.id.user_profile_icon_status) TextView tvUserIconStatus; // 用户头像认证状态
    @BindView(R.id.user_profile_wx_name) TextView tvWxName;
    @BindView(R.id.user_profile_recommander) RelativeLayout rlRecommander;
    @BindView(R.id.tv_recommander) TextView tvRecommander; // 推荐人

    /**
     * Null until responseGetUserProfile succeeds; click reads it for the WeChat and phone rows, so
     * taps that come earlier see null.
     */
    private UserEntity userEntity;
    /**
     * Set only by a non-null responseGetDriverInfo, and passed as the "driver" extra to
     * VerifyDriverDetail1Activity, which gets null if the tap comes before driver info has loaded.
     */
    private DriverInfoEntity driverInfoEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    public BasePresenter getPresenter() {
        // Every presenter call in this class casts mPresenter to UserProfilePresenter, so this
        // must keep returning that type or those casts fail.
        return new UserProfilePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before the first request so type-3 refresh events are received for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        // The dialog stays open through both requests and is closed by responseGetDriverInfo, or
        // by responseGetUserProfile if the profile is missing.
        showLoadingDialog();
        ((UserProfilePresenter) mPresenter).getUserProfile();
    }

    /**
     * Does nothing while userEntity is null, so the views keep their layout defaults.
     */
    private void initUserData() {
        if (userEntity != null) {
            tvUserPhone.setText(StringUtil.getMaskPhoneStr(userEntity.phone));
            tvUserName.setText(userEntity.niceName);

            // Any positive isBindWx counts as bound; zero or a negative value shows the unbound
            // label.
            if (userEntity.isBindWx > 0) {
                tvWxName.setText(userEntity.wxNickName);
            } else {
                tvWxName.setText("未绑定");
            }

            // An empty avatar leaves whatever image the view already shows instead of clearing it.
            if (!StringUtil.isNullOrEmpty(userEntity.avatar)) {
                FrescoUtil.loadUrl(userEntity.avatar, ivUserIcon);
            }
        }
    }

    /**
     * Runs after initUserData in the load chain, so a driver record with a non-null validate
     * replaces the avatar and name the user profile just set.
     */
    private void initDriverData() {
        initDefaultView();

        // When validate is null only the label colours are reset, and the name and avatar from the
        // user profile stay visible.
        if (driverInfoEntity != null && driverInfoEntity.validate != null) {
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.avatarFile)) {
                FrescoUtil.loadUrl(driverInfoEntity.avatarFile, ivUserIcon);
            }

            tvUserName.setText(driverInfoEntity.name);
        }
    }

    /**
     * Resets the four labels to black on each driver refresh, so no earlier colour survives a
     * reload.
     */
    private void initDefaultView() {
        tvUserIconStatus.setTextColor(getResources().getColor(R.color.black));
        tvUserIdCard.setTextColor(getResources().getColor(R.color.black));
        tvUserName.setTextColor(getResources().getColor(R.color.black));
        tvDriverPhoto.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.back_btn, R.id.user_profile_uBind_wx, R.id.user_profile_user_name_rellay, R.id.user_profile_user_idcard_rellay,
                    R.id.delivery_order_detail_publish_issuer_icon_rellay, R.id.user_profile_driver_photo_rellay,
                    R.id.logout_btn, R.id.user_profile_change_phone, R.id.user_profile_update_pwd, R.id.user_profile_unregister,
                    R.id.user_profile_my_cars})
    public void click(View view) {
        // The four identity rows share one case, so they all open the same verification screen.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_profile_user_name_rellay:
            case R.id.user_profile_user_idcard_rellay:
            case R.id.delivery_order_detail_publish_issuer_icon_rellay:
            case R.id.user_profile_driver_photo_rellay:
                // Request code 100 makes onActivityResult refetch only driver info on RESULT_OK.
                Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            case R.id.user_profile_uBind_wx:
                // userEntity is null until the profile response arrives, so a tap before then is
                // ignored.
                if (userEntity == null) break;
                // A bound account opens UserPhoneActivity with type 1, and an unbound one opens
                // BindWxActivity. Both use code 400, so a RESULT_OK return reloads the whole
                // profile.
                if (userEntity.isBindWx > 0) {
                    Intent intentWX = getIntent(UserPhoneActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("user", userEntity);
                    intentWX.putExtras(extras);
                    intentWX.putExtra("type", 1);
                    startActivityForResult(intentWX, 400);
                } else {
                    startActivityForResult(getIntent(BindWxActivity.class), 400);
                }
                break;
            case R.id.user_profile_change_phone:
                // Same screen as the WeChat-bound path but with type 0; the result code 400 again
                // triggers a profile reload.
                Intent intentPhone = getIntent(UserPhoneActivity.class);
                intentPhone.putExtra("user", userEntity);
                intentPhone.putExtra("type", 0);
                startActivityForResult(intentPhone, 400);
                break;
            case R.id.user_profile_update_pwd:
                // Started without a request code, so coming back from these screens reloads
                // nothing.
                startActivity(getIntent(UserUpdatePwdActivity.class));
                break;
            case R.id.user_profile_unregister:
                startActivity(getIntent(UserUnregisterActivity.class));
                break;
            case R.id.logout_btn:
                // The dialog is closed at the top of responseLogout, whichever branch it takes.
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).logout();
                break;
            case R.id.user_profile_my_cars:
                startActivity(getIntent(MyCarsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void responseLogout(ResponseEntity responseEntity) {
        hideLoadingDialog();
        // A null response means the request itself failed; the user stays signed in.
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
        } else if (responseEntity.category.equals("info")) { // 退出成功
            UserSp.sharedInstance().userLogout();
            startActivity(getIntent(LoginActivity.class));
            EventBus.getDefault().post(new MainTabEntity(1));
            // 注销环信
            ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    UIProvider.getInstance().getNotifier().reset();
                    Log.d("tag", "环信退出成功！");
                }
                @Override
                public void onError(int code, String error) {
                    Log.d("tag", "环信退出失败！" + error);
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d("tag", "环信退出中！");
                }
            });
            finish();
        } else if (responseEntity.code.equals("40001")) {
            UserSp.sharedInstance().userLogout();
            startActivity(getIntent(LoginActivity.class));
            EventBus.getDefault().post(new MainTabEntity(1));
            finish();
        } else {
            // Any other response leaves the session as it is and shows the server's message.
            ToastUtil.showToast(responseEntity.message);
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity responseEntity) {
        // On success the driver-info request goes out first and keeps the dialog open; on failure
        // the dialog is closed here, since no further response will come.
        if (responseEntity != null && responseEntity.detail != null) {
            ((UserProfilePresenter) mPresenter).getDriverInfo();
            userEntity = responseEntity.detail;
            // Hidden first on every reload so a recommender removed on the server does not stay on
            // screen.
            rlRecommander.setVisibility(View.GONE);
            if (!StringUtil.isNullOrEmpty(responseEntity.recommander)) {
                rlRecommander.setVisibility(View.VISIBLE);
                // For recommender "Li" the text reads "Li-" followed by the phone as masked by
                // StringUtil.getMaskPhoneStr.
                tvRecommander.setText(responseEntity.recommander + "-" + StringUtil.getMaskPhoneStr(responseEntity.recommanderPhone));
            }

            initUserData();
        } else {
            hideLoadingDialog();
            ToastUtil.showToast("用户信息错误");
        }
    }

    @Override
    public void responseUpdateUserProfile(UserEntity entity) {
        // A successful update starts a full reload (profile, then driver info) and leaves the
        // dialog open for that chain; a failure closes it here.
        if (entity != null) {
            // 上传成功，刷新用户账户信息
            ((UserProfilePresenter) mPresenter).getUserProfile();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity entity) {
        hideLoadingDialog();
        // A null result keeps the previous driver data and views, but the dialog is still closed
        // above.
        if (entity == null) return;

        driverInfoEntity = entity;
        initDriverData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) { // 个人信息
            if (resultCode == RESULT_OK) { // 信息更新成功，重新获取个人信息
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).getDriverInfo();
            }
        } else if (requestCode == 200) { // 修改地址
            if (resultCode == RESULT_OK) {
                // JSONObject.quote escapes the text, so an address a"b becomes {"address":"a\"b"}.
                String address = data.getStringExtra("address");
                if (!StringUtil.isNullOrEmpty(address)) {
                    showLoadingDialog();
                    ((UserProfilePresenter) mPresenter).updateUserProfile("{\"address\":" + JSONObject.quote(address) + "}");
                }
            }
        } else if (requestCode == 300) { // 修改地址区域
            if (resultCode == RESULT_OK) {
                AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
                if (area != null) {
                    showLoadingDialog();
                    ((UserProfilePresenter) mPresenter).updateUserProfile("{\"areaCode\":\"" + area.areaCode + "\"}");
                }
            }
        } else if (requestCode == 400) {
            // Reloads the profile without opening the dialog; responseGetDriverInfo calls
            // hideLoadingDialog at the end anyway.
            if (resultCode == RESULT_OK) {
                ((UserProfilePresenter) mPresenter).getUserProfile();
            }
        }
    }

    /**
     * By EventBus naming this handler runs on the main thread, so it can touch views; only type 3
     * triggers a driver refresh.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity entity) {
        if (entity.type == 3) {
            showLoadingDialog();
            ((UserProfilePresenter) mPresenter).getDriverInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
