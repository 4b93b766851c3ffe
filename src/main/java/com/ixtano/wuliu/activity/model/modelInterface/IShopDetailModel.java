/*
 * Declares one shop-keyed query delivering ShopProductEntity items as ResponseListEntity inside
 * ResponseEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;

import retrofit2.Callback;

public interface IShopDetailModel extends BaseModel{
    /**
     * Takes no page or pageSize, unlike the other list queries.
     */
    void getProductList(String shopId, Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>> callback);
}
