package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;

import java.util.List;

/**
 * 选择车型和车长的View
 */

public interface ISelectCarTypeView extends IBaseView {

    /**
     * 获取车型的返回
     *
     * @param list
     */
    void responseCarTypeList(List<CarTypeEntity> list);

    /**
     * 获取车长的返回
     *
     * @param list
     */
    void responseCarLengthList(List<CarLengthEntity> list);
}
