/*
 * Shop order list screen interface that declares no methods of its own.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IShopOrderListView extends IBaseView {
}
