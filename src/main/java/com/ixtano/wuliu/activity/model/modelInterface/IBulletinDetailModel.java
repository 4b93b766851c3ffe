/*
 * Declares two calls keyed by an id string; results arrive later through Retrofit callbacks, since
 * every method returns void.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IBulletinDetailModel extends BaseModel{
    void getOrderDetail(String id, Callback<ResponseEntity<BulletinDetailEntity>> callback);
    /**
     * Uses ResponseEntity without a type argument, so no typed payload comes back.
     */
    void cancelOrder(String id, Callback<ResponseEntity> callback);
}
