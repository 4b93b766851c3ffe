/*
 * Declares order-keyed asynchronous calls plus one parameterless call; each reports through a
 * Retrofit Callback, some with a ResponseEntity and one with a raw String.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IDeliveryOrderDetailModel extends BaseModel{
    public void orderConfirm(String orderId, Callback<ResponseEntity> callback);
    /**
     * The body is handed over as a plain String, so any parsing falls to the caller.
     */
    public void getOrderDetail(String orderId, Callback<String> callback);
    /**
     * Takes no input, so whatever it sends must come from the implementation itself.
     */
    public void uploadLocation(Callback<ResponseEntity> callback);

    void orderReceive(String orderId, Callback<ResponseEntity> callback);
}
