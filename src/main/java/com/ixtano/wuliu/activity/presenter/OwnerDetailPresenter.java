/*
 * Fetches one page of an issuer's detail by id and sends a follow request for an owner, reporting
 * each result to IOwnerDetailView. Both methods hand an anonymous Retrofit callback to an
 * OwnerDetailModel created in the constructor. The detail call also runs a session check. When the
 * body's category is error and its code is 40001, it logs the user out in UserSp and calls
 * CommonUtil.jumpToHome with the application context and 0. In that case the view gets no
 * callback.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.OwnerDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IOwnerDetailModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IOwnerDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerDetailPresenter extends BasePresenter<IOwnerDetailView> {

    private IOwnerDetailModel mIOwnerDetailModel;

    public OwnerDetailPresenter(){
        mIOwnerDetailModel = new OwnerDetailModel();
    }

    /**
     * currentPage and pageSize pass to the model unchanged. The result arrives only through
     * responseGetIssuerModel, where null means a missing body or a failure.
     */
    public void getIssuserDetail(String id,int currentPage,int pageSize){
        mIOwnerDetailModel.getIssuerDetail(id, currentPage, pageSize, new Callback<ResponseEntity<CompanyListEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyListEntity>> call, Response<ResponseEntity<CompanyListEntity>> response) {
                if (response.body()!=null){
                    // Both fields must match. An error body with another code, or 40001 under
                    // another category, falls through to the view with the body's results. The
                    // logout runs even when mView is null.
                    if (response.body().category.equals("error")&&response.body().code.equals("40001")){
                        //需要登录
                        UserSp.sharedInstance().userLogout();
                        // The callback holds no Activity, so MyApplication.getInstance() supplies
                        // the context.
                        CommonUtil.jumpToHome(MyApplication.getInstance(),0);
                    }else {
                        if (mView != null) mView.responseGetIssuerModel(response.body().results);
                    }
                }else
                    if (mView != null) mView.responseGetIssuerModel(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyListEntity>> call, Throwable t) {
                // The null check comes before the log call, so when the view is null the failure
                // is not logged either.
                if (mView == null)
                    return;
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseGetIssuerModel(null);
            }
        });
    }

    public void followOwner(String id){
        mIOwnerDetailModel.followOwner(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                // The whole ResponseEntity, not just its results, goes to the view, which is left
                // to read category and code itself.
                if (response.body()!=null)
                    mView.responseFollowOwner(response.body());
                else
                    mView.responseFollowOwner(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseFollowOwner(null);
            }
        });
    }
}
