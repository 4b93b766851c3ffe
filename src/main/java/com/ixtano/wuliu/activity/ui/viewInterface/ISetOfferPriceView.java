package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 车源费用设置页面的View
 */

public interface ISetOfferPriceView extends IBaseView {
    /**
     * 支付确认的返回
     *
     * @param responseEntity
     */
    void responseOrderConfirm(ResponseEntity responseEntity);
}
