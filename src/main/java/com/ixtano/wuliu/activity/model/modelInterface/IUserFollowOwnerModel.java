/*
 * Declares asynchronous calls reporting through Retrofit callbacks: one paged list of
 * CompanyEntity items and one JSON-driven call.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserFollowOwnerModel extends BaseModel{
    void getFollowOwnerList(int page, int pageSize, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);
    /**
     * Takes a caller-built JSON string and returns an untyped ResponseEntity.
     */
    void followOwner(String json, Callback<ResponseEntity> callback);
}
