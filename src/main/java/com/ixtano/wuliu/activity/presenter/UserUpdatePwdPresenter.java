/*
 * Drives a password-change screen with two independent requests to IUserUpdatePwdModel: sending a
 * verification code and submitting the new password. Each callback does nothing when mView is
 * null. updatePwd passes the full response envelope or null, and sendVCode reduces its reply to a
 * boolean.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.model.UserUpdatePwdModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserUpdatePwdModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserUpdatePwdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserUpdatePwdPresenter extends BasePresenter<IUserUpdatePwdView>{
    private IUserUpdatePwdModel mIUserUpdatePwdModel;

    public UserUpdatePwdPresenter(){
        mIUserUpdatePwdModel = new UserUpdatePwdModel();
    }

    /**
     * The entity goes to the model as given; the view receives the whole envelope so it can read
     * the outcome itself.
     */
    public void updatePwd(UpdatePwdEntity entity) {
        mIUserUpdatePwdModel.updatePwd(entity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if(response.body() != null)
                    mView.responseUpdatePwd(response.body());
                else{
                    mView.responseUpdatePwd(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseUpdatePwd(null);
            }
        });
    }

    public void sendVCode(String phone) {
        mIUserUpdatePwdModel.sendVCode(phone, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null)
                    return;
                // A code send counts as successful only when the body's category is "info". A null
                // body, a null category, or any other value gives false, and writing
                // "info".equals(...) this way means a null category cannot throw.
                if(response.body() != null && "info".equals(response.body().category)){
                    mView.responseSendVCode(true);
                }else{
                    mView.responseSendVCode(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseSendVCode(false);
                // Only this failure path logs; the updatePwd failure above reports null without
                // logging.
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
