/*
 * Marks a bulletin order as accepted and uploads a single image file. acceptance enqueues
 * BulletinApiService.acceptance with the order id. uploadImage reads the file at filePath, wraps
 * it as a multipart part and sends it through ApiService.uploadImage with a fixed description
 * body. Each method builds its own Retrofit client, so the calls are independent and results
 * arrive only through the callbacks.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.BulletinApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinSignModel;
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

public class BulletinSignModel implements IBulletinSignModel {
    @Override
    public void acceptance(String orderId, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        BulletinApiService apiService = build.create(BulletinApiService.class);
        apiService.acceptance(orderId)
                .enqueue(callback);
    }

    @Override
    public void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is registered here because the request arguments are already RequestBody and
        // MultipartBody.Part objects, which Retrofit sends without a converter; Gson only parses
        // the ResponseEntity<GalleryEntity> reply.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        File file = FileUtil.getFile(filePath);
        //构建要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and carries the file's own name, not its path. For
        // example, a/b/photo.jpg is sent as photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody disc = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService apiService = build.create(ApiService.class);
        apiService.uploadImage(disc,body).enqueue(callback);

    }

}
