/*
 * Issues the network calls for a delivery order: fetching its detail, confirming it, marking it
 * received, and creating an order log entry. Every method builds its own Retrofit client with
 * Scalars ahead of Gson, runs CommonUtil.addHeader on the builder, and enqueues one ApiService
 * call. Any order of calls is therefore allowed, and each result arrives only through its
 * callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IDeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DeliveryOrderDetailModel implements IDeliveryOrderDetailModel {
    @Override
    public void getOrderDetail(String orderId, Callback<String> callback) {
        // The detail callback is typed String, so Scalars returns the response text unparsed and
        // leaves any parsing to the callback.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        apiService.getOrderDetail(orderId)
                .enqueue(callback);
    }

    @Override
    public void orderConfirm(String orderId, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // orderConfirm and orderReceive take the same order id and differ only in which ApiService
        // method they enqueue.
        apiService.orderConfirm(orderId)
                .enqueue(callback);
    }

    @Override
    public void orderReceive(String orderId, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // This has the same shape as orderConfirm; only the service method differs.
        apiService.orderReceive(orderId)
                .enqueue(callback);
    }

    @Override
    public void uploadLocation(Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // No location value is taken in. The request always carries the literal string "{}" as its
        // only argument.
        apiService.orderLogCreate("{}")
                .enqueue(callback);
    }
}
