/*
 * Loads withdrawal account entries of one type by calling the paged getAccountList endpoint with
 * fixed paging. The parsed list is then delivered to the callback asynchronously.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawListModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawListModel implements IUserWithDrawListModel {
    @Override
    public void accountList(String type, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logService = retrofit.create(ApiService.class);
        // Page 1 with 100 rows is hard-wired here, unlike UserTotalModel, which takes both values
        // from its caller. Any entries beyond what this single request returns are never
        // requested.
        logService.getAccountList(1,100,type).enqueue(callback);
    }
}
