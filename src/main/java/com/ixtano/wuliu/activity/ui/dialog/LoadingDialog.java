/*
 * Shows the dialog_loading layout as a dialog the user can cancel. When the two-argument
 * constructor is given a non-empty text, that text replaces the content label.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.StringUtil;

public class LoadingDialog extends BaseDialog{

	private String txt;
	public LoadingDialog(Context context) {
		super(context);
	}
	public LoadingDialog(Context context,String txt) {
		super(context);
		this.txt = txt;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		setCancelable(true);
		// With no text, or an empty one, the label keeps the default text from the layout.
		if(!StringUtil.isNullOrEmpty(txt)){
			TextView tv_content = (TextView)findViewById(R.id.tv_content);
			tv_content.setText(txt);
		}
	}
}
