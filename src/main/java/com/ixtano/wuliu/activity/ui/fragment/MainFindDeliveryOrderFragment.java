/*
 * Shows a paged, pull-to-refresh list of delivery orders that the user narrows by start area, end
 * area, sort rule and a keyword/goods-type/price filter, all held in one shared
 * FindOrderFilterEntity. Every filter change writes into that entity and calls beginRefreshing,
 * which goes through the refresh delegate to clear the adapter and call loadData, so each query
 * carries the current filter. Replies return through MyListCallback to responseSuccess or
 * responseFail, told apart by request code 10 for order pages and 20 for sort options. BindView
 * has to run before any click or result handler, since it creates the adapter, filter entity and
 * dialog they use.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.FindDeliveryOrderFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.FindDeliveryDecoration;
import com.ixtano.wuliu.activity.ui.dialog.OrderSortDialog;
import com.ixtano.wuliu.activity.ui.holder.FindBulletinListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import java.util.List;

public class MainFindDeliveryOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.find_delivery_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.find_delivery_list_listview2)
    public RecyclerView lvOrderList2;
    @BindView(R.id.find_delivery_filter_type_btn1)
    public TextView btnFilterType1;
    @BindView(R.id.find_delivery_filter_type_btn2)
    public TextView btnFilterType2;
    @BindView(R.id.find_delivery_filter_type_btn3)
    public TextView btnFilterType3;
    @BindView(R.id.find_delivery_filter_type_btn4)
    public TextView btnFilterType4;
    @BindView(R.id.dialog_cover)
    public View dialogCover;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.ll_filters_conatiner)
    LinearLayout llFilterContainer;
    @BindView(R.id.ll_filters)
    LinearLayout llFilters;

    /**
     * Rows requested per page; also handed to adapter.getPageIndex to pick the page to request.
     */
    private int pageSize = 20;
    private FooterRecyclerAdapter adapter;
    /**
     * The query state sent with every getOrders call; edited in place by most handlers but
     * replaced outright by the filter screen's result.
     */
    private FindOrderFilterEntity filterEntity;
    /**
     * Sort-rule picker; its options arrive later from the enum request (code 20) and its dismiss
     * listener applies the chosen value.
     */
    private OrderSortDialog dialog;


    @Override
    public FindDeliveryOrderFragmentPresenter getPresenter() {
        return new FindDeliveryOrderFragmentPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_find_delivery_order;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "货源：" + isVisible);
    }


    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(linearLayoutManager);

        // Registering the delegate is what makes beginRefreshing or a pull-down reach
        // onBGARefreshLayoutBeginRefreshing, and reaching the list end reach
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout2.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshLayout2.setRefreshViewHolder(refreshViewHolder);
        refreshLayout2.setIsShowLoadingMoreView(true);

        // Created before the dialog listener and loadData that read it; later handlers mutate or
        // replace this instance.
        filterEntity = new FindOrderFilterEntity();
        adapter = new FooterRecyclerAdapter<>(R.layout.adapter_find_delivery_order_list2, FindBulletinListHolder.class);
        lvOrderList2.setAdapter(adapter);
        lvOrderList2.addItemDecoration(new FindDeliveryDecoration());

        dialog = new OrderSortDialog(getActivity());
        // The cover view dims the list while the dialog is up and is hidden again on dismiss.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogCover.setVisibility(View.VISIBLE);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogCover.setVisibility(View.GONE);
                // Reload only when a new sort rule was picked
                if (!StringUtil.isNullOrEmpty(dialog.selValue) && (filterEntity.sortRule == null || !filterEntity.sortRule.equals(dialog.selValue))) {
                    filterEntity.sortRule = dialog.selValue;
                    btnFilterType3.setText(dialog.getSelText());
                    // beginRefreshing goes through the delegate, so the new rule is sent with a
                    // freshly cleared list.
                    refreshLayout2.beginRefreshing();
                }
            }
        });
        // Fetches the sort options; request code 20 routes the reply to dialog.setDatas in
        // responseSuccess.
        CommonUtil.getService().getEnums("app_driver_sortRule").enqueue(new MyListCallback<>(20, this));

        // The list's first load waits for location; every call of this listener starts a full
        // refresh.
        MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                refreshLayout2.beginRefreshing();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes match the startActivityForResult calls in click: 100 start area, 200 end area, 400
        // filter screen.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity entity = (AreaTreeEntity) data.getSerializableExtra("area");
                // An areaCode of 0 clears the area filter to an empty string and labels the button
                // 全国 (nationwide).
                if(entity.areaCode == 0) {
                    filterEntity.startArea = "";
                    btnFilterType1.setText("全国");
                } else {
                    // The numeric code is stored as its decimal string, e.g. 110000 becomes
                    // "110000".
                    filterEntity.startArea = "" + entity.areaCode;
                    btnFilterType1.setText(entity.areaName);
                }
                refreshLayout2.beginRefreshing();
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity entity = (AreaTreeEntity) data.getSerializableExtra("area");
                if(entity.areaCode == 0) {
                    filterEntity.endArea = "";
                    btnFilterType2.setText("全国");
                } else {
                    filterEntity.endArea = "" + entity.areaCode;
                    btnFilterType2.setText(entity.areaName);
                }
                refreshLayout2.beginRefreshing();
            }
        } else if (requestCode == 300) {
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                // Old chips go first because the row is rebuilt entirely from the returned entity.
                llFilters.removeAllViews();
                // The returned entity replaces the current one rather than being merged into it.
                filterEntity = (FindOrderFilterEntity) data.getExtras().get("filter");
                if(!StringUtil.isNullOrEmpty(filterEntity.keyword)) {
                    renderFilterItem(filterEntity.keyword, 1);
                }
                if(!StringUtil.isNullOrEmpty(filterEntity.goodsType)) {
                    // Each comma-separated goods type gets its own type-2 chip so it can be
                    // removed alone; "a,b" yields two chips.
                    String[] types = filterEntity.goodsType.split(",");
                    for(int i=0; i<types.length; i++) {
                        renderFilterItem(types[i].toString(), 2);
                    }
                }
                if(!StringUtil.isNullOrEmpty(filterEntity.price)) {
                    renderFilterItem(filterEntity.price, 3);
                }
                // The chip row is shown only when at least one chip was added.
                llFilterContainer.setVisibility(llFilters.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                refreshLayout2.beginRefreshing();
            }
        }
    }

    /**
     * Resets only keyword, goods type and price; start area, end area and sort rule keep their
     * values.
     */
    private void clearFilters() {
        llFilters.removeAllViews();
        llFilterContainer.setVisibility(View.GONE);
        filterEntity.keyword = "";
        filterEntity.goodsType = "";
        filterEntity.price = "";
        refreshLayout2.beginRefreshing();
    }

    /**
     * Adds a removable chip for one filter value; type tells the delete handler which field to
     * change: 1 keyword, 2 one goods type, 3 price.
     */
    private void renderFilterItem(final String text, final int type) {
        final LinearLayout filterItem = (LinearLayout)LayoutUtil.inflate(mContext, R.layout.public_filter_item);
        TextView title = filterItem.findViewById(R.id.tv_content);
        title.setText(text);
        TextView btnDelete = filterItem.findViewById(R.id.btn_delete);
        // The tag carries the chip text so the delete handler can match it against the goods-type
        // list.
        btnDelete.setTag(text);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1) filterEntity.keyword = "";
                if(type == 2) {
                    // Removes one whole value equal to the tag from the comma-separated list and
                    // rejoins the rest; removing "b" from "a,b,c" gives "a,c".
                    String[] parts = filterEntity.goodsType.split(",");
                    StringBuilder sb = new StringBuilder();
                    boolean removed = false;
                    for (String p : parts) {
                        if (!removed && p.equals(v.getTag().toString())) {
                            removed = true;
                            continue;
                        }
                        if (sb.length() > 0) sb.append(",");
                        sb.append(p);
                    }
                    filterEntity.goodsType = sb.toString();
                }
                if(type == 3) filterEntity.price = "";

                // The chip leaves only after the filter field is updated, then the list reloads
                // with the reduced filter.
                llFilters.removeView(filterItem);
                llFilterContainer.setVisibility(llFilters.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                refreshLayout2.beginRefreshing();
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.divider_5dp), 0, 0, 0);
        llFilters.addView(filterItem, layoutParams);
    }

    /**
     * Area buttons pass their current code so the picker can show it; results come back through
     * onActivityResult.
     */
    @OnClick({R.id.find_delivery_filter_type_btn1, R.id.find_delivery_filter_type_btn2, R.id.find_delivery_filter_type_btn3, R.id.find_delivery_filter_type_btn4, R.id.btn_clear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.find_delivery_filter_type_btn1: {
                Intent intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("areaCode", filterEntity.startArea);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.find_delivery_filter_type_btn2: {
                Intent intent = getIntent(SelectAreaActivity.class);
                // Both area buttons send type 1; only the request code separates start from end.
                intent.putExtra("type", 1);
                intent.putExtra("areaCode", filterEntity.endArea);
                startActivityForResult(intent, 200);
                break;
            }

            case R.id.find_delivery_filter_type_btn3:
                dialog.show();
                break;
            case R.id.find_delivery_filter_type_btn4: {
                Intent filterIntent = getIntent(SelectCarTypeActivity.class);
                // The filter screen receives the whole entity to prefill from and returns the
                // edited one under the same "filter" key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("filter", filterEntity);
                filterIntent.putExtras(bundle);
                startActivityForResult(filterIntent, 400);
                break;
            }

            case R.id.btn_clear:
                clearFilters();
                break;
        }
    }

    /**
     * The page index is worked out by the adapter, which is why a refresh clears it before calling
     * here.
     */
    private void loadData() {
        tvEmpty.setVisibility(View.GONE);
        CommonUtil.getService().getOrders(adapter.getPageIndex(pageSize), pageSize, filterEntity).enqueue(new MyListCallback<>(10, this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Clearing first drops stale rows and makes the next request ask for a fresh first page.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // isLoadEnable turns false once a page comes back empty, after which reaching the end
        // sends no request; returning false tells the layout no load is running.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity data) {
        // Both indicators are ended whichever request finished, since either a refresh or a
        // load-more may be pending.
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();

        if (requestCode == 10) {
            ResponseListEntity entity = (ResponseListEntity) data.results;
            List list = entity.rows;
            // Only an empty page disables load-more; a short non-empty page leaves it on.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);

            // The empty view appears only if the adapter holds no rows after adding.
            tvEmpty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (requestCode == 20) {
            // The enum reply's results is a bare list, unlike the order reply, which wraps rows in
            // a ResponseListEntity.
            List list = (List) data.results;
            dialog.setDatas(list);
        }
    }

    @Override
    public void responseFail(int requestCode, String result, String erroMsg) {
        // A failure only stops the spinners; rows and isLoadEnable are left as they were, so the
        // user can pull again.
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();
    }

}
