package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.modelInterface.BaseModel;

import java.util.List;

import retrofit2.Callback;

/**
 * 车型车长model
 */

public interface ISelectCarTypeModel extends BaseModel {
    /**
     * 获取车型列表
     */
    void getCarTypeList(Callback<ResponseEntity<List<CarTypeEntity>>> callback);


    /**
     * 获取车长列表
     */
    void getCarLengthList(Callback<ResponseEntity<List<CarLengthEntity>>> callback);

}
