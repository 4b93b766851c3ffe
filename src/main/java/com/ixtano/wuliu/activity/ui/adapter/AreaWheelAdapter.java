/*
 * Supplies the rows of a wheel picker from a list of area entities. Each row is a single text view
 * showing the entity's area name, and inflated rows are reused through a holder stored in the
 * view's tag.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.library.wheelview.adapter.BaseWheelAdapter;

public class AreaWheelAdapter extends BaseWheelAdapter<AreaTreeEntity> {

    private Context mContext;

    public AreaWheelAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected View BindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its text
        // view is cached in the tag; later reuse then skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_wheel_text, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.wheel_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // mList is inherited from BaseWheelAdapter, and position must be within its size.
        viewHolder.textView.setText(mList.get(position).areaName);
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
