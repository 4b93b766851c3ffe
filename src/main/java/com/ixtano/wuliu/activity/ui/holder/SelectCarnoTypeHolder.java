/*
 * Shows one string choice in a square cell. On tap, it wraps that string in a new CarNoTypeEntity
 * and posts the entity on the default EventBus. setData sizes the cell, sets the text and installs
 * the listener on every bind.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class SelectCarnoTypeHolder extends BaseHolder<String> {

    @BindView(R.id.verify_driver_detail_carno_type)
    TextView tvCarnoType;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public SelectCarnoTypeHolder(View itemView) {
        super(itemView);
    }

    /**
     * init is overridden with an empty body, so BaseHolder's init is not run for this holder.
     */
    @Override
    public void init() {

    }

    @Override
    public void setData(final String mData) {
        // Each side is one ninth of the screen width; for example, 1080 px gives 120 px cells.
        // Integer division drops any remainder.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext)/9,
                LayoutUtil.getSreenWidth(mContext)/9);
        rellayItem.setLayoutParams(params);
        tvCarnoType.setText(mData);
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new entity is built on each tap, so subscribers receive a fresh object that
                // carries only carNoType.
                CarNoTypeEntity entity = new CarNoTypeEntity();
                entity.carNoType = mData;
                EventBus.getDefault().post(entity);
            }
        });
    }

}
