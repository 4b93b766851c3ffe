/*
 * Backs a profile screen with three requests: the user profile, the driver information and a
 * sign-in action. The profile callback inspects the response envelope first. When category is
 * "error" and code is "40001", it shows a toast, clears the stored login through UserSp and sends
 * the app to the home screen, returning without notifying the view. Driver information is both
 * shown and saved through UserSp, and the save happens even when no view is attached. The sign-in
 * call forwards the whole envelope, so the view can read its status as well as its results.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.UserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileFragmentView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragmentPresenter extends BasePresenter<IUserProfileFragmentView> {

    private IUserProfileFragmentModel mIUserProfileFragmentModel = new UserProfileFragmentModel();

    public void getUserProfile() {
        mIUserProfileFragmentModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                // Unlike the other callbacks, this one checks the body before the view, so the
                // logout handling runs even when no view is attached. Each view call below is
                // guarded on its own instead.
                if (response.body() != null) {
                    // session was ended on another device: log out and go back home
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        ToastUtil.showToast("\u60a8\u7684\u8d26\u6237\u5728\u5176\u4ed6\u8bbe\u5907\u5546\u6ce8\u9500\u767b\u5f55");
                        UserSp.sharedInstance().userLogout();
                        // MyApplication.getInstance() supplies the context, so the navigation does
                        // not depend on an attached view.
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
        mIUserProfileFragmentModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body() != null) {
                    if (mView != null) mView.responseGetDriverInfo(response.body().results);
                    // The save comes after the view update and is not guarded by the view check.
                    // Driver data is therefore stored whenever a body arrives, even if its results
                    // field is null.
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

    public void userSigned() {
        mIUserProfileFragmentModel.userSigned(new Callback<ResponseEntity<UserAccountEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserAccountEntity>> call, Response<ResponseEntity<UserAccountEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // The full envelope is passed rather than results, so the view decides success
                    // from its fields.
                    mView.responseUserSigned(response.body());
                } else {
                    mView.responseUserSigned(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserAccountEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseUserSigned(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
