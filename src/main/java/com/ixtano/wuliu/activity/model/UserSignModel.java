/*
 * Sends two driver requests to the same base URL, each through its own freshly built Retrofit
 * client: sign enqueues an order acceptance for an order id, and uploadImage posts a local file as
 * a multipart upload. Neither method keeps state between calls. Both return at once and report the
 * outcome only through the caller's Retrofit callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserSignModel;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserSignModel implements IUserSignModel {
    @Override
    public void sign(String orderId, Callback<ResponseEntity> callback) {
        // The base URL ends with a slash, which Retrofit requires; the relative endpoint paths
        // declared in ApiService resolve against it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // The builder goes to CommonUtil.addHeader before build(), because the Retrofit instance
        // takes its configuration at the moment it is built.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logsevice = retrofit.create(ApiService.class);
        logsevice.orderAcceptance(orderId).enqueue(callback);
    }

    @Override
    public void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        File file = FileUtil.getFile(filePath);
        // The file body and the fixed description part are both typed multipart/form-data.
        // Retrofit sends RequestBody parameters as given, so no registered converter touches them.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        RequestBody describe = RequestBody.create(MediaType.parse("multipart/form-data"),"图片描述");
        ApiService logsevice = retrofit.create(ApiService.class);
        logsevice.uploadImage(describe,part).enqueue(callback);
    }
}
