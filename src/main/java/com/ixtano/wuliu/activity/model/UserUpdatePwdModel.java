/*
 * Covers the two requests of a password change: sendVCode asks the server to send a verification
 * code to a phone number, and updatePwd submits an UpdatePwdEntity. The methods share no state.
 * Each one builds an identical Retrofit client, so changing the base URL or converters means
 * editing both.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserUpdatePwdModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserUpdatePwdModel implements IUserUpdatePwdModel {

    @Override
    public void updatePwd(UpdatePwdEntity updatePwdEntity, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The entity is passed as is to ApiService.updatePwd; how it is encoded depends on that
        // interface's annotations and the converters registered above.
        apiService.updatePwd(updatePwdEntity).enqueue(callback);
    }

    @Override
    public void sendVCode(String phoneNumber, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The callback receives a ResponseEntity whose payload is a String. Gson parses it,
        // because the wrapper type is not a scalar that the Scalars converter handles.
        apiService.sendVCode(phoneNumber).enqueue(callback);
    }
}
