/*
 * Requests the shop's scrolling-image data through the shop fragment model and passes the result
 * to the attached view. The model runs the call and reports back through a Retrofit callback. The
 * response path and the failure path both end in the same view method, which gets either the whole
 * response envelope or null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.ShopFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IShopFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragmentPresenter extends BasePresenter<IShopFragmentView> {

    /**
     * One model instance is created with the presenter, and every fetch goes through it.
     */
    private IShopFragmentModel mIShopFragmentModel = new ShopFragmentModel();

    public void getShopScrollviewImage() {
        mIShopFragmentModel.getShopScrollviewImage(new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseGetImageList(response.body());
                } else {
                    mView.responseGetImageList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetImageList(null);
            }
        });
    }
}
