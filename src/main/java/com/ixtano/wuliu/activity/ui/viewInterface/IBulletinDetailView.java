package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 货源详情的View
 */

public interface IBulletinDetailView extends IBaseView {

    /**
     * 货源详情的返回
     *
     * @param response
     */
    void responseOrderDetail(BulletinDetailEntity response);

    /**
     * 货源取消订单返回
     *
     * @param response
     */
    void responseCancelOrder(ResponseEntity response);
}
