/*
 * Model contract that fetches, for one user id, a list of AccountListEntity records wrapped in
 * ResponseEntity and ResponseListEntity, delivered to a Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserWithDrawListModel extends BaseModel {

    void accountList(String userId, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);
}
