/*
 * Contract for a view backed by a presenter: it supplies its presenter and layout resource id,
 * builds its root view, binds it, and returns it.
 */
package com.ixtano.wuliu.activity.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.wuliu.activity.presenter.BasePresenter;

/**
 * 视图基础接口,添加对presenter层的支持
 *
 */
public interface IBase {

    BasePresenter getPresenter();
    int getContentLayout();

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void BindView(Bundle savedInstanceState);
    View getView();
}
