package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

/**
 * 充值页面的View
 */

public interface ISelectPaymentMethodView extends IBaseView {
    /**
     * 支付宝充值的返回
     *
     * @param alipayURL
     */
    void responseAlipay(String alipayURL);

    /**
     * 微信充值的返回
     * @param entity
     */
    void responseWechat(WechatPaymentEntity entity);
}
