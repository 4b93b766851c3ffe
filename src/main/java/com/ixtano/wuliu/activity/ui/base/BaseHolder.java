/*
 * Base for list rows. The constructor keeps the row view and its Context and fills the subclass's
 * ButterKnife-annotated view fields from that view. Subclasses then override init or setData,
 * which do nothing by default.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row: binds its views with ButterKnife; the adapter calls init once and setData per bind.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected View mView;
    protected Context mContext;

    public BaseHolder(View itemView) {
        super(itemView);
        mView = itemView;
        mContext = itemView.getContext();
        // This runs inside the base constructor, before the subclass's own constructor body, so
        // bound fields can already be used there.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called once after the row is created, when the adapter's tags are already on the view.
     */
    public void init() {
    }

    /**
     * BaseRecyclerAdapter calls only this one-argument form. The two-argument overload is never
     * called by the adapters shown here.
     */
    public void setData(T data) {
    }

    public void setData(T data, Object extra) {
    }
}
