/*
 * Drives a delivery order screen, using DeliveryOrderDetailModel for order detail, confirm,
 * receive and location upload, and UserProfileModel for driver info. Each result is reported to
 * IDeliveryOrderDetailView. getOrderDetail receives the body as a raw String and decodes it with
 * fastjson twice: first untyped to read category and code, then, only for category "info", typed
 * with DeliveryOrderListEntity. Code 40001 on a non-info reply logs the user out and returns home
 * without touching the view. getDriverInfo also caches the driver in UserSp, and uploadLocation
 * ignores its outcome.
 */
package com.ixtano.wuliu.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.DeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IDeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IDeliveryOrderDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryOrderDetailPresenter extends BasePresenter<IDeliveryOrderDetailView> {
    private IDeliveryOrderDetailModel mIDeliveryOrderDetailModel = new DeliveryOrderDetailModel();
    /**
     * A second model used only by getDriverInfo; it shares nothing with the order model.
     */
    private IUserProfileModel mIUserProfileModel = new UserProfileModel();

    public void getOrderDetail(String orderId) {
        // The model answers with a String, so the presenter can choose the generic type after it
        // has seen category.
        mIDeliveryOrderDetailModel.getOrderDetail(orderId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    // This untyped parse is a probe: its results are not bound to
                    // DeliveryOrderListEntity, so it reaches the view only on the non-info path.
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    // Any category other than "info" is treated as an error. "error" with code
                    // 40001 forces logout, and any other code passes the untyped entity so the
                    // view can read its code.
                    if (!responseEntity.category.equals("info")) {
                        if (responseEntity.code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        } else {
                            mView.responseGetOrderDetail(responseEntity);
                            return;
                        }
                    } else {
                        // The same body is parsed again. The anonymous TypeReference subclass
                        // carries the generic argument, so fastjson builds results as
                        // DeliveryOrderListEntity instead of a generic JSON object.
                        ResponseEntity<DeliveryOrderListEntity> responseEntityy = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DeliveryOrderListEntity>>() {
                        });
                        mView.responseGetOrderDetail(responseEntityy);
                    }
                } else {
                    mView.responseGetOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetOrderDetail(null);
            }
        });
    }

    /**
     * status is never sent to the model. It is captured and echoed back with the result, so the
     * view can tell apart replies for different status values, null replies included.
     */
    public void orderConfirm(String orderId, final int status) {
        mIDeliveryOrderDetailModel.orderConfirm(orderId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body(), status);
                } else {
                    mView.responseOrderConfirm(null, status);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseOrderConfirm(null, status);
            }
        });
    }

    /**
     * Uses the same relay pattern as orderConfirm, without a status echo and without a 40001
     * check.
     */
    public void orderReceive(String orderId) {
        mIDeliveryOrderDetailModel.orderReceive(orderId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseOrderReceive(response.body());
                } else {
                    mView.responseOrderReceive(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseOrderReceive(null);
            }
        });
    }

    /**
     * Goes through the profile model instead of the order model. A reply with a body both updates
     * the view and persists the driver.
     */
    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseGetDriverInfo(response.body().results);
                    // The driver is cached after the view is updated, and results is passed to
                    // saveDriverEntity as is, even when it is null.
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetDriverInfo(null);
            }
        });
    }

    /**
     * Both callbacks are empty, so neither success nor failure reaches the view or the log, and no
     * attached view is needed.
     */
    public void uploadLocation() {
        mIDeliveryOrderDetailModel.uploadLocation(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {

            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }
}
