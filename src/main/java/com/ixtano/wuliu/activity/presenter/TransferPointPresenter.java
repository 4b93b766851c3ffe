/*
 * Offers two separate requests over the transfer-point model: submitting a point transfer from
 * caller-supplied JSON, and fetching the transfer proportion with no input. Each request has its
 * own view method. Neither depends on the other having run, so callers may issue them in any
 * order. Each sends the whole envelope to the view when a body arrives, and null otherwise.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.TransferPointModel;
import com.ixtano.wuliu.activity.model.modelInterface.ITransferPointModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ITransferPointView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPointPresenter extends BasePresenter<ITransferPointView> {

    private ITransferPointModel mITransferPointModel = new TransferPointModel();

    /**
     * The json argument is passed on as-is, and nothing here inspects it, so building a valid body
     * is the caller's job.
     */
    public void transfer(String json) {
        mITransferPointModel.transferPoint(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if(mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseTransferPoint(response.body());
                } else {
                    mView.responseTransferPoint(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if(mView == null) {
                    return;
                }
                mView.responseTransferPoint(null);
            }
        });
    }

    /**
     * Takes no arguments, so the model decides what to send. The reply goes to a different view
     * method than transfer's, which keeps the two replies distinguishable even if both are in
     * flight.
     */
    public void transferProportion() {
        mITransferPointModel.transferProportion(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if(mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseTransferProportion(response.body());
                } else {
                    mView.responseTransferProportion(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if(mView == null) {
                    return;
                }
                mView.responseTransferProportion(null);
            }
        });
    }
}
