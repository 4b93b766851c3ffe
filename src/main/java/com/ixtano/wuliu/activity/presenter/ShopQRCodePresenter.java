/*
 * Fetches the payment receipt as raw bytes through the QR-code model and passes them to the view.
 * A successful body goes to the view unchanged. A missing body and a transport failure both reach
 * the same view method as null, so the view must treat null as the failure case.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.model.ShopQRCodeModel;
import com.ixtano.wuliu.activity.model.modelInterface.IShopQRCodeModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopQRCodeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopQRCodePresenter extends BasePresenter<IShopQRCodeView> {

    private IShopQRCodeModel mIShopQRCodeModel = new ShopQRCodeModel();

    public void payReceipt() {
        mIShopQRCodeModel.payReceipt(new Callback<byte[]>() {
            @Override
            public void onResponse(Call<byte[]> call, Response<byte[]> response) {
                if (mView == null)
                    return;
                // Retrofit leaves the body null for non-2xx responses, so an error status reaches
                // the view the same way as a network failure.
                if (response.body() != null) {
                    mView.responsePayReceipt(response.body());
                } else {
                    mView.responsePayReceipt(null);
                }
            }

            @Override
            public void onFailure(Call<byte[]> call, Throwable t) {
                if (mView == null)
                    return;
                // The log call runs before the view is notified; a throwable with no message
                // is logged as the text "null".
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responsePayReceipt(null);
            }
        });
    }
}
