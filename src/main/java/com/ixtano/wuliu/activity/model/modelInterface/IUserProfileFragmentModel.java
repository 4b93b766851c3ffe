/*
 * Declares three parameterless asynchronous calls, each delivering a differently typed payload
 * inside ResponseEntity through a Retrofit Callback; callers combine the results.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;

import retrofit2.Callback;

public interface IUserProfileFragmentModel extends BaseModel{
    /**
     * The result payload is a UserAccountEntity.
     */
    public void userSigned(Callback<ResponseEntity<UserAccountEntity>> callback);
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);
}
