/*
 * Sends a transfer payment for one order number through a Retrofit client built for that call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ITransferPaymentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TransferPaymentModel implements ITransferPaymentModel {

    /**
     * orderNo goes unchanged to ApiService.payTransfer, and the raw ResponseEntity gives the
     * callback no typed payload.
     */
    @Override
    public void payTransfer(String orderNo, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // The call is asynchronous: the method returns before the reply, which reaches only
        // callback.
        retrofit.create(ApiService.class).payTransfer(orderNo).enqueue(callback);
    }
}
