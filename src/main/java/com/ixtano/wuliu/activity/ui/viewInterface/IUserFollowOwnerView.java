/*
 * Followed-owner list callbacks: raw ResponseListEntity pages for the first load and for more,
 * plus the reply to a follow request.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserFollowOwnerView extends IBaseView {

    void setAdapter(final ResponseListEntity responseListEntity);

    void loadMore(final ResponseListEntity responseListEntity);

    void responseFollowOwner(final ResponseEntity responseEntity);
}
