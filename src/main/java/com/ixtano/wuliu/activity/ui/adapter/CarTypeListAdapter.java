/*
 * Drives a selectable list of car types in which item 0 works as an "unlimited" entry. A click on
 * a row rewrites the entities' checked flags in either single-select or multi-select mode.
 * getSelStr turns those flags into a comma-joined string of field names, and setType resets them.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import android.view.View;

import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CarTypeListAdapter extends BaseRecyclerAdapter<CarTypeEntity> {
    /**
     * When true, item 0 and the other items exclude each other; when false, a click leaves exactly
     * one item checked.
     */
    public boolean isMuti = false;//是否是多选

    public CarTypeListAdapter(int msgLayoutId, Class holderClass) {
        super(new ArrayList<CarTypeEntity>(), msgLayoutId, holderClass);
    }

    @Override
    public void onBindViewHolder(final BaseHolder baseHolder, final int position) {
        super.onBindViewHolder(baseHolder, position);
        // The listener captures the position it was bound with, so it acts on whatever item sits
        // at that index when clicked.
        baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMuti){
                    // Picking item 0 checks it and clears every other item.
                    if(position == 0){ //全部被选中
                        getItem(0).checked = true;
                        for(int i=1;i<getItemCount();i++){
                            getItem(i).checked = false;
                        }
                        notifyDataSetChanged();
                    }else {
                        getItem(position).checked = !getItem(position).checked;

                        //如果剩下的都没选中
                        boolean isChecked = false;
                        // Item 0 is then recomputed as checked only when no other item is checked.
                        // For example, unchecking the last checked item re-checks item 0, and
                        // checking any item unchecks item 0.
                        for(int i=1;i<getItemCount();i++){
                            if(getItem(i).checked){
                                isChecked = true;
                                break;
                            }
                        }
                        //如果都没选中
                        getItem(0).checked = !isChecked;
                        notifyDataSetChanged();
                    }
                }else{//单选
                    // The clicked position ends up as the only checked item.
                    for (int i = 0; i < getItemCount(); i++) {
                        getItem(i).checked = (i == position);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 得到选择的item
     */
    public String getSelStr() {
        String str = "";
        for (int i = 0; i < getItemCount(); i++) {
            // A checked item 0 makes the result empty, whatever else is checked.
            if(i == 0){//不限
                if(getItem(i).checked){
                    return "";
                }
            }
            if (getItem(i).checked) {
                // For example, if only items 1 and 3 are checked with field names "A" and "C", str
                // becomes "A,C," and the trim below returns "A,C".
                str += getItem(i).fieldName+",";
            }
        }
        // Drops the trailing comma; when nothing is checked, the result is the empty string.
        return str.length() > 0 ? str.substring(0, str.length() - 1) : str;
    }

    public void setType(int type){
        for (int i=0;i<getItemCount();i++){
            // A type of 0 checks only item 0; any other type leaves every item unchecked.
            getItem(i).checked = i == 0 && type == 0?true:false;
        }
        notifyDataSetChanged();
    }
}
