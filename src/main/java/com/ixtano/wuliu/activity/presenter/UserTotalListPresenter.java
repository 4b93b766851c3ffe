/*
 * Loads one page of account entries for the view. accountList passes the token and paging values
 * to IUserTotalModel, and its callback gives the view either the response's results or null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserTotalModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTotalModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTotalListPresenter extends BasePresenter<IUserTotalListView>{
    private IUserTotalModel mIUserTotalModel;

    public UserTotalListPresenter(){
        mIUserTotalModel = new UserTotalModel();
    }

    /**
     * The argument order differs from the model call: here the token comes first, but the model
     * receives page, pageSize, token. Callers must pass token, page, pageSize in that order.
     */
    public void accountList(String token,int page, int pageSize) {
        mIUserTotalModel.accountList(page, pageSize, token, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null)
                    return;
                // Only the results part of the envelope is passed on; a missing body and a failed
                // call both arrive as null.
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
