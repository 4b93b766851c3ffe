/*
 * Wheel picker whose fixed list of strings is chosen by the type given at construction. It uses
 * the same layout and wheel styling as the car picker. The commit button forwards to
 * mConfirmClickListener, which reads the chosen string through getCargoType. The cancel button
 * calls cancel().
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCargoTypeDialog extends BaseDialog {

    @BindView(R.id.child_wheelview)
    WheelView childWheelView;
    /**
     * Only 1, 2 and 3 produce entries. Any other value leaves the wheel with an empty list.
     */
    private int type;

    public SelectCargoTypeDialog(Activity context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View view = LayoutUtil.inflate(context, R.layout.dialog_select_cargo_type);
        setContentView(view);
        // Binding must precede init, which uses childWheelView.
        ButterKnife.bind(this, view);

        init();
    }

    private void init(){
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

        // The list is built once in onCreate, so type has to be final by the time the dialog is
        // first shown.
        childWheelView.setWheelData(createCargoTypeList());
        // The first entry is preselected, so committing without scrolling returns entry 0. For
        // type 2, for example, that is the first of its two entries.
        childWheelView.setSelection(0);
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
                if(mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
        }
    }

    public String getCargoType(){
        // The cast is valid because every wheel entry comes from createCargoTypeList as a String.
        return (String)(childWheelView.getSelectionItem());
    }

    /**
     * Returns a new list on each call: eight entries for type 1, two for type 2, four for type 3,
     * and none otherwise.
     */
    private List<String> createCargoTypeList() {
        List<String> mData = new ArrayList<>();

        if (type == 1) {
            mData.add("快速消费品");
            mData.add("散货");
            mData.add("集装箱货");
            mData.add("农产品");
            mData.add("电子产品");
            mData.add("大宗货物");
            mData.add("危货");
            mData.add("其他");
        }
        else if (type == 2) {
            mData.add("现付");
            mData.add("到付");
        }
        else if (type == 3) {
            mData.add("吊上吊下");
            mData.add("叉上叉下");
            mData.add("滚上滚下");
            mData.add("移上移下");
        }

        return mData;
    }
}
