/*
 * Start screen callback that takes no arguments and is named for moving to the home screen.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IStartView extends IBaseView {
    void jumpToHome();
}
