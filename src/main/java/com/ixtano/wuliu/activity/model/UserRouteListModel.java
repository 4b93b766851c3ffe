/*
 * Lists the user's routes, deletes a route and marks a route as used, each through one
 * asynchronous call to the driver API. Every method builds a new Retrofit client with scalars then
 * Gson converters and applies CommonUtil.addHeader before build(). It then enqueues the call, so
 * the outcome reaches only the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserRouteListModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserRouteListModel implements IUserRouteListModel {

    @Override
    public void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);

        // Unlike the other list calls in this package, the route list is a plain List of
        // RouteListEntity inside ResponseEntity, with no ResponseListEntity wrapper and no paging
        // arguments.
        Call<ResponseEntity<List<RouteListEntity>>> call =
                apiService.getRouteList();

        call.enqueue(callback);


    }

    @Override
    public void deleteRoute(String json, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // deleteRoute and routeSetUsed both take a caller-built json string and pass it on
        // unchanged; neither checks it, so an empty or malformed string goes to the server as is.
        Call<ResponseEntity> call =
                apiService.deleteRoute(json);

        call.enqueue(callback);
    }

    @Override
    public void routeSetUsed(String json, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity> call =
                apiService.routeSetUsed(json);

        // The raw ResponseEntity leaves the reply untyped.
        call.enqueue(callback);
    }
}
