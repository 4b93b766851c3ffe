/*
 * The shop order screen's view contract, adding nothing to IBaseView.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IUserShopOrderView extends IBaseView {
}
