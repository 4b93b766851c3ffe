/*
 * Declares two asynchronous calls reporting through Retrofit callbacks, delivering either a list
 * of account entries or a UserAccountEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;

import retrofit2.Callback;

public interface IUserDepositModel extends BaseModel{
    /**
     * The JSON string carries the query; no separate page or pageSize arguments exist here.
     */
    void getAccountList(String json, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);
    void getUserTotal(Callback<ResponseEntity<UserAccountEntity>> callback);

}
