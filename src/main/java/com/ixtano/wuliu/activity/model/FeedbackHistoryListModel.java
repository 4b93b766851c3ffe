/*
 * Fulfils the bulletin-detail model contract with the same two requests as BulletinDetailModel:
 * loading an order's detail through BulletinApiService.orderDetail and cancelling it through
 * orderCancel. Each method builds a fresh Retrofit client, lets CommonUtil.addHeader adjust it,
 * and enqueues one call, so no state persists between calls.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FeedbackHistoryListModel implements IBulletinDetailModel {
    @Override
    public void getOrderDetail(String orderId, Callback<ResponseEntity<BulletinDetailEntity>> callback) {
        // Gson parses the body into ResponseEntity<BulletinDetailEntity>. Scalars does not handle
        // that type, so its being registered first has no effect on this call.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        apiService.orderDetail(orderId)
                .enqueue(callback);
    }

    @Override
    public void cancelOrder(String orderId, Callback<ResponseEntity> callback) {
        // The builder settings are repeated in each method instead of shared, so a change to the
        // base URL or the converters must be made in every copy.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        apiService.orderCancel(orderId)
                .enqueue(callback);
    }

}
