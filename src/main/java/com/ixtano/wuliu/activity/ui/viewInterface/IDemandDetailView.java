/*
 * Receives the results of the purchase-demand detail calls. The order-confirm result arrives as a
 * plain String, while the others come as entities.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 求购详情的View
 */

public interface IDemandDetailView extends IBaseView {
    /**
     * 求购详情的返回
     *
     * @param response
     */
    void responseGetOrderDetail(ResponseEntity response);

    /**
     * 求购接单的返回
     *
     * @param response
     */
    void responseOrderConfirm(String response);

    /**
     * 取消求购的返回
     *
     * @param response
     */
    void responseCheckBulletin(ResponseEntity response);


    /**
     * Delivers the driver profile as a DriverInfoEntity, not wrapped in a ResponseEntity.
     */
    void responseGetDriverInfo(DriverInfoEntity response);
}
