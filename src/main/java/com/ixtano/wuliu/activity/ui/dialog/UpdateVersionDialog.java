/*
 * Shows a fixed-size version-update prompt whose layout depends on the is_force string given at
 * construction. onCreate sizes the content to 290 by 120 dp, binds the views and only then calls
 * init, which needs the bound button and layout. Both confirm buttons hand the dialog to the
 * confirm listener inherited from BaseDialog, and cancel just dismisses it.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UpdateVersionDialog extends BaseDialog {

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.force_rellay)
    RelativeLayout rellayForce;
    private String is_force;

    public UpdateVersionDialog(Activity context, String is_force) {
        super(context);
        this.is_force = is_force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_update_version);
        setContentView(contentView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 290), LayoutUtil.dip2px(context, 120));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, contentView);
        init();
    }

    private void init() {
        // Only the exact string "1" leaves the layout as inflated. Null, empty or any other value,
        // such as "0", hides the commit button and shows the force_rellay group instead.
        if(StringUtil.isNullOrEmpty(is_force) || !is_force.equals("1")){
            btnCommit.setVisibility(View.GONE);
            rellayForce.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.commit_btn, R.id.force_commit_btn, R.id.cancel_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // When no listener is set, both confirm buttons do nothing and the dialog stays
                // open.
                if (mConfirmClickListener != null){
                    mConfirmClickListener.onClick(this);
                }
                break;

            case R.id.force_commit_btn:     //强制更新
                if (mConfirmClickListener != null){
                    mConfirmClickListener.onClick(this);
                }
                break;

            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

}
