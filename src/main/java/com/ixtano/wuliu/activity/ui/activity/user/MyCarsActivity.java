/*
 * Lists the driver's vehicles and turns row actions into set-default and delete requests. The
 * actions arrive from the holders as DriverCarEvent over EventBus. Every answer lands in
 * responseSuccess or responseFail, which hide the loading dialog and dispatch on the tag. A
 * successful change calls getCars again, which clears the adapter and refills it from the server's
 * rows. The activity stays registered with EventBus from BindView until onDestroy, so events are
 * handled only during that span.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverCarEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.CarItemHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 我的车辆：列表（CarItemHolder），设为默认、删除；新增和修改在 VerifyDriverDetail2Activity。
 * Request tags: 10 the list, 20 set default, 30 delete. The list reloads on every resume, so it
 * shows a car added or edited there.
 */
public class MyCarsActivity extends BaseActivity implements MyCallBackListener {

    /**
     * Starts empty. Its rows are replaced as a whole on each list answer and never patched one by
     * one.
     */
    private BaseRecyclerAdapter<DriverCarEntity> adapter;
    /**
     * Made visible only when the adapter holds no rows after a list answer.
     */
    private TextView tvEmpty;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_cars;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before any row exists to post events. onEventMainThread runs on the UI
        // thread, so it can open dialogs directly.
        EventBus.getDefault().register(this);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView lvCars = (RecyclerView) findViewById(R.id.my_cars_list);
        lvCars.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(new ArrayList<DriverCarEntity>(), R.layout.adapter_car_item, CarItemHolder.class);
        lvCars.setAdapter(adapter);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else if (v.getId() == R.id.btn_add) {
                    // No "driverCar" extra: a new vehicle.
                    startActivity(getIntent(VerifyDriverDetail2Activity.class));
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.btn_add).setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows BindView on first start, so this is where the list is first loaded
        // too.
        getCars();
    }

    private void getCars() {
        showLoadingDialog();
        // The list request carries no filters.
        CommonUtil.getService().getDriverCars(new JSONObject()).enqueue(new MyListCallback<ResponseListEntity<DriverCarEntity>>(10, this));
    }

    /**
     * Posted by CarItemHolder: type 0 makes the car the default one, type 1 deletes it.
     */
    public void onEventMainThread(DriverCarEvent event) {
        final DriverCarEntity car = event.car;
        // Both actions send only the car's id. params is final so the delete dialog's click
        // handler can still use it after this method returns.
        final JSONObject params = new JSONObject();
        params.put("id", car.id);
        if (event.type == 0) {
            // Tapping the car that is already the default sends nothing.
            if (car.isDefault == 1) {
                return;
            }
            showLoadingDialog();
            CommonUtil.getService().setDefaultCar(params).enqueue(new MyCallback(20, this, String.class));
        } else if (event.type == 1) {
            // The car number is shown in the question. Only 删除 sends the request; 取消 just closes
            // the dialog.
            new AlertDialog.Builder(this).setMessage("确定删除车辆" + car.carNo + "吗？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog();
                            CommonUtil.getService().deleteCar(params).enqueue(new MyCallback(30, MyCarsActivity.this, String.class));
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        if (tag == 10) {
            // The cast relies on MyListCallback putting a ResponseListEntity into results; a null
            // is handled below.
            ResponseListEntity<DriverCarEntity> listEntity = (ResponseListEntity<DriverCarEntity>) entity.results;
            // Cleared first, so a missing or empty list empties the screen rather than leaving the
            // previous cars.
            adapter.clear();
            if (listEntity != null && listEntity.rows != null) {
                adapter.addAll(listEntity.rows);
            }
            // For example, three rows hide the empty label, and a null list leaves zero rows and
            // shows it.
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else if (tag == 20) {
            ToastUtil.showToast("已设为默认车辆");
            // Reloaded so every row shows the default flag as the server now has it.
            getCars();
        } else if (tag == 30) {
            ToastUtil.showToast("删除成功");
            getCars();
        }
    }

    @Override
    public void responseFail(int tag, String resultCode, String msg) {
        hideLoadingDialog();
        // The server's message is shown for a failure of any request.
        ToastUtil.showToast(msg);
        if (tag == 20) {
            // The tapped radio is checked by the tap itself; the rows show the stored default again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in BindView.
        EventBus.getDefault().unregister(this);
    }
}
