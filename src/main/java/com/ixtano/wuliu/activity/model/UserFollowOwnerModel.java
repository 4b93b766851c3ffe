/*
 * Pages through the owners the user follows and sends a follow request, both through the driver
 * API. Each method builds its own Retrofit client with scalars and Gson converters and calls
 * CommonUtil.addHeader before build(), so the built client includes that setup. It then enqueues a
 * single asynchronous call whose result goes only to the callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserFollowOwnerModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserFollowOwnerModel implements IUserFollowOwnerModel {



    @Override
    public void getFollowOwnerList(int page, int pageSize, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();

        ApiService apiService = retrofit.create(ApiService.class);
        // page and pageSize are forwarded in the order received, and this method does no bounds
        // checking, so zero or negative values reach the API unchanged.
        Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call = apiService.getUserFollowOwner(page, pageSize);
        call.enqueue(callback);
    }

    @Override
    public void followOwner(String json, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();

        ApiService apiService = retrofit.create(ApiService.class);
        // The json string is sent as given and is not parsed or validated here.
        Call<ResponseEntity> call = apiService.followOwner(json);
        call.enqueue(callback);
    }
}
