/*
 * Converts a point value through PaymentApiService and reads the transfer proportion through
 * ApiService. Both use the same base URL on clients built per call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.PaymentApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ITransferPointModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TransferPointModel implements ITransferPointModel {

    /**
     * point is a String passed unchanged to PaymentApiService.balance2Points; no parsing or range
     * check happens here.
     */
    @Override
    public void transferPoint(String point, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Runs before build(), so its builder changes also apply to the PaymentApiService call.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(PaymentApiService.class).balance2Points(point).enqueue(callback);

    }

    /**
     * Calls ApiService.getTransferPoint with no arguments. The raw ResponseEntity leaves the
     * callback's payload type unspecified.
     */
    @Override
    public void transferProportion(Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getTransferPoint().enqueue(callback);
    }
}
