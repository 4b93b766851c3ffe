/*
 * Requests the withdrawal account list for the view through IUserWithDrawListModel. The callback
 * passes the results list, or null for a missing body or a failed call, and skips everything when
 * mView is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserWithDrawListModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawListModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWithDrawListPresenter extends BasePresenter<IUserWithDrawListView>{
    private IUserWithDrawListModel mIUserWithDrawListModel;

    public UserWithDrawListPresenter(){
        mIUserWithDrawListModel = new UserWithDrawListModel();
    }

    /**
     * Unlike the paged accountList in UserTotalListPresenter, only the token is sent, so the model
     * decides how much of the list comes back.
     */
    public void accountList(String token) {
        mIUserWithDrawListModel.accountList(token, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null)
                    return;
                // Just the results part of the envelope is forwarded; any other fields in the body
                // are dropped here.
                if(response.body()!= null){
                    mView.responseAccountList(response.body().results);
                }else{
                    mView.responseAccountList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseAccountList(null);
            }
        });
    }
}
