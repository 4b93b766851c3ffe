/*
 * Fetches one page of delivery orders matching a filter, using a Retrofit client built for that
 * call alone.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IRouteMatchModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RouteMatchModel implements IRouteMatchModel {


    /**
     * pageNum, pageSize and the FindOrderFilterEntity are forwarded as given. The nested
     * ResponseEntity<ResponseListEntity<DeliveryOrderEntity>> reply is parsed by Gson, because the
     * scalars converter declines non-scalar types.
     */
    @Override
    public void getOrderList(int pageNum, int pageSize,
                             FindOrderFilterEntity orderFilterEntity, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Configures the builder before build(), so it applies to this request.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getOrderList(pageNum, pageSize, orderFilterEntity).enqueue(callback);
    }
}
