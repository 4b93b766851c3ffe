/*
 * Loads the user's account records of a given type and the user's account totals from the driver
 * API. Both methods build a new Retrofit client, apply CommonUtil.addHeader before build() and
 * enqueue one asynchronous call, so results reach the caller only through the callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserDepositModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserDepositModel implements IUserDepositModel {


    @Override
    public void getAccountList(String type, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The constants 1 and 100 are passed ahead of type, so callers choose only the type and
        // cannot change these two arguments. Check ApiService.getAccountList's declaration for
        // what each position means before editing them.
        Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call =
                apiService.getAccountList(1, 100, type);
        // enqueue returns at once, and a Call can be enqueued only once, which holds here because
        // each invocation builds its own.
        call.enqueue(callback);
    }

    @Override
    public void getUserTotal(Callback<ResponseEntity<UserAccountEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity<UserAccountEntity>> call =
                apiService.getUserTotal();
        call.enqueue(callback);
    }
}
