/*
 * Creates a payment for an order number through one of two endpoints, wxPayCreate or aliPayCreate.
 * Each runs on a newly built Retrofit client; the caller picks the method and gets the reply
 * asynchronously.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectPaymentMethodModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectPaymentMethodModel implements ISelectPaymentMethodModel {
    /**
     * outTradeNo goes unchanged to wxPayCreate, and Gson parses the reply into a
     * WechatPaymentEntity payload.
     */
    @Override
    public void requestWechatPayment(String outTradeNo, Callback<ResponseEntity<WechatPaymentEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Applied before build() so that it shapes this client.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).wxPayCreate(outTradeNo).enqueue(callback);
    }

    /**
     * Passes the same outTradeNo to aliPayCreate. ResponseEntity<String> is not itself a scalar,
     * so Gson parses the envelope and its String payload.
     */
    @Override
    public void requestAliPayment(String outTradeNo, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).aliPayCreate(outTradeNo).enqueue(callback);
    }


}
