/*
 * Forwards the start screen's jump request to its view, and does nothing when no view is attached
 * or the view has already been detached.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.ui.viewInterface.IStartView;

/**
 * Start screen: there is nothing to load, so it hands straight on to the view.
 */
public class StartPresenter extends BasePresenter<IStartView> {

    public void jumpToHome() {
        if (mView != null) {
            mView.jumpToHome();
        }
    }
}
