/*
 * Shows the fixed list of prefixes in a 9-column grid through BaseRecyclerAdapter, with
 * SelectCarnoTypeHolder made by reflection for each cell. The window is restyled after
 * setContentView to span the full width at the bottom. Picking a prefix is handled entirely by the
 * holder and whoever receives its event, not by this class.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.SelectCarnoTypeHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.Arrays;

/**
 * Grid of plate province prefixes at the bottom of the screen, nine to a row. A tap posts
 * CarNoTypeEntity (SelectCarnoTypeHolder); the opening screen takes the prefix and closes the
 * dialog.
 */
public class SelectCarnoTypeDialog extends BaseDialog {

    /**
     * Same prefixes, in the same order, as the verification screens' carNoTypes.
     */
    private static final String[] CAR_NO_TYPES = {"皖", "豫", "赣", "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉",
            "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};

    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that.
     */
    @BindView(R.id.select_carno_type_listview)
    RecyclerView lvSelectCarnoType;

    public SelectCarnoTypeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View view = LayoutUtil.inflate(context, R.layout.dialog_select_carno_type);
        setContentView(view);
        // Binding has to follow setContentView and use the same inflated view, or the field stays
        // null.
        ButterKnife.bind(this, view);

        // Full width without the window's padding, so nine cells of a ninth of the screen fit a
        // row.
        Window window = getWindow();
        // Setting the window's background replaces the default dialog frame, so the grid sits on
        // plain white edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // The decor view's own padding would otherwise leave margins even at MATCH_PARENT width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // 32 prefixes in 9 columns make 4 rows, the last holding 5 cells.
        lvSelectCarnoType.setLayoutManager(new GridLayoutManager(context, 9));
        // Arrays.asList is fixed-size, so this adapter's addAll and clear must never be called; it
        // is display-only. SelectCarnoTypeHolder needs a public constructor taking a View.
        lvSelectCarnoType.setAdapter(new BaseRecyclerAdapter<>(Arrays.asList(CAR_NO_TYPES),
                R.layout.adapter_select_carno_type, SelectCarnoTypeHolder.class));
    }
}
