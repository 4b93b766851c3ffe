/*
 * Declares order queries that take a caller-built filter JSON string and report through Retrofit
 * callbacks; two of them are paged.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserOrderListModel extends BaseModel {
    /**
     * Unpaged; the result is a single DeliveryOrderEntity, not a list.
     */
    void getCarryCount(String filterJson, Callback<ResponseEntity<DeliveryOrderEntity>> callback);

    /**
     * Argument order is page, pageSize, then filter.
     */
    void getBulletinList(int page, int pageSize, String filterJson, Callback<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> callback);

    /**
     * Argument order here is filter first, then page and pageSize, unlike getBulletinList.
     */
    void getOrderList(String filterJson, int page, int pageSize, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);
}
