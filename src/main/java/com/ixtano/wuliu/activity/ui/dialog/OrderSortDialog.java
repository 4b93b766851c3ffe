/*
 * Drop-down dialog that lists CarTypeEntity rows in a RecyclerView and records the row the user
 * taps. setDatas must be called before the dialog is first shown, because the adapter is only
 * built inside onCreate, and only when items is non-null. A tap stores the row's fieldValue and
 * fieldName in selValue and selText, refreshes the rows and dismisses the dialog. Callers then
 * read selValue, or getSelText for a shortened label.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.holder.SortOrderItemHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.List;

public class OrderSortDialog extends Dialog{
	
	@BindView(R.id.list)
	RecyclerView list;
	private List<CarTypeEntity> items;
	RecyclerView.Adapter<SortOrderItemHolder> adapter;
	public String selText,selValue;
	public OrderSortDialog(Context context) {
		super(context,R.style.DropDownDialogStyle);
		// This is the public context field declared further down, and onCreate inflates with it,
		// so it has to be set here.
		this.context = context;
	}
	@Override
	protected void onCreate(Bundle savedIstanceState){
        super.onCreate(savedIstanceState);
        View layout = LayoutUtil.inflate(context, R.layout.public_order_sort);
		setContentView(layout);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.TOP);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window is anchored to the top, shifted down by the sort_top_height dimension, and
		// its attribute width is set to the screen width.
		lp.y = context.getResources().getDimensionPixelOffset(R.dimen.sort_top_height);
		lp.width = LayoutUtil.getSreenWidth(context);
		ButterKnife.bind(this,layout);
		// If items is still null, the list gets no layout manager and no adapter. Data passed to
		// setDatas after this point is never shown.
		if(items!=null){
			LinearLayoutManager llManager = new LinearLayoutManager(context);
			llManager.setOrientation(LinearLayoutManager.VERTICAL);
			list.setLayoutManager(llManager);
			adapter = new RecyclerView.Adapter<SortOrderItemHolder>() {
				@Override
				public SortOrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
					return new SortOrderItemHolder(LayoutUtil.inflate(context, R.layout.public_order_sort_item));
				}
				@Override
				public void onBindViewHolder(SortOrderItemHolder holder, int pos) {
					final CarTypeEntity item = items.get(pos);
					// Every bind hands the current selValue to the entity, so each
					// notifyDataSetChanged re-evaluates the checked state of every visible row.
					item.setChecked(selValue);
					holder.setData(item);
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The selection is saved before dismiss(), so a dismiss listener
							// already sees the new selValue and selText.
							selValue = item.fieldValue;
							selText = item.fieldName;
							adapter.notifyDataSetChanged();
							dismiss();
						}
					});
				}
				@Override
				public int getItemCount() {
					return items.size();
				}
			};
			list.setAdapter(adapter);
		}
    }
	
	/** 
     * 获取展示Text
     */
    public String getSelText(){
    	// Names longer than two characters are cut to their first two, so a four-character name
    	// becomes its first two characters. A null name, or one of two characters or fewer, is
    	// returned unchanged.
    	if(selText!=null && selText.length()>2){
    		return selText.substring(0, 2);
    	}
    	return selText;
    }
    
    public Context context;
	/** 填充数据 */
	public void setDatas(List<CarTypeEntity> items){
		// Only the list reference is kept. Call this before the first show(), because onCreate
		// reads the list just once.
		this.items = items;
	}
}
