/*
 * Declares one paged, filtered shop query whose page of ShopDetailEntity items arrives inside
 * ResponseEntity through a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;

import retrofit2.Callback;

public interface ISearchShopModel extends BaseModel {
    /**
     * page and pageSize select the slice; ShopFilterEntity narrows results.
     */
    void getShopList(int page, int pageSize, ShopFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> callack);
}
