/*
 * Receives a shop's product list as a ResponseListEntity of ShopProductEntity items.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;

public interface IShopDetailView extends IBaseView {
    void responseGetProductList(final ResponseListEntity<ShopProductEntity> entity);
}
