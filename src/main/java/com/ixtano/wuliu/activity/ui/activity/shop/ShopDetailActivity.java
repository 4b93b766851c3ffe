/*
 * Shows one shop: its name, picture, address, phone and remark, plus the products that can be
 * exchanged there for points. The shop comes from the intent and must be present, since BindView
 * reads it right away. Its id is then sent to the presenter to fetch the product list, which comes
 * back through responseGetProductList and fills the list.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ShopDetailPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.ShopDetailFileListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 网点详情：网点的图片、地址、电话和可兑换的商品（积分）。从网点搜索的列表进入，"shop"为ShopDetailEntity。
 */
public class ShopDetailActivity extends BaseActivity implements IShopDetailView {

    private TextView tvEmpty;

    private BaseRecyclerAdapter<ShopProductEntity> listAdapter;

    /**
     * Set in getIntentValue and read by BindView and the call button.
     */
    private ShopDetailEntity shop;

    @Override
    public BasePresenter getPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void getIntentValue() {
        shop = (ShopDetailEntity) getIntent().getSerializableExtra("shop");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else if (v.getId() == R.id.call_btn) {
                    // Dials the phone number already shown on the page.
                    CommonUtil.callNumber(shop.phone, mActivity);
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.call_btn).setOnClickListener(listener);

        ((TextView) findViewById(R.id.title)).setText(shop.shopName);
        ((TextView) findViewById(R.id.shop_detail_address)).setText(shop.address);
        ((TextView) findViewById(R.id.shop_detail_phone)).setText(shop.phone);
        TextView tvRemark = findViewById(R.id.shop_detail_remark);
        tvRemark.setText(shop.remark);
        // The remark row is hidden when the shop has no remark, instead of showing an empty line.
        tvRemark.setVisibility(StringUtil.isNullOrEmpty(shop.remark) ? View.GONE : View.VISIBLE);
        // Only the first attached file is shown, and only when it has a path. Otherwise the icon
        // view keeps whatever its layout gives it.
        if (shop.files != null && shop.files.size() > 0 && !StringUtil.isNullOrEmpty(shop.files.get(0).filePath)) {
            FrescoUtil.loadUrl(shop.files.get(0).filePath, (SimpleDraweeView) findViewById(R.id.shop_detail_icon));
        }

        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setVisibility(View.GONE);
        RecyclerView lvProduct = findViewById(R.id.shop_detail_listview);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        lvProduct.setLayoutManager(manager);
        // Starts empty and is filled once, when the product list arrives.
        listAdapter = new BaseRecyclerAdapter<>(new ArrayList<ShopProductEntity>(), R.layout.adapter_shop_detail_file_list, ShopDetailFileListHolder.class);
        lvProduct.setAdapter(listAdapter);

        // The dialog is hidden in responseGetProductList. The request body is a JSON object
        // holding only the shop id, for example {"shopId":"12"} when the id is 12.
        showLoadingDialog();
        ((ShopDetailPresenter) mPresenter).getProductList("{\"shopId\":\"" + shop.id + "\"}");
    }

    @Override
    public void responseGetProductList(ResponseListEntity<ShopProductEntity> entity) {
        hideLoadingDialog();
        // A null entity means the request failed. The list stays empty and the empty view shows
        // below.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else if (entity.rows != null) {
            listAdapter.addAll(entity.rows);
        }
        // Also runs after a failure, so an error and a shop with no products both end with the
        // empty view showing.
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
