/*
 * Builds a centered alert from values gathered by chained setters: an optional title icon, a
 * title, a message, and up to two buttons, each with a label and a
 * DialogInterface.OnClickListener. All setters must run before show(). show() reads the fields at
 * that moment and builds a new Dialog from public_alert_dialog. A button whose label is null or
 * empty is hidden. Tapping a visible button calls its listener, then dismisses the dialog.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class CustomAlertDialog {

	private Context context;
	private String title;
	private String message;
	private String positiveTxt;
	private String negativeTxt;
	/**
	 * 0 means no icon is drawn above the title. The value R.drawable.ic_alert_failed also switches
	 * both buttons to gray styling in show().
	 */
	private int rid; // title的img
	private android.content.DialogInterface.OnClickListener positiveListener,negativeListener;

	public CustomAlertDialog(Context context) {
		this.context = context;
	}

	public CustomAlertDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public CustomAlertDialog setRid(int rid){
		this.rid = rid;
		return this;
	}
	
	public CustomAlertDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public CustomAlertDialog setNegativeButton(String nt,
			android.content.DialogInterface.OnClickListener listener) {
		this.negativeTxt = nt;
		this.negativeListener = listener;
		return this;
	}

	public CustomAlertDialog setPositiveButton(String pt,
			android.content.DialogInterface.OnClickListener listener) {
		this.positiveTxt = pt;
		this.positiveListener = listener;
		return this;
	}

	/**
	 * Every call inflates a new view and creates a new Dialog. Calling it twice therefore stacks
	 * two dialogs, and changing a setter afterwards does not touch one already on screen.
	 */
	public void show() {
		final Dialog dialog = new Dialog(context,R.style.ActionSheetDialogStyle);
		View view = LayoutUtil.inflate(context, R.layout.public_alert_dialog);
		
		TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
		TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
		TextView btn_confirm1 = (TextView)view.findViewById(R.id.btn_confirm1);
		TextView btn_confirm2 = (TextView)view.findViewById(R.id.btn_confirm2);
		
		if(rid!=0) LayoutUtil.setDrawableTop(tv_title, rid);
		// When the title or message is null or empty, the text from the layout stays unchanged.
		if(!StringUtil.isNullOrEmpty(title)) tv_title.setText(title);
		if(!StringUtil.isNullOrEmpty(message)) tv_content.setText(message);
		
		if(!StringUtil.isNullOrEmpty(negativeTxt)){
			btn_confirm1.setText(negativeTxt);
			// The failure icon gives the negative button a gray border and gray text, so it
			// matches the gray positive button set further down.
			if(rid == R.drawable.ic_alert_failed){
				btn_confirm1.setBackgroundResource(R.drawable.gray_border_btn_bg);
				btn_confirm1.setTextColor(LayoutUtil.getColor(R.color.gray_9e));
			}
			btn_confirm1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener gets which = 0 here and 1 for the positive button, not the
					// DialogInterface.BUTTON_* constants. It runs before dismiss(), so the dialog
					// is still showing while the listener executes.
					if(negativeListener!=null) negativeListener.onClick(dialog, 0);
					dialog.dismiss();
				}
			});
		} else {
			btn_confirm1.setVisibility(View.GONE);
		}
		
		if(!StringUtil.isNullOrEmpty(positiveTxt)){
			btn_confirm2.setText(positiveTxt);
			if(rid == R.drawable.ic_alert_failed){
				btn_confirm2.setBackgroundResource(R.drawable.gray_btn_bg);
			}
			btn_confirm2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(positiveListener!=null) positiveListener.onClick(dialog, 1);
					dialog.dismiss();
				}
			});
		} else {
			btn_confirm2.setVisibility(View.GONE);
		}
		
		dialog.setContentView(view);
		// Touching outside the dialog does not close it. The back key still cancels it, because
		// cancelable keeps its default of true.
		dialog.setCanceledOnTouchOutside(false);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The window width is set to the full screen width. Any horizontal inset comes from the
		// style and the layout.
		lp.width = LayoutUtil.getSreenWidth(context);
		dialogWindow.setAttributes(lp);
		dialog.show();
	}
}
