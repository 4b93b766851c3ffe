/*
 * Fetches a demand's detail and runs a check on a demand, each through BulletinApiService on a
 * freshly built Retrofit client. Both callbacks are typed String, and Scalars is registered before
 * Gson, so the response text is delivered unparsed.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IDemandDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DemandDetailModel implements IDemandDetailModel {
    @Override
    public void getOrderDetail(String orderId, Callback<String> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        apiService.demandDetail(orderId)
                .enqueue(callback);
    }

    @Override
    public void checkDemand(String demandId, Callback<String> callback) {
        // checkDemand passes a demand id while getOrderDetail passes its orderId to demandDetail.
        // Both build identical clients and differ only in the service method.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        // A network failure is reported through the callback's onFailure; nothing here retries the
        // call.
        apiService.checkDemand(demandId)
                .enqueue(callback);

    }
}
