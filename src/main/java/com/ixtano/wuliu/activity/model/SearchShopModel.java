/*
 * Fetches one page of shops matching a ShopFilterEntity through a Retrofit client created for that
 * single call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISearchShopModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SearchShopModel implements ISearchShopModel{

    @Override
    public void getShopList(int currentPage, int pageSize, ShopFilterEntity shopFilterEntity, Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // This must precede build() to affect this client.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // The last two getShopList arguments are always the fixed value 0.0, whatever the filter
        // holds. Only currentPage, pageSize and shopFilterEntity come from the caller, and Gson
        // parses the reply into a page of ShopDetailEntity.
        retrofit.create(ApiService.class).getShopList(currentPage, pageSize, shopFilterEntity,0.0,0.0).enqueue(callback);
    }
}
