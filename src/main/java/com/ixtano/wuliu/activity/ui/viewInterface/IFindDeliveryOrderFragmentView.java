/*
 * Two callbacks, each taking an untyped ResponseEntity: one sets the list adapter and one loads
 * more.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IFindDeliveryOrderFragmentView extends IBaseView {
    void setAdapter2(final ResponseEntity responseEntity);

    void loadMore2(final ResponseEntity responseEntity);
}
