/*
 * Asks the server to add a route from the given address. Each call builds its own Retrofit client,
 * passes the builder to CommonUtil.addHeader, and enqueues ApiService.addRoute. Nothing is shared
 * between calls, and the result reaches the caller only through the callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IAddRouteModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AddRouteModel implements IAddRouteModel {
    @Override
    public void addRoute(String fromAddress, Callback<ResponseEntity> callback) {
        // Retrofit tries converters in the order they are added, so Scalars handles String and
        // primitive types and every other type falls through to Gson.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        apiService.addRoute(fromAddress).enqueue(callback);
    }
}
