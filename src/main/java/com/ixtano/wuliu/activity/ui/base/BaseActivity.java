/*
 * Subclasses supply getPresenter, getContentLayout and BindView. onCreate calls getIntentValue
 * before the layout exists, so anything BindView needs from the intent must be read there. The
 * root view is inflated with no parent and kept for getView. One LoadingDialog per screen is
 * created on first use and reused, and onDestroy closes it and detaches the presenter.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.inter.IBase;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.dialog.LoadingDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IBaseView;

/**
 * Base of every screen: attaches the presenter, reads the intent, shows the content layout, binds
 * its views with ButterKnife, then calls BindView.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends FragmentActivity implements IBase {

    /**
     * Null for screens whose getPresenter returns null.
     */
    protected P mPresenter;
    /**
     * The same object as this, kept for anonymous listeners and dialogs that need an Activity.
     */
    protected Activity mActivity;

    /**
     * Set by createView, returned by getView.
     */
    private View mRootView;
    private LoadingDialog mLoadingDialog;

    @Override
    public abstract P getPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mPresenter = getPresenter();
        // A screen that is not its presenter's view gets no reports from it.
        if (mPresenter != null && this instanceof IBaseView) {
            // The unchecked cast is sound because the instanceof test has just passed.
            mPresenter.attachView((V) this);
        }
        getIntentValue();
        // createView gets a null container, so the layout's root layout_ attributes have no parent
        // to apply to.
        setContentView(createView(getLayoutInflater(), null, savedInstanceState));
        // Binding follows setContentView because ButterKnife looks the views up in the content
        // view.
        ButterKnife.bind(this);
        BindView(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentLayout(), container, false);
        return mRootView;
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Hook for reading the intent's extras; runs before the layout is shown.
     */
    public void getIntentValue() {
    }

    /**
     * Overload: a plain explicit intent from this screen to cls. The no-argument getIntent still
     * returns the intent that started the screen.
     */
    public Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    public void showLoadingDialog() {
        // Skipped while finishing, so no dialog is put on a window that is going away.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Repeated calls while a request runs still show one dialog, and a single hide closes it.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog does not outlive its window.
        hideLoadingDialog();
        if (mPresenter != null) {
            // Pairs with attachView in onCreate.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
