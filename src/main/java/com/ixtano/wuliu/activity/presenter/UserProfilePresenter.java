/*
 * Drives a profile-editing screen: it loads the user profile and driver information, submits
 * profile updates and logs the user out. Each of these is one asynchronous model call whose
 * Retrofit callback reports back to the view. Most callbacks drop the reply when the view
 * inherited from BasePresenter is null, and otherwise forward the results field, or null on
 * failure or an empty body. The profile load is the exception: it reads the envelope first, and
 * for category "error" with code "40001" it shows a toast, clears the stored login and jumps home
 * without notifying the view. Driver information is also persisted through UserSp.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter extends BasePresenter<IUserProfileView> {

    private IUserProfileModel mIUserProfileModel = new UserProfileModel();

    public void getUserProfile() {
        mIUserProfileModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                // The body is read before any view check, so the forced logout can run with no
                // view attached.
                if (response.body() != null) {
                    // session was ended on another device: log out and go back home
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        ToastUtil.showToast("\u60a8\u7684\u8d26\u6237\u5728\u5176\u4ed6\u8bbe\u5907\u5546\u6ce8\u9500\u767b\u5f55");
                        UserSp.sharedInstance().userLogout();
                        // Returning here keeps the view from receiving results after the stored
                        // login has been cleared.
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    if (mView != null) mView.responseGetUserProfile(response.body().results);
                } else {
                    if (mView != null) mView.responseGetUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetUserProfile(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }

    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body() != null) {
                    if (mView != null) mView.responseGetDriverInfo(response.body().results);
                    // This runs whether or not a view is attached, so stored driver data follows
                    // every reply that has a body.
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    if (mView != null) mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetDriverInfo(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * params is a single string handed to the model as is; it is not inspected or checked here.
     */
    public void updateUserProfile(String params) {
        mIUserProfileModel.updateUserProfile(params, new Callback<ResponseEntity<UserEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserEntity>> call, Response<ResponseEntity<UserEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseUpdateUserProfile(response.body().results);
                } else {
                    mView.responseUpdateUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseUpdateUserProfile(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Unlike the forced logout in getUserProfile, this callback does not clear UserSp. It only
     * passes the reply envelope, or null, to responseLogout.
     */
    public void logout() {
        mIUserProfileModel.logout(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseLogout(response.body());
                } else {
                    mView.responseLogout(null);
                }
            }

            // Failures here are not logged, unlike the other callbacks in this presenter.
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseLogout(null);
            }
        });
    }
}
