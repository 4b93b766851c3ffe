/*
 * Declares one paged query taking a JSON string and delivering AccountListEntity items through a
 * Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserTotalModel extends BaseModel{
    /**
     * pageIndex and pageSize select the slice, alongside the JSON body.
     */
    void accountList(int pageIndex, int pageSize,  String json, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);
}
