/*
 * Owner detail callbacks: the follow-request reply as a raw ResponseEntity, and the issuer's
 * company record.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IOwnerDetailView extends IBaseView {
    void responseFollowOwner(ResponseEntity responseEntity);

    void responseGetIssuerModel(CompanyListEntity entity);
}
