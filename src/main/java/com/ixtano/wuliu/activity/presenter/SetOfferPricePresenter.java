/*
 * Confirms a quoted price for an order by order number through a SetOfferPriceModel, and reports
 * the server's full response to ISetOfferPriceView.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.SetOfferPriceModel;
import com.ixtano.wuliu.activity.model.modelInterface.ISetOfferPriceModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISetOfferPriceView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOfferPricePresenter extends BasePresenter<ISetOfferPriceView> {
    private ISetOfferPriceModel mISetOfferPriceModel;

    public SetOfferPricePresenter(){
        mISetOfferPriceModel = new SetOfferPriceModel();
    }

    /**
     * 货主确认报价
     * @param orderNo
     */
    public void orderConfirm(String orderNo){
        // The view receives the whole ResponseEntity and must read its category and code to tell a
        // confirmation from an error. Null means no body or a failure, and the failure is not
        // logged.
        mISetOfferPriceModel.orderConfirm(orderNo, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body()!=null)
                    mView.responseOrderConfirm(response.body());
                else
                    mView.responseOrderConfirm(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseOrderConfirm(null);
            }
        });
    }
}
