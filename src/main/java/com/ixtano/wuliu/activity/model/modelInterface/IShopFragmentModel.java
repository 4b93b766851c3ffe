/*
 * Declares one parameterless call whose String payload arrives wrapped in ResponseEntity via a
 * Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IShopFragmentModel extends BaseModel{
    void getShopScrollviewImage(Callback<ResponseEntity<String>> callback);

}
