/*
 * Bank card binding callbacks: the card verification result as its own entity, and the add-card
 * reply as a raw ResponseEntity.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;

public interface IUserBindBankCardView extends IBaseView {

    void responseVerifyBankCard(VerifyBankCardEntity response);

    void responseAddBankCard(ResponseEntity response);
}
