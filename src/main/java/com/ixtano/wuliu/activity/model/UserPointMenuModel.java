/*
 * Fetches the user's profile details from the driver API as one asynchronous Retrofit call,
 * building a new client and applying CommonUtil.addHeader before build() on each invocation.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserPointMenuModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserPointMenuModel implements IUserPointMenuModel {

    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The result, a ResponseEntity wrapping UserDetailEntity, reaches the caller only through
        // the callback, which enqueue invokes later rather than before this method returns.
        Call<ResponseEntity<UserDetailEntity>> call = apiService.getUserProfile();
        call.enqueue(callback);
    }
}
