/*
 * Sends the login and verification-code requests, each on a freshly built Retrofit client, so no
 * client or state is shared between calls. Every method returns at once, and the outcome arrives
 * later in the supplied callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ILoginModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LoginModel implements ILoginModel {

    @Override
    public void login(LoginEntity entity, Callback<String> callback) {

        // Retrofit requires the base URL to end with a slash, and ApiService paths resolve against
        // it. Scalars is added before Gson, so login's String body stays raw text and other types
        // fall through to Gson.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // This must run before build(); changes made to the builder afterwards would not reach
        // this client.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // enqueue is asynchronous, and on Android Retrofit runs onResponse or onFailure on the
        // main thread.
        retrofit.create(ApiService.class).login(entity).enqueue(callback);
    }

    @Override
    public void sendVCode(String phone, Callback<ResponseEntity<String>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).sendVCode(phone).enqueue(callback);
    }

    /**
     * Unlike sendVCode, this calls ApiService.getVCode and expects a Boolean payload inside
     * ResponseEntity.
     */
    @Override
    public void getVcode(String phone, Callback<ResponseEntity<Boolean>> callback) {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        retrofit.create(ApiService.class).getVCode(phone).enqueue(callback);
    }


}
