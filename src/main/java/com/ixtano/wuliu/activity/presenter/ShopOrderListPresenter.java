/*
 * Binds the shop order list view type to the base presenter and creates a model instance, but
 * declares no requests of its own.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.model.ShopOrderListModel;
import com.ixtano.wuliu.activity.model.modelInterface.IShopOrderListModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopOrderListView;

public class ShopOrderListPresenter extends BasePresenter<IShopOrderListView> {

    private IShopOrderListModel mIShopOrderListModel = new ShopOrderListModel();

}
