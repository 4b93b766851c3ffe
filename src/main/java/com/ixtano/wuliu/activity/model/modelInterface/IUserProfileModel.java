/*
 * Declares asynchronous profile calls, each reporting through a Retrofit Callback with a typed or
 * untyped ResponseEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;

import retrofit2.Callback;

public interface IUserProfileModel extends BaseModel{
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);
    /**
     * The body is a caller-built JSON string; the reply holds a UserEntity, not a
     * UserDetailEntity.
     */
    public void updateUserProfile(String postJson, Callback<ResponseEntity<UserEntity>> callback);
    /**
     * Takes no arguments and returns an untyped ResponseEntity.
     */
    public void logout(Callback<ResponseEntity> callback);
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

}
