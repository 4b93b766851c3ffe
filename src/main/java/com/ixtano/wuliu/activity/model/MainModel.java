/*
 * Issues the driver-info, area-string and verify-status requests. Each call builds a new Retrofit
 * client with the same base URL, converter order and CommonUtil.addHeader step as the other models
 * here. Results come back asynchronously through each caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MainModel implements IMainModel {

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Applied before build() so that its builder changes belong to this client.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getDriverInfo().enqueue(callback);
    }

    @Override
    public void getAreaStr(Callback<String> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getAreaStr().enqueue(callback);
    }

    /**
     * Sends the same getDriverInfo request as getDriverInfo above, so both deliver a
     * ResponseEntity<DriverInfoEntity>.
     */
    @Override
    public void getDriverVerifyStatus(Callback<ResponseEntity<DriverInfoEntity>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // Each enqueued call is independent, so callbacks for several in-flight requests may
        // arrive in any order.
        retrofit.create(ApiService.class).getDriverInfo().enqueue(callback);
    }
}
