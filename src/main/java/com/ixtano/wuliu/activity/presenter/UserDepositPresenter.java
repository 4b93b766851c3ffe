/*
 * Fetches a user's account totals and an account list by type through a model object, and hands
 * each result to the attached view. Each public method starts an asynchronous request with an
 * anonymous Retrofit callback. When that callback fires, it checks the view inherited from
 * BasePresenter and does nothing if the view is null. Otherwise it forwards the unwrapped results
 * field of the response body, or null. A failed call and a response without a body therefore look
 * the same to the view, which must handle null for both.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.model.UserDepositModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserDepositModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDepositView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDepositPresenter extends BasePresenter<IUserDepositView> {

    /**
     * Created with the presenter; this one model instance serves every request the presenter
     * starts.
     */
    private IUserDepositModel mIUserDepositModel = new UserDepositModel();

    public void getUserTotal() {
        mIUserDepositModel.getUserTotal(new Callback<ResponseEntity<UserAccountEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserAccountEntity>> call, Response<ResponseEntity<UserAccountEntity>> response) {
                if (mView == null)
                    return;
                // Retrofit leaves body null for non-success HTTP codes, so those replies reach the
                // view as null too.
                if (response.body() != null) {
                    mView.responseGetUserTotal(response.body().results);
                } else {
                    mView.responseGetUserTotal(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserAccountEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetUserTotal(null);
            }
        });
    }

    /**
     * accountType is passed to the model unchanged; any selection it implies happens there, not
     * here.
     */
    public void getAccountList(String accountType) {
        mIUserDepositModel.getAccountList(accountType, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseGetAccountList(response.body().results);
                } else {
                    mView.responseGetAccountList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetAccountList(null);
            }
        });
    }
}
