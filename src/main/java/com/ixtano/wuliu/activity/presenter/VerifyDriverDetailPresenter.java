/*
 * Handles driver verification: submitting the verification data and uploading the images that go
 * with it, through IVerifyDriverDetail1Model. The two upload methods share one view callback,
 * responseUploadImage, and differ only in which model method sends the file. Each callback does
 * nothing when mView is null, and a missing body or a failed call reaches the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.model.VerifyDriverDetail1Model;
import com.ixtano.wuliu.activity.model.modelInterface.IVerifyDriverDetail1Model;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail1View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyDriverDetailPresenter extends BasePresenter<IVerifyDriverDetail1View> {

    private IVerifyDriverDetail1Model mIVerifyDriverDetail1Model;

    public VerifyDriverDetailPresenter() {
        mIVerifyDriverDetail1Model = new VerifyDriverDetail1Model();
    }

    /**
     * The data string goes to requestCommitVerify unchanged, and the view receives the whole
     * envelope, whose results is typed as UserMessageCountEntitiy.
     */
    public void requestVerifyCommit(String data) {
        mIVerifyDriverDetail1Model.requestCommitVerify(data, new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                if (mView == null)
                    return;
                // Passing the body unchanged leaves every check on the reply's contents to the
                // view.
                if (response.body() != null)
                    mView.responseRequestCommit(response.body());
                else
                    mView.responseRequestCommit(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseRequestCommit(null);
            }
        });
    }

    /**
     * type is only echoed back with the result so the view knows which image slot the upload was
     * for; it is final because the callback captures it.
     */
    public void uploadImage(final int type, String imagePath) {
        mIVerifyDriverDetail1Model.uploadImage(imagePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null)
                    return;
                // results holds the GalleryEntity for the uploaded image; a body with null results
                // is indistinguishable from a failure.
                if (response.body() != null)
                    mView.responseUploadImage(type, response.body().results);
                else
                    mView.responseUploadImage(type, null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseUploadImage(type, null);
            }
        });
    }

    /**
     * Same callback shape as uploadImage but sent through authUploadImage; since both report
     * through responseUploadImage, the view can tell the replies apart only by the type value it
     * passed in.
     */
    public void authUploadImage(final int type, String imagePath) {
        mIVerifyDriverDetail1Model.authUploadImage(imagePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null)
                    mView.responseUploadImage(type, response.body().results);
                else
                    mView.responseUploadImage(type, null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                // Failures here are not logged, unlike the uploads in UserSignPresenter, so the
                // null result is the only sign of what went wrong.
                mView.responseUploadImage(type, null);
            }
        });
    }

}
