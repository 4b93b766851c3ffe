/*
 * Signs off a bulletin order. sign sends the audited number to the model's acceptance call, and
 * uploadImage uploads a local file; each reports to IBulletinSignView. The presenter keeps no
 * state between the two calls beyond its model and view, so it imposes no order on them. A
 * detached view ends either callback, and a missing body or a failure reaches the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.BulletinSignModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinSignModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinSignView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinSignPresenter extends BasePresenter<IBulletinSignView> {
    private IBulletinSignModel mIUserSignModel = new BulletinSignModel();

    /**
     * Although named sign, this calls the model's acceptance method and gives the full envelope to
     * responseAcceptance.
     */
    public void sign(String auditedNumber) {
        mIUserSignModel.acceptance(auditedNumber, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseAcceptance(response.body());
                } else {
                    mView.responseAcceptance(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseAcceptance(null);
            }
        });
    }

    /**
     * tag is final so the asynchronous callback can echo it back. With two uploads in flight,
     * tagged 0 and 1, the view matches each GalleryEntity or null to the slot that started it,
     * whatever order the replies arrive in.
     */
    public void uploadImage(final int tag, String localPath) {
        mIUserSignModel.uploadImage(localPath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // Only results is forwarded and the envelope's category and code are dropped,
                    // so an error body reaches the view as whatever results holds.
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
                // A failure is logged after the view is notified; the view gets the same null with
                // its original tag.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
