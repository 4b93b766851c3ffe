/*
 * Verifies a bank card number and submits a new card to the driver API, each as one asynchronous
 * request whose outcome reaches only the supplied callback. Each method configures and builds its
 * own Retrofit client, so nothing persists between calls.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindBankModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserBindBankModel implements IUserBindBankModel {
    @Override
    public void verifyBankCard(String cardNumber, Callback<ResponseEntity<VerifyBankCardEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // addHeader has to run before build(), because the built Retrofit instance keeps the
        // configuration the builder held at that moment, and later changes to the builder do not
        // reach it.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<VerifyBankCardEntity>> response =
                apiService.verifyBankCard(cardNumber);
        response.enqueue(callback);
    }

    @Override
    public void addBankCard(String json, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity> response =
                apiService.addBankCard(json);
        response.enqueue(callback);
    }
}
