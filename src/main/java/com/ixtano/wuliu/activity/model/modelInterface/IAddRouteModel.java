/*
 * Declares one call that takes a JSON string and reports a ResponseEntity later through a Retrofit
 * Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IAddRouteModel extends BaseModel{
    void addRoute(String JsonPost, Callback<ResponseEntity> callback);
}
