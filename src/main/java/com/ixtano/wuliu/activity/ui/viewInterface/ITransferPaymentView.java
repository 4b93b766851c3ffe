/*
 * Receives the reply to a transfer payment as a raw ResponseEntity.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface ITransferPaymentView extends IBaseView {

    void responseTransferPayment(ResponseEntity entity);
}
