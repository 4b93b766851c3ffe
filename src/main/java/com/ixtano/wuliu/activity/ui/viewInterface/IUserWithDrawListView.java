/*
 * One callback gives the withdrawal list screen a page of account entries.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserWithDrawListView extends IBaseView {
    void responseAccountList(ResponseListEntity<AccountListEntity> entity);
}
