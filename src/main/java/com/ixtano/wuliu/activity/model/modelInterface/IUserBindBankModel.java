/*
 * Declares two asynchronous calls reporting through Retrofit callbacks, one id-keyed with a typed
 * VerifyBankCardEntity result, one taking JSON.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;

import retrofit2.Callback;

public interface IUserBindBankModel extends BaseModel{
    void verifyBankCard(String bankCardId, Callback<ResponseEntity<VerifyBankCardEntity>> callback);
    void addBankCard(String jsonPost, Callback<ResponseEntity> callback);
}
