/*
 * Files a complaint. complaint posts a map of form fields through ComplaintModel, and uploadImage
 * uploads a local file, with each result going to IComplaintView. A detached view ends either
 * callback early, and a missing body or a failed call reaches the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.ComplaintModel;
import com.ixtano.wuliu.activity.model.modelInterface.IComplaintModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IComplaintView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintPresenter extends BasePresenter<IComplaintView> {
    /**
     * Holds a ComplaintModel; both the complaint and the upload calls use it.
     */
    private IComplaintModel mIFeedbackModel = new ComplaintModel();

    /**
     * param is passed through untouched, so its keys and values must already be in the form the
     * model expects.
     */
    public void complaint(Map<String, String> param) {
        mIFeedbackModel.complaint(param, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseAddComplaint(response.body());
                } else {
                    mView.responseAddComplaint(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                // Here the error is logged before the view is notified, the reverse of
                // uploadImage; the view sees the same null either way.
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseAddComplaint(null);
            }
        });
    }

    /**
     * tag is echoed back unchanged so the view can tell which pending upload finished; uploads
     * tagged 2 and 3 may complete in either order.
     */
    public void uploadImage(final int tag, String localPath) {
        mIFeedbackModel.uploadImage(localPath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // Only the GalleryEntity in results goes to the view, not the surrounding
                    // envelope.
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseUploadImage(tag, null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
