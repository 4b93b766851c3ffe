/*
 * Requests a verification code and submits a password reset. Each runs on a Retrofit client built
 * for that single call with the shared base URL, converters and header setup.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IResetPasswordModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ResetPasswordModel implements IResetPasswordModel {

    /**
     * This is the same ApiService.sendVCode request as LoginModel.sendVCode, and it delivers a
     * ResponseEntity<String> that Gson parses.
     */
    @Override
    public void sendVCode(String phone, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).sendVCode(phone).enqueue(callback);
    }

    /**
     * The whole LoginEntity, the same entity type that login sends, is passed to
     * ApiService.resetPwd. The raw ResponseEntity gives the callback no typed payload.
     */
    @Override
    public void resetPassword(LoginEntity entity, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // Returns right after enqueue; success or failure is reported only through callback.
        retrofit.create(ApiService.class).resetPwd(entity).enqueue(callback);

    }
}
