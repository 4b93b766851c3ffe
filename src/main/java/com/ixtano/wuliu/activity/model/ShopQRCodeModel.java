/*
 * Requests pay-receipt data as raw bytes over a Retrofit client built for that single call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IShopQRCodeModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopQRCodeModel implements IShopQRCodeModel {


    @Override
    public void payReceipt(Callback<byte[]> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Precedes build() so that it applies to this client.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // The argument is always the fixed string "{}". The caller supplies only the callback,
        // which receives a byte[] body.
        retrofit.create(ApiService.class).payReceipt("{}").enqueue(callback);

    }
}
