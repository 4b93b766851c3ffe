/*
 * Shows a list of routes in a vertical RecyclerView, with a no-data panel when the list is empty.
 * Every list fetch, delete and reload after adding a route goes through UserRouteListPresenter,
 * and its answers come back through the IUserRouteListView callbacks. Row actions arrive as
 * EventBus events, so the activity registers with EventBus when its views are bound and
 * unregisters in onDestroy. A loading dialog is shown before each request and hidden in the
 * matching response callback.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteRouteEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserRouteListPresenter;
import com.ixtano.wuliu.activity.ui.activity.AddRouteActivity;
import com.ixtano.wuliu.activity.ui.activity.RouteMatchOrderActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserRouteListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserRouteListView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserRouteListActivity extends BaseActivity implements IUserRouteListView {


    @BindView(R.id.user_route_listview)
    RecyclerView lvRouteList;

    @BindView(R.id.no_data_rellay)
    RelativeLayout rellayNoData;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;


    @Override
    public BasePresenter getPresenter() {
        // mPresenter is cast to UserRouteListPresenter throughout this class, so this must return
        // that type.
        return new UserRouteListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registration lets the onEvent methods below receive UpdateRouteEntity and
        // DeleteRouteEntity posts; it is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The panel stays hidden until the first response shows whether the list is empty.
        this.rellayNoData.setVisibility(View.GONE);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.lvRouteList.setLayoutManager(mLayoutManager);

        showLoadingDialog();
        ((UserRouteListPresenter)mPresenter).getRouteList();
    }

    @OnClick({R.id.back_btn, R.id.add_btn, R.id.add_route_btn})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.add_btn:
            case R.id.add_route_btn:
                Intent it = getIntent(AddRouteActivity.class);
                // Request code 100 is matched in onActivityResult to reload the list after a route
                // is added.
                startActivityForResult(it, 100);
                break;
        }

    }

    /**
     * EventBus delivers UpdateRouteEntity posts here, and the whole event is passed as the "route"
     * extra to RouteMatchOrderActivity.
     */
    public void onEvent(UpdateRouteEntity event) {

        Intent it = getIntent(RouteMatchOrderActivity.class);
        it.putExtra("route", event);
        startActivity(it);

    }

    public void onEvent(DeleteRouteEntity event) {
        showLoadingDialog();
        // The JSON body is built by hand; for example, routeId 42 gives {"id":"42"}.
        String params = "{\"id\":\"" + event.routeId  + "\"}";
        ((UserRouteListPresenter)mPresenter).deleteRoute(params);
    }


    @Override
    public void responseGetRouteList(List<RouteListEntity> entity) {
        hideLoadingDialog();

        // A null list is treated as a failed request: a toast is shown, and the current adapter
        // and panel are left as they were.
        if (entity == null) {
            ToastUtil.showToast("数据加载错误!");
        } else {

            if (entity == null || entity.size() == 0) {
                this.rellayNoData.setVisibility(View.VISIBLE);
            } else {
                this.rellayNoData.setVisibility(View.GONE);
            }

            // Each successful fetch replaces the adapter, so a reload after a delete or an add
            // redraws the whole list.
            listAdapter = new BaseRecyclerAdapter(entity, R.layout.adapter_user_route_list, UserRouteListHolder.class);
            this.lvRouteList.setAdapter(listAdapter);
        }

    }

    @Override
    public void responseDeleteRoute(ResponseEntity entity) {
        hideLoadingDialog();
        if ( entity == null) {
            ToastUtil.showToast("请求错误");
        } else if (entity.category.equals("info")) {
            ((UserRouteListPresenter)mPresenter).getRouteList();
        } else {
            ToastUtil.showToast(entity.message);
        }
    }

    @Override
    public void responseRouteSetUsed(ResponseEntity entity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from AddRouteActivity reloads the list; a cancelled return
        // leaves it unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ((UserRouteListPresenter)mPresenter).getRouteList();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from holding this activity or delivering events to it after
        // it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_route_list;
    }
}
