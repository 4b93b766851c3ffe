/*
 * Fetches a shop's product list for a userNo on a freshly built Retrofit client.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IShopDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopDetailModel implements IShopDetailModel {
    /**
     * userNo is forwarded unchanged, and Gson parses the reply into
     * ResponseEntity<ResponseListEntity<ShopProductEntity>>. Unlike the other list requests here,
     * no page number or size is sent.
     */
    @Override
    public void getProductList(String userNo, Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // This must come before build() to take effect on this client.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getProductList(userNo).enqueue(callback);
    }
}
