/*
 * Declares a model contract that looks up by phone number and delivers a list of CompanyEntity
 * records asynchronously through a Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserTransferModel extends BaseModel {
    void findUserByPhone(String phoneNumber, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);
}
