/*
 * Declares one call keyed by a detail id; its body arrives as a plain String through a Retrofit
 * Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

public interface IBulletinConfirmModel extends BaseModel{
    void orderConfirm(String detailId, Callback<String> callback);
}
