/*
 * Delivery list callbacks in two pairs. setAdapter and loadMore take a ResponseListEntity, while
 * setAdapter2 and loadMore2 take a ResponseEntity, so an implementer must handle both shapes. The
 * carry count arrives typed with DeliveryOrderEntity.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserDeliveryListView extends IBaseView {
    void setAdapter(final ResponseListEntity responseListEntity);

    void setAdapter2(final ResponseEntity responseEntity);

    void loadMore(final ResponseListEntity responseListEntity);

    void loadMore2(final ResponseEntity responseEntity);

    /**
     * 获取运单带出数
     *
     * @param response
     */
    void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> response);
}
