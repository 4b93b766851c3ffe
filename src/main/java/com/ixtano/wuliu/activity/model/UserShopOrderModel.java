/*
 * Empty implementation of IUserShopOrderModel, so that interface has no abstract methods.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.model.modelInterface.IUserShopOrderModel;

public class UserShopOrderModel implements IUserShopOrderModel {
}
