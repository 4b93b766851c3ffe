/*
 * Retrofit endpoint for the payment module: posts a String body marked as JSON to
 * pay/balance2Points and yields a ResponseEntity.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PaymentApiService {
    /**
     * 付款模块--余额兑换积分
     */
    @POST("pay/balance2Points")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> balance2Points(@Body String memberId);
}
