/*
 * Forwards a route JSON string to AddRouteModel and relays the outcome to the attached
 * IAddRouteView through responseAddRoute. A missing body and a failed call both reach the view as
 * null, so the view has one entry point for success and failure alike.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.AddRouteModel;
import com.ixtano.wuliu.activity.model.modelInterface.IAddRouteModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IAddRouteView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRoutePresenter extends BasePresenter<IAddRouteView> {
    private IAddRouteModel mIAddRouteModel = new AddRouteModel();

    public void addRoute(String json) {
        mIAddRouteModel.addRoute(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // The view may be detached before the network call returns, so returning early
                // keeps the callback from using a null mView.
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseAddRoute(response.body());
                } else {
                    mView.responseAddRoute(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseAddRoute(null);
                // The view is told first and the log written after; String.valueOf turns a null
                // message into the text "null" rather than passing null to Log.e.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
