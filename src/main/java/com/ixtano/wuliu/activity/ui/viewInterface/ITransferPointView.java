package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 积分转成运费积分
 */

public interface ITransferPointView extends IBaseView {
    /**
     * 点击运费积分
     *
     * @param entity
     */
    void responseTransferProportion(ResponseEntity entity);

    /**
     * 点击积分转运费积分
     *
     * @param entity
     */
    void responseTransferPoint(ResponseEntity entity);
}
