/*
 * Model contract with two independent asynchronous calls: one submits an UpdatePwdEntity, the
 * other sends a code to a phone number. Each call is answered through its own Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;

import retrofit2.Callback;

public interface IUserUpdatePwdModel extends BaseModel {

    void updatePwd(UpdatePwdEntity updatePwdEntity, Callback<ResponseEntity> callback);

    void sendVCode(String phoneNumber, Callback<ResponseEntity<String>> callback);
}
