/*
 * Sends an order confirmation for one orderId through a Retrofit client built for that request,
 * and reports the result asynchronously.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISetOfferPriceModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SetOfferPriceModel implements ISetOfferPriceModel {

    /**
     * orderId goes unchanged to ApiService.orderConfirm, and the raw ResponseEntity callback
     * declares no payload type.
     */
    @Override
    public void orderConfirm(String orderId, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // Returns before the server replies.
        retrofit.create(ApiService.class).orderConfirm(orderId).enqueue(callback);
    }
}
