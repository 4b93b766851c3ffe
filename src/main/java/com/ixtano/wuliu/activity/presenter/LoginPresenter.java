/*
 * Handles login and verification-code requests through LoginModel. login parses the raw JSON reply
 * itself and types results as LoginEntity only for an info response. sendVCode reduces its reply
 * to two booleans. Failures on either path become a null or false result for the view and are
 * logged.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.LoginModel;
import com.ixtano.wuliu.activity.model.modelInterface.ILoginModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ILoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private ILoginModel mILoginModel;

    /**
     * The model is created once in the constructor and reused by both requests.
     */
    public LoginPresenter() {
        mILoginModel = new LoginModel();
    }

    public void login(LoginEntity entity) {
        mILoginModel.login(entity, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Nothing is delivered once the view has been detached.
                if (mView == null) return;
                if (response.body() != null) {
                    // The untyped parse serves only to read category and decide whether a second,
                    // typed parse is needed.
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if(responseEntity.category.equals("info")){
                        // Reassigning the typed result to the same variable compiles because
                        // responseEntity is declared as a raw ResponseEntity.
                        responseEntity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<LoginEntity>>() {});
                        mView.responseLogin(responseEntity);
                    }else
                        mView.responseLogin(responseEntity);
                } else {
                    mView.responseLogin(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView != null)
                    mView.responseLogin(null);
                // The failure is logged even when no view is attached; String.valueOf turns a null
                // message into "null".
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void sendVCode(String mobile) {
        mILoginModel.getVcode(mobile, new Callback<ResponseEntity<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response) {
                if (mView == null) return;
                // Both a body and category "info" are needed; the first flag says the request was
                // accepted and the second is the server's results. For example, an "error" reply
                // gives responseGetVCode(false, false).
                if(response.body() != null && response.body().category.equals("info")){
                    mView.responseGetVCode(true, response.body().results);
                }else{
                    mView.responseGetVCode(false, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t) {
                if (mView != null)
                    mView.responseGetVCode(false, false);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
