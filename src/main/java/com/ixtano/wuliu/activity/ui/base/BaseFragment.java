/*
 * onCreateView builds everything: it attaches the presenter, inflates the layout, binds it with
 * ButterKnife and calls BindView, in that order. Visibility is reported from two places.
 * onViewCreated covers a page that is already current when its view appears; setUserVisibleHint
 * covers later switches, but only while a view exists and only on a real change. Destroying the
 * view drops the root and closes the loading dialog, while the presenter is detached only when the
 * fragment itself is destroyed.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.inter.IBase;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.dialog.LoadingDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IBaseView;

/**
 * Base of the tab pages: inflates the content layout, binds it, calls BindView, and reports each
 * time the page is shown to or hidden from the user through onFragmentVisibleChange.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBase {

    protected P mPresenter;
    /**
     * The host activity, captured each time the view is created.
     */
    protected Context mContext;

    /**
     * Non-null only between createView and onDestroyView; setUserVisibleHint uses it to tell
     * whether a view exists.
     */
    private View mRootView;
    private LoadingDialog mLoadingDialog;

    @Override
    public abstract P getPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Runs on every view creation, so mPresenter is replaced each time the view is rebuilt.
        mPresenter = getPresenter();
        // A page that is not its presenter's view gets no reports from it.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attachView((IBaseView) this);
        }
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentLayout(), container, false);
        // Bound against mRootView because the fragment's getView() returns null until onCreateView
        // returns.
        ButterKnife.bind(this, mRootView);
        BindView(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, the first page of a pager, already current when its view is created, gets
        // onFragmentVisibleChange(true) here.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    /**
     * A pager page is told here when it becomes the current page or stops being it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Compared before super stores the new hint. A false-to-true switch with a view present
        // fires onFragmentVisibleChange(true); a repeated true fires nothing.
        boolean changed = getUserVisibleHint() != isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view the hint is only stored, and onViewCreated reports it later if the page
        // is visible then.
        if (mRootView != null && changed) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * Lazy-load hook: true when the page is shown to the user, false when it is left.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(getActivity(), cls);
    }

    public void showLoadingDialog() {
        // With no host activity there is no window to show the dialog on.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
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
    public void onDestroyView() {
        hideLoadingDialog();
        // Cleared so setUserVisibleHint stops reporting until the view is rebuilt.
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Pairs with attachView in onCreateView.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
