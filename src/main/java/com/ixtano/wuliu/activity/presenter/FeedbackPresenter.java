package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.FeedbackModel;
import com.ixtano.wuliu.activity.model.modelInterface.IFeedbackModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IFeedbackView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {

    private IFeedbackModel mIFeedbackModel = new FeedbackModel();

    public void feedback(Map<String, String> params) {
        mIFeedbackModel.feedback(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // There is no null-view guard in either callback, so a response arriving after
                // detach will throw.
                if (response.body() != null) {
                    mView.responseAddFeedback(response.body());
                } else {
                    mView.responseAddFeedback(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                // t.getMessage() can be null, and Log.e with a null message may throw, so this
                // runs before the view is notified.
                Log.e("response", t.getMessage());
                mView.responseAddFeedback(null);
            }
        });
    }

    /**
     * tag is returned unchanged with the result so the caller can match each upload to the slot
     * that started it.
     */
    public void uploadImage(final int tag, String path){
        mIFeedbackModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if(response.body() != null){
                    mView.responseUploadImage(tag, response.body().results);
                }else{
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                // Here the view is notified before logging, so it still gets its null even if the
                // log call fails.
                mView.responseUploadImage(tag, null);
                Log.e("response", t.getMessage());
            }
        });
    }
}
