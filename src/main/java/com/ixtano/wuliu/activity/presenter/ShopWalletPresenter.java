/*
 * Loads the current user's profile for the wallet screen, using the user profile model rather than
 * a wallet-specific one. Only the results field of the response envelope reaches the view. A null
 * body or a failure sends null instead.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopWalletView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopWalletPresenter extends BasePresenter<IShopWalletView> {

    private IUserProfileModel mIUserProfileModel = new UserProfileModel();


    public void getUserProfile() {
        mIUserProfileModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // The envelope's other fields are dropped here, so the view cannot tell a
                    // server-side rejection from a missing profile.
                    mView.responseGetUserProfile(response.body().results);
                } else {
                    mView.responseGetUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetUserProfile(null);
                // Unlike the payment-receipt presenter, this one logs after the view has been
                // notified, so an exception thrown by the view callback would skip the log.
                Log.e("response", String.valueOf(t.getMessage()));
            }

        });

    }
}
