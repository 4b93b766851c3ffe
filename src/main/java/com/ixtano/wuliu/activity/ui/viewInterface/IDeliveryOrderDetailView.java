package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 运单详情的View
 */

public interface IDeliveryOrderDetailView extends IBaseView {
    /**
     * 运单详情的返回
     *
     * @param response
     */
    void responseGetOrderDetail(ResponseEntity response);

    /**
     * 运单签收的返回
     *
     * @param response
     */
    void responseOrderConfirm(ResponseEntity response, int page);

    /**
     * 运单赴约的返回
     *
     * @param response
     */
    void responseOrderReceive(ResponseEntity response);

    /**
     * 获取司机信息(实名认证，接单设置和余额)的返回
     *
     * @param response
     */
    void responseGetDriverInfo(DriverInfoEntity response);
}
