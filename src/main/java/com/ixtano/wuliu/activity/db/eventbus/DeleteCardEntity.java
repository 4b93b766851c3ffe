/*
 * Event wrapping the UserBankCardEntity to delete; the constructor stores the given reference as
 * is.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public class DeleteCardEntity {
    public UserBankCardEntity cardEntity;

    public DeleteCardEntity(UserBankCardEntity cardEntity) {
        this.cardEntity = cardEntity;
    }
}
