/*
 * Loads pages of shops that match a ShopFilterEntity and routes each page to ISearchShopView,
 * either as a fresh list or as an appended page. The anonymous Retrofit callback captures the
 * caller's isRefresh flag, and the flag picks the view method: setAdapter for a refresh, loadMore
 * otherwise. A missing body or a failure sends null to whichever method the flag chose.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.model.SearchShopModel;
import com.ixtano.wuliu.activity.model.modelInterface.ISearchShopModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISearchShopView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchShopPresenter extends BasePresenter<ISearchShopView> {

    private ISearchShopModel mISearchShopModel;

    public SearchShopPresenter(){
        mISearchShopModel = new SearchShopModel();
    }

    /**
     * isRefresh is final so the callback can read it. The flag, not currentPage, decides the path:
     * page 1 with isRefresh false still goes to loadMore.
     */
    public void getShopList(int currentPage, int pageSize, ShopFilterEntity entity, final boolean isRefresh){

        mISearchShopModel.getShopList(currentPage, pageSize, entity, new Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> call, Response<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> response) {
                if (mView == null)
                    return;
                if (isRefresh){
                    if (response.body()!=null){
                        mView.setAdapter(response.body().results);
                    }else {
                        mView.setAdapter(null);
                    }
                }else {
                    if (response.body()!=null)
                        mView.loadMore(response.body().results);
                    else
                        mView.loadMore(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                // Failures are not logged and keep the same split, so a failed refresh never
                // reaches loadMore.
                if (isRefresh){
                    mView.setAdapter(null);
                }else {
                    mView.loadMore(null);
                }
            }
        });
    }
}
