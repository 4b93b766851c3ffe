/*
 * Sends a points transfer to the party encoded in a scanned QR code. getIntentValue parses the
 * "qrCode" intent extra as JSON into a PayTransferEntity. BindView then shows that party's name
 * and phone and marks the tab that matches its type. The tabs change the entity's type, and the
 * commit button copies the typed amount into count and submits the whole entity, re-serialized as
 * JSON, through TransferPaymentPresenter. responseTransferPayment closes the screen with RESULT_OK
 * when the reply's category is "info", and otherwise shows the reply's message.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.PayTransferEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.TransferPaymentPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ITransferPaymentView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * 转账界面
 */

public class TransferPaymentActivity extends BaseActivity implements ITransferPaymentView {

    /**
     * Null when the extra is missing, empty or fails to parse. payTransfer refuses to submit in
     * that case.
     */
    private PayTransferEntity transferEntity;

    @BindView(R.id.transfer_payment_shop_name)
    TextView tvShopName;
    @BindView(R.id.transfer_payment_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.transfer_payment_price)
    EditText etPaymentPrice;
    @BindView(R.id.user_delivery_order_tab1)
    public TextView btnTab1;
    @BindView(R.id.user_delivery_order_tab2)
    public TextView btnTab2;

    @Override
    public BasePresenter getPresenter() {
        return new TransferPaymentPresenter();
    }

    @Override
    public void getIntentValue() {
        // An absent or empty extra skips parsing without any message. Only a parse exception shows
        // the failure toast.
        String data = getIntent().getStringExtra("qrCode");
        if (!StringUtil.isNullOrEmpty(data)){
            try {
                transferEntity = JSON.parseObject(data, PayTransferEntity.class);
            }catch (Exception e){
                ToastUtil.showToast("二维码解析失败");
            }
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // BindView reads transferEntity, so getIntentValue must already have run. With no parsed
        // entity, the labels and tabs keep their layout defaults.
        if (transferEntity != null){
            changeOrderStatus(transferEntity.type);
            tvShopName.setText("交易对象：" + transferEntity.name);
            tvShopPhone.setText("联系方式：" + transferEntity.phone);

        }
    }

    /**
     * Both tabs are re-enabled first, then the tab for the given type is disabled. For example,
     * type "2" leaves tab1 enabled and tab2 disabled, and sets transferEntity.type to "2". Any
     * other value leaves both tabs enabled.
     */
    private void changeOrderStatus(String type){
        btnTab1.setEnabled(true);
        btnTab2.setEnabled(true);
        if ("1".equals(type)){
            btnTab1.setEnabled(false);
        }else if ("2".equals(type)){
            btnTab2.setEnabled(false);
        }
        // The tabs can be tapped even when the QR code failed to parse, so the entity is updated
        // only if it exists.
        if (transferEntity != null){
            transferEntity.type = type;
        }
    }

    @OnClick({R.id.back_btn,
            R.id.commit_btn,
            R.id.user_delivery_order_tab1,
            R.id.user_delivery_order_tab2})
    public void click(View v){
        switch (v.getId()){
            case R.id.back_btn :
                finish();
                break;
            case R.id.commit_btn :
                payTransfer();
                break;
            case R.id.user_delivery_order_tab1 :
                changeOrderStatus("1");
                break;
            case R.id.user_delivery_order_tab2 :
                changeOrderStatus("2");
                break;
        }
    }

    private void payTransfer() {
        String price = etPaymentPrice.getText().toString();
        // The amount is checked only for emptiness, and its text is sent as typed.
        if (StringUtil.isNullOrEmpty(price)){
            ToastUtil.showToast("请设置转账积分");
            return;
        }
        // The amount is checked before the entity, so an empty amount reports that problem even
        // when the QR code also failed to parse.
        if (transferEntity == null){
            ToastUtil.showToast("二维码解析失败");
            return;
        }
        // count is overwritten on every attempt, so a retry after an error sends the newest amount
        // with the same name, phone and type.
        transferEntity.count = price;
        showLoadingDialog();
        ((TransferPaymentPresenter)mPresenter).payTransfer(JSON.toJSONString(transferEntity));
    }

    @Override
    public void responseTransferPayment(ResponseEntity responseEntity) {
        hideLoadingDialog();
        // A null reply is reported as a failed transfer.
        if (responseEntity == null){
            ToastUtil.showToast("转账失败");
        }else {
            // Only the category "info" counts as success. RESULT_OK is returned to the launching
            // activity before this screen closes.
            if (responseEntity.category.equals("info")){
                ToastUtil.showToast("交易成功");
                setResult(RESULT_OK);
                finish();
            }else {
                ToastUtil.showToast(responseEntity.message);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_transfer_payment;
    }
}
