/*
 * Declares one order-keyed call reporting an untyped ResponseEntity through a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ISetOfferPriceModel extends BaseModel{
    public void orderConfirm(String orderId, Callback<ResponseEntity> callback);
}
