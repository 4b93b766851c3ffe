package com.ixtano.wuliu.activity.ui.viewInterface;

/**
 * 货源详情确认接单的View
 */

public interface IBulletinConfirmView extends IBaseView {
    /**
     * 货源确认的返回
     *
     * @param msg
     */
    void responseOrderConfirm(String msg);
}
