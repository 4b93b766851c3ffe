/*
 * Manages the user's saved routes: loading the list, deleting a route and marking one as used.
 * Each is an asynchronous model call whose callback reports to the attached view. The list load
 * inspects the envelope before anything else. For category "error" with code "40001", it clears
 * the stored login and jumps to the home screen, with no toast and without notifying the view.
 * Delete and set-used pass the whole response envelope, or null, so the view can read the server's
 * status.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.UserRouteListModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserRouteListModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserRouteListView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRouteListPresenter extends BasePresenter<IUserRouteListView> {

    private IUserRouteListModel mIUserRouteListModel = new UserRouteListModel();

    public void getRouteList() {
        // The results type is a plain List rather than a paged list wrapper, so the whole route
        // list arrives in one reply.
        mIUserRouteListModel.getRouteList(new Callback<ResponseEntity<List<RouteListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<RouteListEntity>>> call, Response<ResponseEntity<List<RouteListEntity>>> response) {
                if (response.body() != null) {
                    // session was ended on another device: log out and go back home
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    // A body whose results field is null reaches the view as null, the same value
                    // a failed call produces.
                    if (mView != null) mView.responseGetRouteList(response.body().results);
                } else {
                    if (mView != null) mView.responseGetRouteList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<RouteListEntity>>> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseGetRouteList(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * routeId is passed to the model unchanged. A null body, from an error status or an empty
     * reply, reaches responseDeleteRoute as null.
     */
    public void deleteRoute(String routeId) {
        mIUserRouteListModel.deleteRoute(routeId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseDeleteRoute(response.body());
                } else {
                    mView.responseDeleteRoute(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseDeleteRoute(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Same shape as deleteRoute: whatever the outcome, the view gets exactly one call to
     * responseRouteSetUsed, unless no view is attached.
     */
    public void routeSetUsed(String routeId) {
        mIUserRouteListModel.routeSetUsed(routeId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseRouteSetUsed(response.body());
                } else {
                    mView.responseRouteSetUsed(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable throwable) {
                if (mView == null)
                    return;
                mView.responseRouteSetUsed(null);
                Log.e("response", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
