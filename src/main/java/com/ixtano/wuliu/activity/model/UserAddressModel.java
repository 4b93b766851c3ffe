/*
 * Implements IUserAddressModel without members, so it adds no behaviour of its own.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.model.modelInterface.IUserAddressModel;

public class UserAddressModel implements IUserAddressModel {
}
