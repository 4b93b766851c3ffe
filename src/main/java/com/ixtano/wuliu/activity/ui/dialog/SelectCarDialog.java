/*
 * Wheel picker over the driver's DriverCarEntity list, using the dialog_select_cargo_type layout
 * with its title set to a fixed text. The commit button forwards to mConfirmClickListener,
 * inherited from BaseDialog, which can read the chosen car through getSelectedItem. The cancel
 * button calls cancel(). Views are bound after setContentView, and init configures the wheel only
 * once they exist.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.List;

public class SelectCarDialog extends BaseDialog {

    @BindView(R.id.child_wheelview)
    WheelView childWheelView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * This same list reference is handed to the wheel as its data, so getSelectedItem returns
     * elements from it.
     */
    List<DriverCarEntity> cars;

    public SelectCarDialog(Activity context, List<DriverCarEntity> cars) {
        super(context);

        this.cars = cars;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View view = LayoutUtil.inflate(context, R.layout.dialog_select_cargo_type);
        setContentView(view);
        // init uses childWheelView and tvTitle, so binding must come first.
        ButterKnife.bind(this, view);

        init();
    }

    private void init(){

        // This layout is shared with the cargo type dialog, so the title is set in code.
        tvTitle.setText("选择接单车辆");

        // Colors are ARGB: a white background, black text, #d6d6d6 borders and #FF5213 for the
        // selected text. The selected item is drawn at size 16, the others at 14.
        WheelView.WheelViewStyle holoStyle = new WheelView.WheelViewStyle();
        holoStyle.backgroundColor = 0xFFFFFFFF;
        holoStyle.textColor = 0xFF000000;
        holoStyle.selectedTextSize = 16;
        holoStyle.textSize = 14;
        holoStyle.holoBorderColor = Color.parseColor("#d6d6d6");
        holoStyle.selectedTextColor = Color.parseColor("#FF5213");

        childWheelView.setWheelAdapter(new ArrayWheelAdapter<>(context));
        childWheelView.setSkin(WheelView.Skin.Holo);
        childWheelView.setWheelSize(3);
        // The data is set before setSelection(0), so index 0 refers to the first car.
        childWheelView.setWheelData(cars);
        /* 默认选中第一位 */
        childWheelView.setSelection(0);
        /* 设置WheelView 风格 */
        childWheelView.setStyle(holoStyle);
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.cancel_btn:
                cancel();
                break;

            case R.id.commit_btn:
                // Without a confirm listener, commit does nothing and the dialog stays open.
                if (mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
        }
    }

    public DriverCarEntity getSelectedItem(){
        // The cast holds because the wheel's data is the cars list.
        return (DriverCarEntity)childWheelView.getSelectionItem();
    }
}
