/*
 * Requests one page of the user's notifications, filtered by key, from the driver API as a single
 * asynchronous Retrofit call whose result goes only to the supplied callback. A new client is
 * built and passed through CommonUtil.addHeader on every request.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserNotificationModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserNotificationModel implements IUserNotificationModel {

    @Override
    public void getNotificationList(String key, int page, int pageSize, Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置 String 解析器
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Arguments are passed in the order key, pageSize, page; compare that against
        // ApiService.getNotificationList's declared parameter order before changing either side.
        Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call =
                apiService.getNotificationList(key, pageSize, page);
        call.enqueue(callback);
    }
}
