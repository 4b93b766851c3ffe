/*
 * Confirms one bulletin order by id: a fresh Retrofit client is built per call and
 * BulletinApiService.confirm is enqueued with the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinConfirmModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BulletinConfirmModel implements IBulletinConfirmModel {
    @Override
    public void orderConfirm(String orderId, Callback<String> callback) {
        // The callback is typed String and Scalars is registered ahead of Gson, so the response
        // body reaches the callback as raw text, not parsed JSON.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        apiService.confirm(orderId)
                .enqueue(callback);
    }
}
