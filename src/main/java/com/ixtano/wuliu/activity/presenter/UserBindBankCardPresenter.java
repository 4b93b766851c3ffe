/*
 * Offers two requests used in binding a bank card: verifying the card details and adding the card,
 * each built from caller-supplied JSON. The presenter keeps no state between them, so any order
 * the server needs must be kept by the caller. Verification gives the view only the results
 * payload, while adding gives it the whole envelope. Both send null when the body is missing or
 * the call fails.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.model.UserBindBankModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindBankModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindBankCardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBindBankCardPresenter extends BasePresenter<IUserBindBankCardView> {

    private IUserBindBankModel mIUserBindBankModel = new UserBindBankModel();

    public void verifyBankCard(String json) {
        mIUserBindBankModel.verifyBankCard(json, new Callback<ResponseEntity<VerifyBankCardEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<VerifyBankCardEntity>> call, Response<ResponseEntity<VerifyBankCardEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // Only the VerifyBankCardEntity in results is passed on, so on this path the
                    // view never sees the envelope's code.
                    mView.responseVerifyBankCard(response.body().results);
                } else {
                    mView.responseVerifyBankCard(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<VerifyBankCardEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseVerifyBankCard(null);
            }
        });
    }

    public void addBankCard(String json) {
        mIUserBindBankModel.addBankCard(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // Prints the body's toString to standard output before the view is notified.
                    // On Android this goes to the system log, and it happens on every reply that
                    // has a body.
                    System.out.println("----response.body()：" + response.body());
                    mView.responseAddBankCard(response.body());
                } else {
                    mView.responseAddBankCard(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseAddBankCard(null);
            }
        });
    }
}
