/*
 * Submits a complaint as a map of string fields and uploads a single supporting image. complaint
 * enqueues NewApiService.complaintAdd with the map as given. uploadImage builds a multipart
 * request from the file at filePath plus a fixed description text and enqueues
 * ApiService.uploadImage. Every call builds a separate Retrofit client, so the two methods share
 * no state and can run in any order.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IComplaintModel;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ComplaintModel implements IComplaintModel {


    @Override
    public void complaint(Map<String, String> map, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        NewApiService apiService = build.create(NewApiService.class);
        // The map is forwarded unchanged, with no checking of its keys or values here.
        apiService.complaintAdd(map).enqueue(callback);
    }

    @Override
    public void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        File file = FileUtil.getFile(filePath);
        //构建要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The description part carries the same constant text on every upload, whatever the file
        // is.
        RequestBody disc = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService apiService = build.create(ApiService.class);
        apiService.uploadImage(disc,body).enqueue(callback);

    }
}
