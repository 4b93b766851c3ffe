/*
 * Reads the user's profile and driver details, updates the profile and logs out, all through the
 * driver API. Each method repeats the same setup: a new Retrofit client with the scalars converter
 * before Gson, CommonUtil.addHeader applied to the builder before build(), then an ApiService
 * proxy whose single Call is enqueued. Results come back asynchronously and only through the
 * caller's callback. No state is kept in the class, so calls can run in any order or overlap.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserProfileModel implements IUserProfileModel {



    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {
        // Each method builds a fresh client and proxy, so no Retrofit instance is reused across
        // requests here.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<UserDetailEntity>> call = apiService.getUserProfile();

        call.enqueue(callback);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<DriverInfoEntity>> call = apiService.getDriverInfo();

        call.enqueue(callback);
    }

    @Override
    public void updateUserProfile(String user, Callback<ResponseEntity<UserEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The user string goes to updateUserProfile unchanged, with no parsing here, and the reply
        // is typed as UserEntity, not the UserDetailEntity that getUserProfile returns.
        Call<ResponseEntity<UserEntity>> call = apiService.updateUserProfile(user);

        call.enqueue(callback);
    }

    @Override
    public void logout(Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // logout uses the raw ResponseEntity, so the callback gets no typed payload, and this
        // class clears no local state itself.
        Call<ResponseEntity> call = apiService.logout();

        call.enqueue(callback);
    }
}
