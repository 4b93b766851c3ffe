/*
 * Fetches the car-length and car-type lists, each on its own Retrofit client. The two requests are
 * independent, so if both are started their callbacks may arrive in either order.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectCarTypeModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements ISelectCarTypeModel from the ui.viewInterface package, unlike the other models here,
 * which use modelInterface.
 */
public class SelectCarTypeModel implements ISelectCarTypeModel {

    /**
     * Gson turns the payload of this request into a List<CarLengthEntity> inside ResponseEntity.
     */
    @Override
    public void getCarLengthList(Callback<ResponseEntity<List<CarLengthEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getCarLengthList().enqueue(callback);
    }

    /**
     * Uses the same setup as getCarLengthList but calls getCarTypeList and receives a
     * List<CarTypeEntity>.
     */
    @Override
    public void getCarTypeList(Callback<ResponseEntity<List<CarTypeEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getCarTypeList().enqueue(callback);
    }
}
