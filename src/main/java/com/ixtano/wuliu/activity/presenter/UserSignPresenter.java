/*
 * Relays a sign request and image uploads between the sign screen and IUserSignModel. Each public
 * method hands its input to the model together with a Retrofit callback, and that callback reports
 * back through mView, which comes from BasePresenter. Every callback first returns when no view is
 * attached, so late results are dropped. A missing body and a failed call both reach the view as
 * null, so the view cannot tell them apart.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.UserSignModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserSignModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserSignView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSignPresenter extends BasePresenter<IUserSignView>{
    private IUserSignModel mIUserSignModel;

    /**
     * The model is built here rather than passed in, so each presenter instance has its own
     * UserSignModel.
     */
    public UserSignPresenter(){
        mIUserSignModel = new UserSignModel();
    }

    public void sign(String data) {
        mIUserSignModel.sign(data, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                // The whole ResponseEntity envelope goes to the view, not just its results field.
                if(response.body() != null)
                    mView.responseSign(response.body());
                else
                    mView.responseSign(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseSign(null);
            }
        });
    }

    /**
     * tag is not sent to the server; it is only echoed to responseUploadImage so the view can
     * match each reply to the upload that started it, and it is final because the anonymous
     * callback captures it.
     */
    public void uploadImage(final int tag, String imagePath) {
        mIUserSignModel.uploadImage(imagePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null)
                    return;
                if(response.body() != null)
                    mView.responseUploadImage(tag,response.body().results);
                else
                    mView.responseUploadImage(tag,null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseUploadImage(tag,null);
                // String.valueOf turns a null message into the text "null", so logging never fails
                // on a message-less throwable.
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
