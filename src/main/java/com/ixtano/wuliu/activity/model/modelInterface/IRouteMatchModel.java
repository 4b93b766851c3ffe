/*
 * Declares one paged, filtered query that delivers a page of DeliveryOrderEntity items, wrapped as
 * ResponseListEntity inside ResponseEntity, through a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IRouteMatchModel extends BaseModel{
    /**
     * page and pageSize choose the slice; the FindOrderFilterEntity narrows the result set.
     */
    public void getOrderList(int page, int pageSize, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);
}
