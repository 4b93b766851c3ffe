/*
 * One callback gives the transfer screen the companies a driver search found.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserTransferView extends IBaseView {
    void responseFindDriver(ResponseListEntity<CompanyEntity> entity);
}
