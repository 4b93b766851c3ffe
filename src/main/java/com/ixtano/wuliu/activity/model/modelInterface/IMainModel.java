/*
 * Declares parameterless asynchronous calls; two yield DriverInfoEntity wrapped in ResponseEntity,
 * one a plain String.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IMainModel extends BaseModel{
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);
    /**
     * The body arrives unparsed as a String through the callback.
     */
    public void getAreaStr(Callback<String> callback);
    public void getDriverVerifyStatus(Callback<ResponseEntity<DriverInfoEntity>> callback);
}
