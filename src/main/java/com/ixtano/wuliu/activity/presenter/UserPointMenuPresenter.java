/*
 * Fetches the current user's profile for a menu view and passes the results field of the reply to
 * responseGetUserProfile, or null on failure or an empty body.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.model.UserPointMenuModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserPointMenuModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserPointMenuView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPointMenuPresenter extends BasePresenter<IUserPointMenuView> {

    private IUserPointMenuModel mIUserPointMenuModel = new UserPointMenuModel();

    public void getUserProfile() {
        mIUserPointMenuModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                // When no view is attached, the reply is dropped before the body is even read.
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseGetUserProfile(response.body().results);
                } else {
                    mView.responseGetUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                // The view gets null here exactly as it does for a bodyless response, so it cannot
                // tell a network failure from a server error.
                mView.responseGetUserProfile(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
