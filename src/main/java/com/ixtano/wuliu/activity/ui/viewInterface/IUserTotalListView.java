/*
 * One callback gives this screen a page of account list entries.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserTotalListView extends IBaseView {
    void responseAccountList(ResponseListEntity<AccountListEntity> entity);
}
