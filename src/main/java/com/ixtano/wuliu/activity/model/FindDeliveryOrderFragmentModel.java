/*
 * Pages through two searchable lists: delivery orders via ApiService.getOrderList and demand
 * bulletins via BulletinApiService.findList, both filtered by a FindOrderFilterEntity. Each method
 * builds its own Retrofit client with Scalars before Gson, runs CommonUtil.addHeader on it, and
 * enqueues a single call, so the two lists can be loaded in any order.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IFindDeliveryOrderFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FindDeliveryOrderFragmentModel implements IFindDeliveryOrderFragmentModel {
    @Override
    public void getOrderList(int page, int size, FindOrderFilterEntity orderFilter, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // Page, size and the filter object are passed straight through with no bounds or null
        // checks here. How they are encoded is set by ApiService's declaration.
        apiService.getOrderList(page, size, orderFilter)
                .enqueue(callback);
    }

    @Override
    public void getBulletinList(int page, int pageSize, FindOrderFilterEntity orderFilter, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        // Gson parses the result into a ResponseEntity wrapping a ResponseListEntity of
        // DemandBulletinEntity items, which matches the callback type.
        apiService.findList(page, pageSize, orderFilter)
                .enqueue(callback);
    }
}
