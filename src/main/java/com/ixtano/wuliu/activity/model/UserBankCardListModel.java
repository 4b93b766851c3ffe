/*
 * Fetches the user's bank cards and deletes a card by id through the driver API, each as one
 * asynchronous Retrofit request. Both methods build their own Retrofit client with the same base
 * URL and converters and pass the builder through CommonUtil.addHeader. They then hand the
 * resulting Call's outcome to the caller's callback through enqueue, so results arrive only
 * through that callback and nothing is cached or shared between calls.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBankCardListModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserBankCardListModel implements IUserBankCardListModel {
    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        // Scalars is added before Gson because Retrofit tries converter factories in the order
        // they were added, so String values go through the scalars converter and other types fall
        // through to Gson.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response =
                apiService.getBankCardList();
        response.enqueue(callback);
    }

    @Override
    public void deleteCard(String id, Callback<ResponseEntity<UserBankCardEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<UserBankCardEntity>> response =
                apiService.deleteCard(id);
        response.enqueue(callback);
    }
}
