/*
 * Declares asynchronous card calls reporting through Retrofit callbacks, one listing cards and one
 * keyed by id.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

import retrofit2.Callback;

public interface IUserBankCardListModel extends BaseModel{
    /**
     * Takes no paging arguments; the whole result arrives as one ResponseListEntity.
     */
    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback);
    /**
     * The result is typed as a single UserBankCardEntity.
     */
    void deleteCard(String id, Callback<ResponseEntity<UserBankCardEntity>> callback);

}
