/*
 * Shows a shipper's profile and its demand list. BindView sets up the RecyclerView and the
 * BGARefreshLayout, then starts a refresh. That refresh calls the delegate, which loads page 1.
 * Every page response goes through responseGetIssuerModel, which refreshes the profile when one is
 * present, replaces or appends rows, and turns paging off after a short page. Follow and call need
 * the profile from a first successful response. Following flips isFollow locally after the server
 * confirms.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.OwnerDetailPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.IssuerOrderListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IOwnerDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A shipper's page (extra "companyId"): its profile and counts, follow / unfollow, a call button,
 * and its demands page by page; a demand row opens DemandDetailActivity (type 1).
 */
public class OwnerDetailActivity extends BaseActivity<IOwnerDetailView, OwnerDetailPresenter> implements IOwnerDetailView,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.publish_issuer_detail_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.publish_issuer_detail_name)
    TextView tvName;
    @BindView(R.id.publish_issuer_detail_phone)
    TextView tvPhone;
    @BindView(R.id.publish_issuer_detail_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.publish_issuer_detail_order_count)
    TextView tvOrderCount;
    @BindView(R.id.publish_issuer_detail_successed_count)
    TextView tvSuccessedCount;
    @BindView(R.id.publish_issuer_detail_feedback_rate)
    TextView tvFeedBackRate;
    @BindView(R.id.follow_btn)
    TextView btnFollow;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.publish_issuer_detail_delivery_listview)
    RecyclerView lvOrders;

    private String companyId;
    /**
     * Null until a response carries details; the follow and call buttons do nothing until then.
     */
    private CompanyEntity company;
    private BaseRecyclerAdapter<DemandBulletinEntity> adapter;
    /**
     * Pages are 1-based: a refresh resets to 1, and each load-more adds 1 before requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Turned off after an error or a short page, and turned back on by a pull-to-refresh.
     */
    private boolean isLoadEnable = true;

    @Override
    public OwnerDetailPresenter getPresenter() {
        return new OwnerDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_owner_detail;
    }

    @Override
    public void getIntentValue() {
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrders.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<>(new ArrayList<DemandBulletinEntity>(), R.layout.adapter_find_delivery_order_list2,
                IssuerOrderListHolder.class);
        lvOrders.setAdapter(adapter);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        // Starting the refresh here calls onBGARefreshLayoutBeginRefreshing, which makes the first
        // request.
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.follow_btn, R.id.back_btn, R.id.call_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.follow_btn:
                if (company != null) {
                    showLoadingDialog();
                    // Following is a toggle on the server: the same request follows or unfollows.
                    mPresenter.followOwner("{\"ownerId\":\"" + company.memberId + "\"}");
                }
                break;
            case R.id.call_btn:
                if (company != null) {
                    CommonUtil.callNumber(company.contactPhone, mActivity);
                }
                break;
        }
    }

    private void loadPage() {
        // The id is quoted into a hand-built body, for example {"id":"42"} for company id 42.
        mPresenter.getIssuserDetail("{\"id\":\"" + companyId + "\"}", pageIndex, pageSize);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        isLoadEnable = true;
        loadPage();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load is started when paging is off.
        if (isLoadEnable) {
            pageIndex++;
            loadPage();
            return true;
        }
        return false;
    }

    @Override
    public void responseGetIssuerModel(CompanyListEntity entity) {
        // Both indicators are ended because the same response serves refresh and load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // After an error, load-more stops until the next pull-to-refresh.
        if (entity == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // Each page may carry the profile, and it is redrawn whenever present.
        if (entity.datail != null) {
            company = entity.datail;
            showCompany();
        }
        List<DemandBulletinEntity> rows = entity.orders != null ? entity.orders.rows : null;
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            adapter.clear();
        }
        if (rows != null) {
            adapter.addAll(rows);
        }
        // A page shorter than pageSize is the last. For example, 13 rows of 20 stop paging, while
        // exactly 20 rows cost one more request that returns fewer.
        if (rows == null || rows.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    private void showCompany() {
        if (!StringUtil.isNullOrEmpty(company.avatarFile)) {
            FrescoUtil.loadUrl(company.avatarFile, ivIcon);
        }
        tvName.setText(company.name);
        tvPhone.setText(StringUtil.isNullOrEmpty(company.contactPhone) ? "" : StringUtil.getMaskPhoneStr(company.contactPhone));
        ratingBar.setRating(company.evaluation);
        tvOrderCount.setText("发货数：" + company.orderCount);
        tvSuccessedCount.setText("交易数：" + company.carryCount);
        // Share of published orders that were carried.
        long rate = company.orderCount > 0 ? company.carryCount * 100 / company.orderCount : 0;
        tvFeedBackRate.setText("成交率：" + rate + "%");
        showFollow();
    }

    private void showFollow() {
        // isFollow 1 means followed; any other value shows the follow prompt.
        btnFollow.setText(company.isFollow == 1 ? "已关注" : "+ 关注");
    }

    @Override
    public void responseFollowOwner(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
        } else if ("info".equals(responseEntity.category)) {
            // The state is flipped locally instead of reloaded, assuming the server toggled it as
            // requested.
            company.isFollow = company.isFollow == 1 ? 0 : 1;
            showFollow();
            ToastUtil.showToast(company.isFollow == 1 ? "关注成功" : "已取消关注");
        } else {
            ToastUtil.showToast(responseEntity.message);
        }
    }
}
