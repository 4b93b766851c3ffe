/*
 * A generic RecyclerView adapter. It inflates one layout per row, copies any stored tags onto the
 * new view, builds the holder by reflection, calls init once, and on every bind passes the item at
 * that position to setData. The backing list is the caller's own list, so addAll and clear change
 * it in place and then redraw everything. FooterRecyclerAdapter extends it to add a footer row,
 * and MainOrderFragment and SelectCarnoTypeDialog use it directly.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list with one row layout and one holder class, made by reflection from the holder's
 * (View) constructor.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected List<T> mList;
    protected int layoutId;
    protected Class<? extends BaseHolder> holderClass;
    /**
     * Kept by int key so that rows created later still receive values set before they existed.
     */
    private SparseArray<Object> tags = new SparseArray<>();

    /**
     * A null list is taken as an empty one.
     */
    public BaseRecyclerAdapter(List<T> list, int layoutId, Class<? extends BaseHolder> holderClass) {
        // The given list is stored by reference, not copied. A fixed-size list such as one from
        // Arrays.asList must therefore never reach addAll or clear, which would throw
        // UnsupportedOperationException.
        this.mList = list != null ? list : new ArrayList<T>();
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    /**
     * Stored and set on every row view made afterwards; holders read it in init.
     */
    public void setTag(int key, Object value) {
        tags.put(key, value);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it yet; RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Tags go on before the holder exists, because init may read them.
        for (int i = 0; i < tags.size(); i++) {
            view.setTag(tags.keyAt(i), tags.valueAt(i));
        }
        BaseHolder holder;
        try {
            // getConstructor finds only a public constructor taking exactly one View. A non-static
            // inner holder class, or one with a non-public constructor, fails here.
            holder = holderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
        holder.init();
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Unchecked because the holder type is raw; the item's type must match what the holder's
        // setData expects.
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void addAll(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * The page to ask for next: pages start at 1, and after a clear it starts again at the first.
     * A short last page counts as a whole one, so it is not asked for again.
     */
    public int getPageIndex(int pageSize) {
        // This is a ceiling division, plus one. With pageSize 20: 0 items gives 1, 40 gives 59/20
        // = 2 and so 3, and 45 gives 64/20 = 3 and so 4. A pageSize of 0 throws
        // ArithmeticException.
        return (mList.size() + pageSize - 1) / pageSize + 1;
    }
}
