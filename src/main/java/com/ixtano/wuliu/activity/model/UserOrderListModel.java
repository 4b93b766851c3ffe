/*
 * Loads the user's delivery orders by state page by page, the carry count for a state, and the
 * user's bulletin orders. The first two go through ApiService and the third through
 * BulletinApiService, yet all three share the same base URL, converters and CommonUtil.addHeader
 * setup, and each builds a fresh Retrofit client per call. Every method enqueues one asynchronous
 * request and reports only through the callback, so nothing is shared between calls.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserOrderListModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserOrderListModel implements IUserOrderListModel {


    @Override
    public void getOrderList(String state, int page, int pageSize, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call =
                apiService.getUserOrderList(state, page, pageSize);
        call.enqueue(callback);
    }

    @Override
    public void getCarryCount(String state, Callback<ResponseEntity<DeliveryOrderEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<DeliveryOrderEntity>> call =
                apiService.getCarryCount(state);
        call.enqueue(callback);
    }

    @Override
    public void getBulletinList(int page, int pageSize,  String state, Callback<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        // retrofit.create accepts any service interface, so relative paths in BulletinApiService
        // resolve against the same driver base URL that ApiService uses here.
        BulletinApiService apiService = retrofit.create(BulletinApiService.class);
        Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> call =
                apiService.myOrderList(state, page, pageSize);
        call.enqueue(callback);
    }
}
