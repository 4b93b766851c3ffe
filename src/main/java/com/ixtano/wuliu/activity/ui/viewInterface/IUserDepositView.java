/*
 * Deposit screen callbacks: the user's account totals as a UserAccountEntity, and a page of
 * account records as AccountListEntity items.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;

public interface IUserDepositView extends IBaseView {
    void responseGetUserTotal(final UserAccountEntity responseEntity);


    void responseGetAccountList(final ResponseListEntity<AccountListEntity> response);
}
