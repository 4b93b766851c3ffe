/*
 * Edits the order hall filter in place and sends it back. BindView copies the filter's keyword,
 * price and goods types into the views and starts two presenter loads. responseCarLengthList and
 * responseCarTypeList build their grids and preselect the entries named in carLength and carShape.
 * A car length tap comes back over EventBus to onEventMainThread, which rebuilds the length grid;
 * car types are toggled inside CarTypeListAdapter. commit writes each field back, using empty text
 * for no restriction, and finishes. The EventBus registration lasts from BindView to onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.presenter.SelectCarTypePresenter;
import com.ixtano.wuliu.activity.ui.adapter.CarTypeListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.wuliu.activity.ui.holder.SelectCarLengthHolder;
import com.ixtano.wuliu.activity.ui.holder.SelectCarTypeHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectCarTypeView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Order hall filter: keyword, freight price, goods types (several), car length (one) and car types
 * (several). Gets the filter as Bundle "filter" (FindOrderFilterEntity) and returns it, changed,
 * under the same key with RESULT_OK; the other fields (areas, sort rule) go back as they came.
 */
public class SelectCarTypeActivity extends BaseActivity<ISelectCarTypeView, SelectCarTypePresenter> implements ISelectCarTypeView {

    /**
     * Label of the no-restriction rows and of an empty goods type choice. commit turns it into
     * empty text for the car length.
     */
    private static final String ANY = "不限";

    /**
     * Edited in place and returned, so fields this screen does not touch keep their values.
     */
    private FindOrderFilterEntity filterEntity;

    private EditText etKeyword;
    private EditText etPrice;
    private TextView tvGoodsType;
    /**
     * The chosen goods types, sent as a comma list.
     */
    private List<String> goodsTypes = new ArrayList<>();
    private RecyclerView lvCarLength;
    private RecyclerView lvCarType;

    /**
     * Rebuilt on each length load; row 0 is always the local 不限 entry.
     */
    private List<CarLengthEntity> carLengths = new ArrayList<>();
    /**
     * The chosen car length; the "不限" row when none.
     */
    private CarLengthEntity selectedLength;
    private CarTypeListAdapter carTypeAdapter;

    @Override
    public SelectCarTypePresenter getPresenter() {
        return new SelectCarTypePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public void getIntentValue() {
        Bundle extras = getIntent().getExtras();
        // The instanceof check makes a missing or wrongly typed extra fall back to an empty
        // filter.
        if (extras != null && extras.get("filter") instanceof FindOrderFilterEntity) {
            filterEntity = (FindOrderFilterEntity) extras.get("filter");
        }
        if (filterEntity == null) {
            filterEntity = new FindOrderFilterEntity();
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before any length row can post a tap; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        etKeyword = findViewById(R.id.select_car_type_keyword);
        etPrice = findViewById(R.id.select_car_type_price);
        lvCarLength = findViewById(R.id.select_car_length_listview);
        lvCarType = findViewById(R.id.select_car_type_listview);
        etKeyword.setText(filterEntity.keyword);
        etPrice.setText(filterEntity.price);
        tvGoodsType = findViewById(R.id.select_goods_type_btn);
        if (!StringUtil.isNullOrEmpty(filterEntity.goodsType)) {
            // A stored "A,B" gives the two entries A and B, which is the same comma form commit
            // writes back.
            goodsTypes.addAll(Arrays.asList(filterEntity.goodsType.split(",")));
        }
        showGoodsTypes();

        lvCarLength.setLayoutManager(new GridLayoutManager(this, 4));
        lvCarType.setLayoutManager(new GridLayoutManager(this, 4));
        carTypeAdapter = new CarTypeListAdapter(R.layout.adapter_select_complaint_type, SelectCarTypeHolder.class);
        // Lets several car types be checked at once.
        carTypeAdapter.isMuti = true;
        lvCarType.setAdapter(carTypeAdapter);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        finish();
                        break;
                    case R.id.reset_btn:
                        reset();
                        break;
                    case R.id.commit_btn:
                        commit();
                        break;
                    case R.id.select_goods_type_btn:
                        selectGoodsType();
                        break;
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.reset_btn).setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);
        tvGoodsType.setOnClickListener(listener);

        // Both loads share one dialog, and the first response to arrive hides it.
        showLoadingDialog();
        mPresenter.getCarLengthList();
        mPresenter.getCarTypeList();
    }

    @Override
    public void responseCarLengthList(List<CarLengthEntity> list) {
        hideLoadingDialog();
        if (list == null) {
            ToastUtil.showToast("车长加载失败");
            return;
        }
        // A new list, so rows from an earlier load are not mixed in.
        carLengths = new ArrayList<>();
        CarLengthEntity any = new CarLengthEntity();
        any.fieldName = ANY;
        any.fieldValue = "";
        carLengths.add(any);
        // Stays chosen when carLength names no loaded length, as with an empty filter.
        selectedLength = any;
        for (CarLengthEntity length : list) {
            // A 不限 row from the server is dropped, so only the local one appears.
            if (ANY.equals(length.fieldName)) {
                continue;
            }
            carLengths.add(length);
            // Matched by fieldName, the same text commit stores in carLength.
            if (length.fieldName != null && length.fieldName.equals(filterEntity.carLength)) {
                selectedLength = length;
            }
        }
        showCarLengths();
    }

    /**
     * SelectCarLengthHolder marks the length given as tag_first when its row is made, so the list
     * is made again when the choice changes.
     */
    private void showCarLengths() {
        BaseRecyclerAdapter<CarLengthEntity> adapter = new BaseRecyclerAdapter<>(carLengths,
                R.layout.adapter_select_complaint_type, SelectCarLengthHolder.class);
        adapter.setTag(R.id.tag_first, selectedLength);
        lvCarLength.setAdapter(adapter);
    }

    /**
     * A car length row was tapped (posted by SelectCarLengthHolder).
     */
    public void onEventMainThread(CarLengthEntity entity) {
        // Any posted CarLengthEntity becomes the choice, including the 不限 row.
        selectedLength = entity;
        showCarLengths();
    }

    @Override
    public void responseCarTypeList(List<CarTypeEntity> list) {
        hideLoadingDialog();
        if (list == null) {
            ToastUtil.showToast("车型加载失败");
            return;
        }
        // Row 0 is "不限" for the adapter's multiple choice.
        List<CarTypeEntity> types = new ArrayList<>();
        // A list already led by 不限 keeps that row. Otherwise a local one is put first, so index 0
        // is always 不限.
        if (list.isEmpty() || !ANY.equals(list.get(0).fieldName)) {
            CarTypeEntity any = new CarTypeEntity();
            any.fieldName = ANY;
            any.fieldValue = "";
            types.add(any);
        }
        types.addAll(list);
        List<String> chosen = StringUtil.isNullOrEmpty(filterEntity.carShape)
                ? new ArrayList<String>() : Arrays.asList(filterEntity.carShape.split(","));
        boolean anyChosen = false;
        // Starts at 1 to skip 不限. Rows are matched by fieldName against carShape: "A,B" checks the
        // rows named A and B.
        for (int i = 1; i < types.size(); i++) {
            types.get(i).checked = chosen.contains(types.get(i).fieldName);
            anyChosen |= types.get(i).checked;
        }
        // 不限 is checked only when no named type is, so an empty carShape leaves only 不限 checked.
        types.get(0).checked = !anyChosen;
        carTypeAdapter.clear();
        carTypeAdapter.addAll(types);
    }

    /**
     * A goods type is picked from the cargo type wheel; picking a chosen one again takes it off.
     */
    private void selectGoodsType() {
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(this, 1);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                String type = ((SelectCargoTypeDialog) dialog).getCargoType();
                // remove returns false when the type was not in the list, so the same pick either
                // adds the type or takes it off.
                if (!goodsTypes.remove(type)) {
                    goodsTypes.add(type);
                }
                showGoodsTypes();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showGoodsTypes() {
        // An empty choice shows 不限; otherwise the comma list that commit will store is shown.
        tvGoodsType.setText(goodsTypes.isEmpty() ? ANY : TextUtils.join(",", goodsTypes));
    }

    private void reset() {
        etKeyword.setText("");
        etPrice.setText("");
        goodsTypes.clear();
        showGoodsTypes();
        // Before the lengths have loaded the list is empty, and the current choice is kept.
        if (!carLengths.isEmpty()) {
            selectedLength = carLengths.get(0);
            showCarLengths();
        }
        carTypeAdapter.setType(0);
    }

    private void commit() {
        // Trimmed text; an empty field clears that entry of the filter.
        filterEntity.keyword = etKeyword.getText().toString().trim();
        filterEntity.price = etPrice.getText().toString().trim();
        filterEntity.goodsType = TextUtils.join(",", goodsTypes);
        // Null only if the lengths never loaded, in which case carLength keeps its incoming value.
        if (selectedLength != null) {
            filterEntity.carLength = ANY.equals(selectedLength.fieldName) ? "" : selectedLength.fieldName;
        }
        // With no car types loaded, carShape keeps its incoming value and is not overwritten.
        if (carTypeAdapter.getItemCount() > 0) {
            filterEntity.carShape = carTypeAdapter.getSelStr();
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same key and Bundle form as the incoming extra.
        bundle.putSerializable("filter", filterEntity);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the registration made in BindView, so no more length taps reach this finished
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
