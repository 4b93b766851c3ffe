/*
 * Shows the shop's payment-receipt QR code. During setup it builds a receipt address that carries
 * the stored user's apiKey and type=1, and FrescoUtil loads the image at that address into the
 * bound SimpleDraweeView. A ShopQRCodePresenter is supplied through getPresenter.
 * responsePayReceipt hides the loading dialog when the presenter calls back.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ShopQRCodePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopQRCodeView;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 网点收款二维码
 */

public class ShopQRCodeActivity extends BaseActivity implements IShopQRCodeView {

    @BindView(R.id.shop_qrcode_image)
    SimpleDraweeView ivQRCode;

    @Override
    public BasePresenter getPresenter() {
        return new ShopQRCodePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // apiKey is read from UserSp when the screen binds, so the code shown belongs to whichever
        // user is stored at that moment.
        String url = "https://app.example/driver/pay/receipt?api-key=" + UserSp.sharedInstance().apiKey + "&type=1";
        FrescoUtil.loadUrl(url, ivQRCode);
    }

    private void payReceipt() {
        showLoadingDialog();
        ((ShopQRCodePresenter)mPresenter).payReceipt();
    }

    @Override
    public void responsePayReceipt(byte[] bytes) {
        hideLoadingDialog();
    }

    @OnClick(R.id.back_btn)
    public void click(View v){
        if (v.getId() == R.id.back_btn){
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_qrcode;
    }
}
