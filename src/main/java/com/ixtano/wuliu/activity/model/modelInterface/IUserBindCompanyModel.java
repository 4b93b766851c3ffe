/*
 * Declares asynchronous calls reporting through Retrofit callbacks; two take JSON strings and one
 * takes nothing.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserBindCompanyModel  extends  BaseModel{
    /**
     * Yields a single CompanyEntity, whereas searchCompany yields a ResponseListEntity of them.
     */
    void getBindCompanyList(Callback<ResponseEntity<CompanyEntity>> callback);
    void searchCompany(String jsonPost, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);
    void BindCompany(String jsonPost, Callback<ResponseEntity> callback);
}
