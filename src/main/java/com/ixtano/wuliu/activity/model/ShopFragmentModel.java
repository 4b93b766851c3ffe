/*
 * Requests the scroll-view image data as a ResponseEntity<String>, using a Retrofit client built
 * for this one call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IShopFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopFragmentModel implements IShopFragmentModel {

    /**
     * Takes only the callback. ApiService.getScrollviewImage is called with no arguments, and the
     * result arrives asynchronously.
     */
    @Override
    public void getShopScrollviewImage(Callback<ResponseEntity<String>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Runs before build() so that this client includes its setup.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getScrollviewImage().enqueue(callback);

    }
}
