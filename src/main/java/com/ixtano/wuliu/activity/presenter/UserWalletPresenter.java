/*
 * Fetches the current user's profile for the wallet screen, using the general IUserProfileModel
 * rather than a wallet-specific model. getUserProfile takes no arguments, and its callback hands
 * the results field or null to the view, or does nothing when no view is attached.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWalletView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWalletPresenter extends BasePresenter<IUserWalletView>{
    private IUserProfileModel mIUserProfileModel;

    public UserWalletPresenter(){
        mIUserProfileModel = new UserProfileModel();
    }

    public void getUserProfile() {
        mIUserProfileModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                if (mView == null)
                    return;
                // A body whose results is null reaches the view the same way as a missing body.
                if(response.body() != null)
                    mView.responseGetUserProfile(response.body().results);
                else
                    mView.responseGetUserProfile(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetUserProfile(null);
                // The throwable is logged after the view has been told, so a logging problem
                // cannot stop the null from being delivered.
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
