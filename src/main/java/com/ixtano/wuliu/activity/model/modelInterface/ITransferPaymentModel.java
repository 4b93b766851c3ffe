/*
 * Declares one call taking a JSON string and reporting an untyped ResponseEntity through a
 * Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ITransferPaymentModel extends BaseModel{
    public void payTransfer(String json, Callback<ResponseEntity> callback);
}
