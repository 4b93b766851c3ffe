/*
 * Loads pages of followed companies and sends follow requests, routing each server reply to the
 * attached view. getFollowOwnerList captures isRefresh in its callback, so one request path can
 * either replace the list (setAdapter) or append to it (loadMore). A failure or an empty body
 * gives null to whichever of the two was chosen. followOwner passes the whole response envelope
 * rather than just results, so the view can read its status fields. Both callbacks return early
 * when the view inherited from BasePresenter is null, and both log failures under the tag
 * "response".
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserFollowOwnerModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserFollowOwnerModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserFollowOwnerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFollowOwnerPresenter extends BasePresenter<IUserFollowOwnerView> {

    private IUserFollowOwnerModel mIUserFollowOwnerModel = new UserFollowOwnerModel();

    /**
     * page and pageSize go straight to the model. isRefresh is final so the anonymous callback can
     * read it after this method returns. For example, isRefresh true with a body calls
     * setAdapter(results), while isRefresh false with no body calls loadMore(null).
     */
    public void getFollowOwnerList(int page, int pageSize, final boolean isRefresh) {
        mIUserFollowOwnerModel.getFollowOwnerList(page,pageSize, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null)
                    return;
                if (isRefresh) {
                    if (response.body() != null) {
                        mView.setAdapter(response.body().results);
                    } else {
                        mView.setAdapter(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore(response.body().results);
                    } else {
                        mView.loadMore(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable throwable) {
                if (mView == null)
                    return;
                // String.valueOf makes sure a throwable without a message still logs a non-null
                // string.
                Log.e("response",String.valueOf(throwable.getMessage()));
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    public void followOwner(String companyId) {
        mIUserFollowOwnerModel.followOwner(companyId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseFollowOwner(response.body());
                } else {
                    mView.responseFollowOwner(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                Log.e("response",String.valueOf(throwable.getMessage()));
                mView.responseFollowOwner(null);
            }
        });
    }
}
