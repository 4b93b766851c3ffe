/*
 * Model contract with two asynchronous Retrofit calls. The first fetches the UserBankCardEntity
 * list without any parameter, and the second submits a withdraw keyed only by a bank card ID
 * string.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

import retrofit2.Callback;

public interface IUserWithDrawModel extends BaseModel {

    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback);

    void withDraw(String bankCardID, Callback<ResponseEntity> callback);
}
