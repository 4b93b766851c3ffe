/*
 * Fetches one page of account-list entries for a given type. Page, row count and type go straight
 * through to ApiService.getAccountList on a newly built Retrofit client, and the asynchronous
 * result goes to the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTotalModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserTotalModel implements IUserTotalModel {
    @Override
    public void accountList(int page, int rows, String type, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logService = retrofit.create(ApiService.class);
        logService.getAccountList(page,rows,type).enqueue(callback);
    }
}
