/*
 * Submits a feedback form and uploads images for it through FeedbackModel, reporting each outcome
 * to the feedback view. A missing body or a failed call reaches the view as null, and failures are
 * also logged with their message.
 */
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

    /**
     * The params map is handed to the model unchanged; which keys it needs is decided there.
     */
    public void feedback(Map<String, String> params) {
        mIFeedbackModel.feedback(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // Both callbacks return early when a result arrives after the view has been
                // detached.
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseAddFeedback(response.body());
                } else {
                    mView.responseAddFeedback(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                // t.getMessage() can be null, so it goes through String.valueOf before logging.
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null) {
                    return;
                }
                mView.responseAddFeedback(null);
            }
        });
    }

    /**
     * tag is echoed back with the result, so the view can match each upload response to the call
     * that started it when several are in flight.
     */
    public void uploadImage(final int tag, String path){
        mIFeedbackModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) {
                    return;
                }
                if(response.body() != null){
                    // Only results, the gallery entity, is passed, not the envelope's category or
                    // code.
                    mView.responseUploadImage(tag, response.body().results);
                }else{
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                // Here the view is notified before logging, and the log line still runs when the
                // view is gone.
                if (mView != null) {
                    mView.responseUploadImage(tag, null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
