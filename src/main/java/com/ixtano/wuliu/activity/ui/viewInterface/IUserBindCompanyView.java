/*
 * Company binding callbacks: the detail of the currently bound company, a page of search results
 * as CompanyEntity items, and the reply to a bind request as a raw ResponseEntity.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserBindCompanyView extends IBaseView {
    void responseGetBindCompanyDetail(final CompanyEntity response);

    void responseSearchCompany(final ResponseListEntity<CompanyEntity> response);

    void responseBindCompany(final ResponseEntity response);
}
