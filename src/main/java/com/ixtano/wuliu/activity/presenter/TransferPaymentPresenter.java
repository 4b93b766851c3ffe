/*
 * Submits a transfer payment that the caller builds as a JSON string, and reports the outcome to
 * the view. The JSON is passed to the model untouched, and the presenter only routes the reply.
 * The view gets the whole envelope on success and null when the body is missing or the call fails.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.TransferPaymentModel;
import com.ixtano.wuliu.activity.model.modelInterface.ITransferPaymentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ITransferPaymentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPaymentPresenter extends BasePresenter<ITransferPaymentView> {

    private ITransferPaymentModel mITransferPaymentModel = new TransferPaymentModel();

    public void payTransfer(String json) {
        // The callback uses the raw ResponseEntity type, so the envelope's payload has no static
        // type at this point.
        mITransferPaymentModel.payTransfer(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseTransferPayment(response.body());
                } else {
                    mView.responseTransferPayment(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseTransferPayment(null);
            }
        });
    }
}
