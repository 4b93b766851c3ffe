/*
 * Takes the driver's offer for an order, checks that it is a positive number, and sends it through
 * SetOfferPricePresenter.orderConfirm; the reply arrives in responseOrderConfirm, which closes the
 * screen only for an "info" category.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.SetOfferPricePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ISetOfferPriceView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * Bids a price on a negotiable delivery order (extra "orderId"): the order is confirmed with the
 * driver's price, and RESULT_OK tells the order screen to reload.
 */
public class SetOfferPriceActivity extends BaseActivity<ISetOfferPriceView, SetOfferPricePresenter> implements ISetOfferPriceView {

    /**
     * Read from the "orderId" extra and placed in the request body as a JSON string.
     */
    private String orderId;
    private EditText etOfferPrice;

    @Override
    public SetOfferPricePresenter getPresenter() {
        return new SetOfferPricePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_set_offer_price;
    }

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        etOfferPrice = findViewById(R.id.set_offer_price_edittext);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else if (v.getId() == R.id.commit_btn) {
                    requestCommit();
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);
    }

    private void requestCommit() {
        String price = etOfferPrice.getText().toString().trim();
        double value;
        try {
            // An empty or non-numeric entry fails parsing and becomes 0, so the same check rejects
            // it as it rejects zero or a negative price. Example: "abc" gives 0 and shows the
            // prompt, while "120.5" passes.
            value = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (StringUtil.isNullOrEmpty(price) || value <= 0) {
            ToastUtil.showToast("请输入报价");
            return;
        }
        // The price goes into the request as typed after trimming, not as the parsed double, so
        // "120.50" is sent as 120.50.
        showLoadingDialog();
        // Same confirmation as a fixed-price order (status 1), with the driver's price added.
        mPresenter.orderConfirm("{\"orderId\":\"" + orderId + "\",\"status\":1,\"price\":" + price + "}");
    }

    @Override
    public void responseOrderConfirm(ResponseEntity responseEntity) {
        // The loading dialog shown before the request is hidden on every outcome.
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
        } else if ("info".equals(responseEntity.category)) {
            ToastUtil.showToast("报价成功");
            setResult(RESULT_OK);
            finish();
        } else {
            // Any other category keeps the screen open with the server's message, so the price can
            // be changed and sent again.
            ToastUtil.showToast(responseEntity.message);
        }
    }
}
