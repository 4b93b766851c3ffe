/*
 * Declares two id-keyed calls whose bodies arrive as plain Strings through Retrofit callbacks.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

public interface IDemandDetailModel extends BaseModel{
    void getOrderDetail(String orderId, Callback<String> callback);
    void checkDemand(String id, Callback<String> callback);
}
