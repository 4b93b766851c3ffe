/*
 * Holds the view a presenter reports to; subclasses must check mView for null before calling it,
 * because detachView clears it and a late reply would otherwise call a destroyed view.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.ui.viewInterface.IBaseView;

/**
 * Base of every presenter: holds the view it reports to while the view is attached.
 */
public class BasePresenter<V extends IBaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * Called when the view is destroyed; replies that arrive later find mView null.
     */
    public void detachView() {
        this.mView = null;
    }
}
