/*
 * Supports driver verification through two kinds of step: uploadImage and authUploadImage each
 * send one local file as a multipart part to different ApiService endpoints, and
 * requestCommitVerify submits a gallerys string. Each method builds its own Retrofit client, so
 * the three share no state and the class enforces no order between them. Any link between uploaded
 * images and the gallerys value is left to the caller. Results arrive asynchronously through the
 * supplied callbacks.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IVerifyDriverDetail1Model;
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

public class VerifyDriverDetail1Model implements IVerifyDriverDetail1Model {

    @Override
    public void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Unlike requestCommitVerify, this client gets no Scalars converter.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        // CommonUtil.addHeader must see the builder before build(), because the built instance
        // keeps the configuration it had at that point.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();

        // FileUtil resolves the path to a File, and the file's name becomes the filename of the
        // form field named file.
        File file = FileUtil.getFile(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        // A second part carries a fixed text as the description, the same for every upload.
        RequestBody describe = RequestBody.create(MediaType.parse("multipart/form-data"),"图片描述");
        ApiService logsevice = retrofit.create(ApiService.class);
        logsevice.uploadImage(describe,part).enqueue(callback);
    }

    @Override
    public void authUploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Built the same way as uploadImage: Gson only.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();

        // Same part layout as uploadImage, a file part named file plus the fixed description; only
        // the endpoint differs.
        File file = FileUtil.getFile(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        RequestBody describe = RequestBody.create(MediaType.parse("multipart/form-data"),"图片描述");
        ApiService logsevice = retrofit.create(ApiService.class);
        logsevice.authUploadImage(describe,part).enqueue(callback);
    }

    @Override
    public void requestCommitVerify(String gallerys, Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        // The commit step adds Scalars before Gson, unlike the two upload calls above.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logService = retrofit.create(ApiService.class);
        // gallerys is forwarded unchanged as a String. If ApiService sends it as a request body,
        // Scalars, being registered first, writes it as plain text rather than as a JSON string.
        logService.requestAuth(gallerys).enqueue(callback);
    }
}
