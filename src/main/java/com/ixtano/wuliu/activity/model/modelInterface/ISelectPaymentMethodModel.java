/*
 * Declares two asynchronous calls reporting through Retrofit callbacks, one with a typed
 * WechatPaymentEntity result and one with a String.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

import retrofit2.Callback;

public interface ISelectPaymentMethodModel extends BaseModel{
    /**
     * The amount is passed as a String, so formatting is up to the caller.
     */
    void requestWechatPayment(String money, Callback<ResponseEntity<WechatPaymentEntity>> callback);
    void requestAliPayment(String jsonPost, Callback<ResponseEntity<String>> callback);
}
