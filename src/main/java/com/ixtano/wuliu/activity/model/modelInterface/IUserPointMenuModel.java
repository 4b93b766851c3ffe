/*
 * Declares one parameterless call delivering a UserDetailEntity wrapped in ResponseEntity through
 * a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;

import retrofit2.Callback;

public interface IUserPointMenuModel  extends BaseModel{
    void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);

}
