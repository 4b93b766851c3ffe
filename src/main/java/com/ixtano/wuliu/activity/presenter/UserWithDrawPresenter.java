/*
 * Backs the withdrawal screen with two unrelated requests on IUserWithDrawModel: listing the
 * user's bank cards and submitting a withdrawal. Either may be called in any order and each
 * reports to its own view method. Every callback returns early when mView is null and maps a
 * missing body or a failure to null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.model.UserWithDrawModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWithDrawPresenter extends BasePresenter<IUserWithDrawView>{
    private IUserWithDrawModel mIUserWithDrawModel;

    public UserWithDrawPresenter(){
        mIUserWithDrawModel = new UserWithDrawModel();
    }

    /**
     * No token or user id is passed here, so whatever identifies the user is left to the model.
     */
    public void getBankCardList() {
        mIUserWithDrawModel.getBankCardList(new Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Response<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response) {
                if (mView == null)
                    return;
                if(response.body() != null){
                    mView.responseGetCardList(response.body().results);
                }else{
                    mView.responseGetCardList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetCardList(null);
            }
        });
    }

    /**
     * amount is passed through as text with no parsing or range check in this class.
     */
    public void withDraw(String amount) {
        mIUserWithDrawModel.withDraw(amount, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                // The full envelope is given to the view, so it receives more than just results
                // for the withdrawal outcome.
                if(response.body() != null){
                    mView.responseWithDraw(response.body());
                }else{
                    mView.responseWithDraw(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseWithDraw(null);
            }
        });
    }
}
