/*
 * Fetches the user's profile and driver details and performs a sign action against the driver API.
 * Each of the three methods builds its own Retrofit client with scalars before Gson and passes the
 * builder through CommonUtil.addHeader before build(). It then creates an ApiService proxy and
 * enqueues a single call, so results reach the caller only via its callback and the calls do not
 * depend on each other's order.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserProfileFragmentModel implements IUserProfileFragmentModel {
    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {
        // Converter order matters: Retrofit tries factories in the order added, so the scalars
        // converter handles String and primitive bodies and Gson handles the entity types.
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
        // The driver details arrive as DriverInfoEntity, separate from the UserDetailEntity
        // profile fetched above, so a screen that needs both must wait for two callbacks.
        Call<ResponseEntity<DriverInfoEntity>> call = apiService.getDriverInfo();
        call.enqueue(callback);
    }

    @Override
    public void userSigned(Callback<ResponseEntity<UserAccountEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // userSigned sends no arguments and expects a UserAccountEntity in reply.
        Call<ResponseEntity<UserAccountEntity>> call = apiService.userSigned();
        call.enqueue(callback);
    }
}
