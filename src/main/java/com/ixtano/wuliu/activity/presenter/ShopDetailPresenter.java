/*
 * Loads the product list of one shop by id through a ShopDetailModel and passes the resulting list
 * entity to IShopDetailView.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.model.ShopDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IShopDetailModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopDetailView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopDetailPresenter extends BasePresenter<IShopDetailView> {

    private IShopDetailModel mIShopDetailModel;

    public ShopDetailPresenter(){
        mIShopDetailModel = new ShopDetailModel();
    }

    /**
     * Only the id is sent, with no page number or size, so paging is left to the model and server.
     * Results reach responseGetProductList, where null stands for a missing body or a failure,
     * which is not logged.
     */
    public void getProductList(String id){
        mIShopDetailModel.getProductList(id, new Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> call, Response<ResponseEntity<ResponseListEntity<ShopProductEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body()!=null)
                    mView.responseGetProductList(response.body().results);
                else
                    mView.responseGetProductList(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetProductList(null);
            }
        });
    }
}
