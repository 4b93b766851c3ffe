/*
 * Asks the server for a verification code for a mobile number and submits a password reset,
 * reporting each outcome to IResetPasswordView. Both calls go through a ResetPasswordModel built
 * in the constructor, each with its own anonymous Retrofit callback. The two methods share no
 * state, so the order of calls is left to the view.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.ResetPasswordModel;
import com.ixtano.wuliu.activity.model.modelInterface.IResetPasswordModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IResetPasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {
    /**
     * 重置密码逻辑接口
     */
    private IResetPasswordModel mIResetPasswordModel;

    public ResetPasswordPresenter(){
        mIResetPasswordModel = new ResetPasswordModel();
    }

    /**
     * 获取验证码
     * @param mobile
     */
    public void sendVCode(String mobile){
        // Only a body whose category is exactly info counts as success. A null body, any other
        // category or a failure all give false. Putting the literal first keeps a null category
        // from throwing.
        mIResetPasswordModel.sendVCode(mobile, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null)
                    return;
                if (response.body()!=null && "info".equals(response.body().category))
                    mView.responseSendVCode(true);
                else
                    mView.responseSendVCode(false);
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseSendVCode(false);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 重置密码
     * @param _param
     */
    public void resetPassword(LoginEntity _param){
        // The LoginEntity goes to the model as is. The full ResponseEntity reaches the view, which
        // must tell success from error itself. Null stands for a missing body or a network
        // failure, and that failure is also logged.
        mIResetPasswordModel.resetPassword(_param, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body()!=null)
                    mView.responseResetPassword(response.body());
                else
                    mView.responseResetPassword(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseResetPassword(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
