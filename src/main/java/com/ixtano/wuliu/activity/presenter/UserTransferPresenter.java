/*
 * Looks up users by phone number through IUserTransferModel and hands the list of CompanyEntity
 * results to the view. Its single callback skips all work when mView is null and turns both an
 * empty body and a network failure into null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserTransferModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTransferModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTransferView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTransferPresenter extends BasePresenter<IUserTransferView>{

    private IUserTransferModel mIUserTransferModel;

    public UserTransferPresenter(){
        mIUserTransferModel = new UserTransferModel();
    }

    /**
     * The phone string goes to the model unchanged; the reply is delivered through
     * responseFindDriver.
     */
    public void findUserByPhone(String phone) {
        mIUserTransferModel.findUserByPhone(phone, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null)
                    return;
                // results may itself be null inside a non-null body, so the view should check for
                // null in either case.
                if(response.body() != null)
                    mView.responseFindDriver(response.body().results);
                else{
                    mView.responseFindDriver(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseFindDriver(null);
            }
        });
    }
}
