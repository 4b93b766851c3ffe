package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BulletinApiService {

    /**
     * findList reuses the FindOrderFilterEntity body that the general order list also takes,
     * placed after the query parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/list")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> findList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity entity);

    /**
     * myOrderList and myDemandList post to the same myOrderList path and differ only in how the
     * list items are typed, as BulletinOrderEntity or DemandBulletinEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> myOrderList(@Body String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> myDemandList(@Body String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/news")
    Call<ResponseEntity<HomeDemandNewsEntity>> demandNews(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * orderDetail is converted into BulletinDetailEntity, while demandDetail below returns the raw
     * string for the caller to parse.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/orderDetail")
    Call<ResponseEntity<BulletinDetailEntity>> orderDetail(@Body String orderNo);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/orderCancel")
    Call<ResponseEntity> orderCancel(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandDetail")
    Call<String> demandDetail(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandCancel")
    Call<ResponseEntity> demandCancel(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/acceptance")
    Call<ResponseEntity> acceptance(@Body String str);

    /**
     * confirm and checkDemand also return raw strings rather than a ResponseEntity, so the caller
     * reads the response fields itself.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/confirm")
    Call<String> confirm(@Body String str);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/checkDemand")
    Call<String> checkDemand(@Body String str);
}
