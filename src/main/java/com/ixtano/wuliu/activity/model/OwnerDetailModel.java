/*
 * Loads an owner's paged detail and sends a follow request for an owner. Each request goes through
 * its own newly built Retrofit client, and responses arrive asynchronously in the callbacks.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IOwnerDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OwnerDetailModel implements IOwnerDetailModel {

    /**
     * ownerId, pageNum and pageSize reach ApiService.getIssuerDetail unchanged; no range or null
     * check is made here.
     */
    @Override
    public void getIssuerDetail(String ownerId, int pageNum, int pageSize, Callback<ResponseEntity<CompanyListEntity>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // ResponseEntity<CompanyListEntity> is not a scalar type, so the scalars converter
        // declines it and Gson parses this response.
        retrofit.create(ApiService.class).getIssuerDetail(ownerId, pageNum, pageSize).enqueue(callback);

    }

    /**
     * The raw ResponseEntity declares no payload type, so the callback receives no typed data
     * field.
     */
    @Override
    public void followOwner(String ownerId, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).followOwner(ownerId).enqueue(callback);
    }
}
