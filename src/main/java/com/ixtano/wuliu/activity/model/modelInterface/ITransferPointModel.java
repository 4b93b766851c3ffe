/*
 * Declares two asynchronous calls, one with a JSON string and one parameterless, each reporting an
 * untyped ResponseEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ITransferPointModel extends BaseModel{
    void transferPoint(String json, Callback<ResponseEntity> callback);
    void transferProportion(Callback<ResponseEntity> callback);
}
