/*
 * Declares two asynchronous calls reporting through Retrofit callbacks; one takes a LoginEntity,
 * the other a JSON string.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IResetPasswordModel extends BaseModel{
    public void resetPassword(LoginEntity loginEntity, Callback<ResponseEntity> callback);
    /**
     * The result payload is typed as a String inside ResponseEntity.
     */
    public void sendVCode(String postStr, Callback<ResponseEntity<String>> callback);
}
