/*
 * Screen for the shop's order list. It only supplies a ShopOrderListPresenter as its presenter,
 * inflates activity_shop_order_list and closes when the back button is tapped. BindView does no
 * setup, so the screen shows only what the layout declares.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ShopOrderListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopOrderListView;

/**
 * 网点订单列表
 */

public class ShopOrderListActivity extends BaseActivity implements IShopOrderListView {
    @Override
    public BasePresenter getPresenter() {
        return new ShopOrderListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.back_btn)
    public void click(View v){
        // Only back_btn is bound to this handler, so the id test is the single path that runs.
        if (v.getId() == R.id.back_btn){
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_order_list;
    }
}
