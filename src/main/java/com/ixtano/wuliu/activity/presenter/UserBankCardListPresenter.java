/*
 * Lists the user's bank cards through the bank card list model, and deletes a card identified by
 * caller-supplied JSON. The list request gives the view only the ResponseListEntity held in
 * results, or null. The delete request reduces the reply to a boolean, so the view learns whether
 * it succeeded but gets nothing else from the envelope.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.model.UserBankCardListModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBankCardListModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBankCardListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBankCardListPresenter extends BasePresenter<IUserBankCardListView> {

    private IUserBankCardListModel mIUserBankCardListModel = new UserBankCardListModel();

    public void getBankCardList() {
        mIUserBankCardListModel.getBankCardList(new Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Response<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // The envelope's code field is not checked here, unlike in deleteCard. Any
                    // body that arrives has its results forwarded, whatever its code.
                    mView.responseGetCardList(response.body().results);
                } else {
                    mView.responseGetCardList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetCardList(null);
            }
        });
    }

    public void deleteCard(String json) {
        mIUserBankCardListModel.deleteCard(json, new Callback<ResponseEntity<UserBankCardEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserBankCardEntity>> call, Response<ResponseEntity<UserBankCardEntity>> response) {
                if (mView == null)
                    return;
                // Success needs both a body and a code equal to the string "10000". A null body,
                // any other code, or a failure all give false. For example, a code of "10001"
                // gives false. A null code also gives false, because equals is called on the
                // literal, not on the code.
                if (response.body() != null && "10000".equals(response.body().code)) {
                    mView.responseDeleteCard(true);
                } else {
                    mView.responseDeleteCard(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserBankCardEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseDeleteCard(false);
            }
        });
    }
}
