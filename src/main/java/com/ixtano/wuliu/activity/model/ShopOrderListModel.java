/*
 * Implements IShopOrderListModel with no members, so it adds no behaviour.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.model.modelInterface.IShopOrderListModel;

public class ShopOrderListModel implements IShopOrderListModel {
}
