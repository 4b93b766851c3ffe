/*
 * Drives a withdrawal: getBankCardList fetches the user's bank cards, and withDraw submits a
 * request for one card identifier. Both methods build a fresh Retrofit client with the same base
 * URL, converters and CommonUtil header step. Each enqueues one ApiService call and returns before
 * the server answers, so results arrive only through the callbacks.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawModel implements IUserWithDrawModel {
    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logService = retrofit.create(ApiService.class);
        // No parameters are sent; the result is parsed as a response entity wrapping a list of
        // UserBankCardEntity.
        logService.getBankCardList().enqueue(callback);
    }

    @Override
    public void withDraw(String userCard, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logService = retrofit.create(ApiService.class);
        // userCard is forwarded unchanged. The raw ResponseEntity callback type leaves the payload
        // type unspecified for Gson.
        logService.withDraw(userCard).enqueue(callback);
    }
}
