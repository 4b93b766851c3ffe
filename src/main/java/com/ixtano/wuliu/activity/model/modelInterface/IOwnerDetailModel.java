/*
 * Declares asynchronous calls reporting through Retrofit callbacks, one paged and id-keyed, one
 * taking JSON.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IOwnerDetailModel extends BaseModel{
    /**
     * page and pageSize select which slice the returned CompanyListEntity holds.
     */
    void getIssuerDetail(String id, int page, int pageSize,  Callback<ResponseEntity<CompanyListEntity>> callback);
    public void followOwner(String json, Callback<ResponseEntity> callback);
}
