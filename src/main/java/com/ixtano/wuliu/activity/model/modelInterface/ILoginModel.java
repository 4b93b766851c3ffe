/*
 * Declares asynchronous calls for a verification-code and login flow, each reporting through a
 * Retrofit Callback with differing result types.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ILoginModel extends BaseModel{
    /**
     * The phone parameter is final; the result is wrapped as a Boolean.
     */
    public void getVcode(final String phone, Callback<ResponseEntity<Boolean>> callback);
    public void sendVCode(String postStr, Callback<ResponseEntity<String>> callback);
    /**
     * The body arrives as a plain String, not a ResponseEntity.
     */
    public void login(LoginEntity loginEntity, Callback<String> callback);
}
