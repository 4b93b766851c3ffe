/*
 * Declares one order-keyed call whose body arrives as a plain String through a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

public interface IFeedbackHistoryListModel extends BaseModel{
    void orderConfirm(String orderId, Callback<String> callback);
}
