/*
 * Runs seven independent requests: newest orders and demand news by page, the route list, the
 * message count, driver info, one user's orders by uid, and a demand list via myDemandList. Every
 * method builds a new Retrofit client with Scalars ahead of Gson and passes the builder to
 * CommonUtil.addHeader before build(). It then enqueues one call on ApiService or
 * BulletinApiService. No field or cache is kept, so the methods can be called in any order, and
 * each result reaches the caller only through its own callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HomeFragmentModel implements IHomeFragmentModel {


    @Override
    public void getOrderList(int page, int size, Callback<ResponseEntity<HomeOrderListEntity>> callback) {
        // The builder setup is identical in every method, so each call creates a new Retrofit
        // instance and service proxy of its own.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // Page and size go straight to getNewsOrderList with no bounds checks, so a caller passing
        // 0 or a negative value sends it as is.
        apiService.getNewsOrderList( page, size)
                .enqueue(callback);
    }

    @Override
    public void getDemandNews(int page, int size, Callback<ResponseEntity<HomeDemandNewsEntity>> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        // Demand news comes from BulletinApiService rather than ApiService, although the builder
        // settings are the same.
        apiService.demandNews( page, size)
                .enqueue(callback);
    }

    @Override
    public void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // This request takes no parameters; only the request itself and whatever
        // CommonUtil.addHeader set on the builder go to the server.
        apiService.getRouteList()
                .enqueue(callback);
    }

    @Override
    public void getMessageCount(Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        apiService.getMessageCount()
                .enqueue(callback);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // Gson parses the body into ResponseEntity<DriverInfoEntity>, because Scalars handles only
        // strings and primitive types.
        apiService.getDriverInfo()
                .enqueue(callback);
    }

    @Override
    public void getUserOrderList(String uid, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        // The two numbers after uid are fixed at 0 and 100, so every call sends the same values
        // and callers cannot change them.
        apiService.getUserOrderList(uid, 0, 100)
                .enqueue(callback);
    }

    @Override
    public void userDemandList(Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        // Every argument is fixed: the string "1", then 0 and 100. The request is therefore the
        // same on each call, apart from whatever addHeader put on the builder.
        apiService.myDemandList("1", 0, 100)
                .enqueue(callback);
    }


}
