/*
 * Loads the driver's profile, the driver's verification status and an area string through a
 * MainModel, and reports each result to the attached IMainView. Each public method starts one
 * model call and hands it an anonymous Retrofit callback. Each outcome, success or failure, ends
 * in at most one view call, with null standing for no data. Only getDriverInfo writes shared
 * state: on a usable response it stores the driver entity in the UserSp singleton. The view
 * reference inherited from BasePresenter is checked for null in each callback before it is used.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.MainModel;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IMainView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页面presenter
 */
public class MainPresenter extends BasePresenter<IMainView> {

    /**
     * 主页面逻辑接口
     */
    private IMainModel mIMainModel;

    /**
     * The model is created here rather than passed in, so each presenter instance talks to its own
     * MainModel.
     */
    public MainPresenter(){
        mIMainModel = new MainModel();
    }

    /**
     * 获取司机信息
     */
    public void getDriverInfo(){
        // Requests the driver profile. A body with code 40001 and a missing body both reach the
        // view as null. Any other body passes its results to the view and is then saved to UserSp.
        mIMainModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body()!=null){
                    if (response.body().code.equals("40001")) {
                        if (mView != null) mView.responseGetDriverInfo(null);
                    } else {
                        if (mView != null) mView.responseGetDriverInfo(response.body().results);
                        // The save sits outside the mView check, so the cached driver entity is
                        // refreshed even when mView is null.
                        UserSp.sharedInstance().saveDriverEntity(response.body().results);
                    }
                }else {
                    // Retrofit gives a null body for a non-2xx status, and that case is reported
                    // to the view as null.
                    if (mView != null) mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                // Network and conversion failures are reported as null and logged under the tag
                // response.
                if (mView != null) mView.responseGetDriverInfo(null);
                // The message can be null for some exceptions; String.valueOf logs it as "null".
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Unlike getDriverInfo, this returns early when the view is null and caches nothing. The
     * body's results go straight to the view without any check of code or category.
     */
    public void getDriverVerifyStatus(){
        mIMainModel.getDriverVerifyStatus(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;
                if (response.body()!=null){
                    mView.responseGetDriverVerifyStatus(response.body().results);
                }else {
                    mView.responseGetDriverVerifyStatus(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView != null) mView.responseGetDriverVerifyStatus(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The area response is a plain String body, not wrapped in ResponseEntity, so the whole body
     * is handed to the view. Failures here are not logged.
     */
    public void getAreaStr(){
        mIMainModel.getAreaStr(new Callback<String>(){
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;
                if (response.body()!=null){
                    mView.responseAreaStr(response.body());
                }else {
                    mView.responseAreaStr(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseAreaStr(null);
            }
        });
    }
}
