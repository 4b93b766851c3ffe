/*
 * Callbacks for withdrawing: the user's bank card list, and the result of the withdrawal request.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public interface IUserWithDrawView extends IBaseView {
    void responseGetCardList(ResponseListEntity<UserBankCardEntity> entity);

    void responseWithDraw(ResponseEntity entity);
}
