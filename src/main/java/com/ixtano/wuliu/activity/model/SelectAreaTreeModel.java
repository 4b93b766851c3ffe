/*
 * Fetches the area tree as a ResponseEntity<AreaTreeEntity> on a freshly built Retrofit client, so
 * no client is shared with other requests.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectAreaTreeModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectAreaTreeModel implements ISelectAreaTreeModel {

    @Override
    public void getAreaTree(Callback<ResponseEntity<AreaTreeEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        // Takes no parameters. The asynchronous result goes to callback, parsed by Gson because
        // the type is not a scalar.
        retrofit.create(ApiService.class).getAreaTree().enqueue(callback);

    }



}
