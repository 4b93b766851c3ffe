/*
 * Lists the cargo owners the user follows. BindView registers the activity on the default
 * EventBus, sets up a vertical list and requests page 1 with 20 rows. setAdapter replaces the
 * adapter with a first page, and loadMore appends rows to the existing one. Two EventBus events
 * drive the rest: a CompanyEntity opens OwnerDetailActivity, and a DeleteFollowOwnerEntity sends
 * followOwner for that owner. When that request's response arrives, page 1 is reloaded.
 * Registration is paired with the unregister in onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteFollowOwnerEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserFollowOwnerPresenter;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserFollowOwnerHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserFollowOwnerView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 类描述：关注的货主列表页面<br/>
 */

public class UserFollowOwnerActivity extends BaseActivity implements IUserFollowOwnerView {

    @BindView(R.id.user_follow_list_listview)
    public RecyclerView lvUserFollow;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;
    /**
     * One-based page number, reset to 1 on every reload.
     */
    private int pageIndex = 1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize = 20;

    @Override
    public BasePresenter getPresenter() {
        return new UserFollowOwnerPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_follow_owner;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Must be matched by the unregister in onDestroy; otherwise the bus keeps delivering to,
        // and referencing, a finished activity.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserFollow.setLayoutManager(mLayoutManager);
        // The empty-state text stays hidden until a response shows whether there are rows.
        tvEmpty.setVisibility(View.GONE);
        ((UserFollowOwnerPresenter) mPresenter).getFollowOwnerList(pageIndex, pageSize, true);
    }

    /**
     * Reloads from the first page with the same arguments BindView uses for the initial load.
     */
    private void initOrderList() {
        pageIndex = 1;
        tvEmpty.setVisibility(View.GONE);
        ((UserFollowOwnerPresenter) mPresenter).getFollowOwnerList(pageIndex, pageSize, true);
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void setAdapter(ResponseListEntity list) {
        // lvUserFollow becomes null once the view binding is unbound. A null list or null rows is
        // reported with a toast instead of being shown as an empty list.
        if (lvUserFollow != null && list != null && list.rows != null) {
            listAdapter = new BaseRecyclerAdapter(list.rows, R.layout.adapter_user_follow_owner, UserFollowOwnerHolder.class);
            lvUserFollow.setAdapter(listAdapter);
            // The empty text appears only when the new adapter holds zero items.
            tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            ToastUtil.showToast("数据加载错误!");
        }
    }

    @Override
    public void loadMore(ResponseListEntity list) {
        // Appending needs the adapter created by setAdapter. Without it, or without data, only an
        // error toast is shown.
        if (lvUserFollow == null || list == null || list.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        listAdapter.addAll(list.rows);
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseFollowOwner(ResponseEntity entity) {
        hideLoadingDialog();
        // The response content is not checked, so any follow response reloads the list from page
        // 1.
        initOrderList();
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread, choosing the
     * method by the event's parameter type. That makes starting an activity here valid.
     */
    public void onEventMainThread(CompanyEntity entity) {
        // The owner's id is passed to the detail screen as the "companyId" extra.
        Intent intent = getIntent(OwnerDetailActivity.class);
        intent.putExtra("companyId", entity.id);
        startActivity(intent);
    }

    public void onEventMainThread(DeleteFollowOwnerEntity entity) {
        showLoadingDialog();
        // Builds the JSON {"ownerId":"<memberId>"} by concatenation, with memberId placed inside
        // quotes as a string value.
        String param = "{\"ownerId\":\"" + entity.mData.memberId + "\"}";
        ((UserFollowOwnerPresenter) mPresenter).followOwner(param);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from arriving while the activity is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
