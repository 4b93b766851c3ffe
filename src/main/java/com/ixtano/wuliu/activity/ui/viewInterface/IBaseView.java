/*
 * Empty interface with no methods; the screen callback interfaces here extend it.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IBaseView {
}
