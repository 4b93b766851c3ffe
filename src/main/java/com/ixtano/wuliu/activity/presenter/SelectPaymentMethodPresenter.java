/*
 * Requests payment data for an order number in two forms, a Wechat request and an Ali request, and
 * gives the result to ISelectPaymentMethodView. Each method passes the order number to a
 * SelectPaymentMethodModel with its own Retrofit callback and reports through its own view method.
 * In both, null reaches the view for a missing body or a failure.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;
import com.ixtano.wuliu.activity.model.SelectPaymentMethodModel;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectPaymentMethodModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectPaymentMethodView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectPaymentMethodPresenter extends BasePresenter<ISelectPaymentMethodView> {

    private ISelectPaymentMethodModel mISelectPaymentMethodModel;

    public SelectPaymentMethodPresenter(){
        mISelectPaymentMethodModel = new SelectPaymentMethodModel();
    }

    /**
     * The WechatPaymentEntity taken from results goes to responseWechat. Failures are not logged.
     */
    public void requestWechatPayment(String orderNo){
        mISelectPaymentMethodModel.requestWechatPayment(orderNo, new Callback<ResponseEntity<WechatPaymentEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<WechatPaymentEntity>> call, Response<ResponseEntity<WechatPaymentEntity>> response) {
                if (mView == null)
                    return;
                if (response.body()!=null)
                    mView.responseWechat(response.body().results);
                else
                    mView.responseWechat(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<WechatPaymentEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseWechat(null);
            }
        });
    }

    /**
     * The Ali request returns its results as a single String rather than an entity, and the view
     * gets that String or null.
     */
    public void requestAliPayment(String orderNo){
        mISelectPaymentMethodModel.requestAliPayment(orderNo, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null)
                    return;
                // Category and code are not checked, so an error body still passes its results
                // field to the view.
                if (response.body()!=null)
                    mView.responseAlipay(response.body().results);
                else
                    mView.responseAlipay(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseAlipay(null);
            }
        });
    }
}
