/*
 * Ties the user address view to the base presenter and holds an address model instance, but
 * defines no requests.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.model.UserAddressModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserAddressModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserAddressView;

public class UserAddressPresenter extends BasePresenter<IUserAddressView> {

    private IUserAddressModel mIUserAddressModel = new UserAddressModel();
}
