/*
 * Fetches one page of demand bulletins that match a filter and sends the result either to replace
 * the list or to append to it, chosen by isRefresh. A missing body and a failed call both deliver
 * null to the same target as a success would.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.FindDeliveryOrderFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IFindDeliveryOrderFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IFindDeliveryOrderFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindDeliveryOrderFragmentPresenter extends BasePresenter<IFindDeliveryOrderFragmentView> {

    private IFindDeliveryOrderFragmentModel mIFindDeliveryOrderFragmentModel = new FindDeliveryOrderFragmentModel();

    /**
     * isRefresh is final so the anonymous callback can capture it; page, pageSize and filterEntity
     * only go to the model.
     */
    public void getBulletinList(final int page, int pageSize, FindOrderFilterEntity filterEntity, final boolean isRefresh) {
        mIFindDeliveryOrderFragmentModel.getBulletinList(page, pageSize, filterEntity, new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                if(mView == null)
                    return;

                // For example, getBulletinList(2, 20, filter, false) ends in loadMore2 with the
                // body, or in loadMore2(null) if the body is missing.
                if (isRefresh) {
                    if(response.body() != null) {
                        mView.setAdapter2(response.body());
                    }else{
                        mView.setAdapter2(null);
                    }
                } else {
                    if(response.body() != null) {
                        mView.loadMore2(response.body());
                    }else{
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                if(mView == null)
                    return;
                // The failure path keeps the same refresh/append split, so the view's loading
                // state for that mode can still be closed.
                if (isRefresh) {
                    mView.setAdapter2(null);
                } else {
                    mView.loadMore2(null);
                }
            }
        });
    }
}
