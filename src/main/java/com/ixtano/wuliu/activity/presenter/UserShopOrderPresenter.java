/*
 * Holds a UserShopOrderModel instance for an IUserShopOrderView presenter, but defines no methods
 * that use it.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.model.UserShopOrderModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserShopOrderModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserShopOrderView;

public class UserShopOrderPresenter extends BasePresenter<IUserShopOrderView> {

    private IUserShopOrderModel mIUserShopOrderModel = new UserShopOrderModel();
}
