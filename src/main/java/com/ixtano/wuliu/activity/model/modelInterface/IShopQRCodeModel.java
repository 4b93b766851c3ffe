/*
 * Declares one parameterless call whose body arrives as raw bytes.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

public interface IShopQRCodeModel extends BaseModel{
    void payReceipt(Callback<byte[]> callback);

}
