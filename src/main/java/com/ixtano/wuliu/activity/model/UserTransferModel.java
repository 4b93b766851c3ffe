/*
 * Looks up companies by a phone number. The number goes unchanged to ApiService.searchCompany, and
 * the result arrives later in the supplied callback, parsed as a response entity wrapping a
 * company list.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTransferModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserTransferModel implements IUserTransferModel {

    @Override
    public void findUserByPhone(String phoneNumber, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Configures the builder through CommonUtil.addHeader before build(); calling it afterward
        // would not affect a client that is already built.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService logService = retrofit.create(ApiService.class);
        // enqueue returns immediately. Network or conversion failures reach the callback's
        // onFailure instead of being thrown here.
        logService.searchCompany(phoneNumber).enqueue(callback);
    }
}
