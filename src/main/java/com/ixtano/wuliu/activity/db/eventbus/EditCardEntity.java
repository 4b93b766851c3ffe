/*
 * Event wrapping the UserBankCardEntity being edited; the constructor stores the given reference
 * as is.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public class EditCardEntity {
    public UserBankCardEntity cardEntity;

    public EditCardEntity(UserBankCardEntity cardEntity) {
        this.cardEntity = cardEntity;
    }
}
