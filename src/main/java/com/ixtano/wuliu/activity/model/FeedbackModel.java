/*
 * Sends user feedback as a map of string fields and uploads a single image for it. feedback
 * enqueues ApiService.feedback with the map unchanged. uploadImage turns the file at filePath into
 * a multipart part named "file" and enqueues ApiService.uploadImage together with a fixed
 * description body. Each call builds its own Retrofit client and reports only through the given
 * callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IFeedbackModel;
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

public class FeedbackModel implements IFeedbackModel {

    @Override
    public void feedback(Map<String, String> feedbackMap, Callback<ResponseEntity> callback) {

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        ApiService apiService = build.create(ApiService.class);
        apiService.feedback(feedbackMap)
                .enqueue(callback);
    }

    @Override
    public void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        // No Scalars converter is added here, because both request parts are ready-made
        // RequestBody objects and Gson parses the result type.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit);
        Retrofit build = retrofit.build();
        File file = FileUtil.getFile(filePath);
        //构建要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RequestBody disc = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");

        ApiService apiService = build.create(ApiService.class);

        apiService.uploadImage(disc,body).enqueue(callback);

    }
}
