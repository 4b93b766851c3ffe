/*
 * Loads bulletin order detail and cancels orders through BulletinDetailModel, reporting each
 * result to IBulletinDetailView. getOrderDetail hands the view only the results payload, but it
 * first checks for category "error" with code "40001". In that case it logs the user out and jumps
 * home instead of calling the view. ownerCancelOrder passes the whole ResponseEntity on. In both
 * methods a detached view ends the callback, and null means there was no body or the call failed.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.BulletinDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinDetailModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinDetailPresenter extends BasePresenter<IBulletinDetailView> {
    /**
     * This field holds a BulletinDetailModel, and both request methods go through it.
     */
    private IBulletinDetailModel mIDeliveryOrderDetailModel = new BulletinDetailModel();

    public void getOrderDetail(String orderId) {
        mIDeliveryOrderDetailModel.getOrderDetail(orderId, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    // Both conditions must hold for the logout path. For example, "error" with
                    // "40001" logs out, while "error" with any other code falls through and still
                    // hands results to the view.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        // The session is cleared before navigating, and the return keeps the view
                        // from receiving a result after the jump home.
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    mView.responseOrderDetail(response.body().results);
                } else {
                    mView.responseOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinDetailEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseOrderDetail(null);
            }
        });
    }

    /**
     * Relays the full ResponseEntity so the view reads category and code itself; unlike
     * getOrderDetail, no 40001 check is made here.
     */
    public void ownerCancelOrder(String auditedNumber) {
        mIDeliveryOrderDetailModel.cancelOrder(auditedNumber, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseCancelOrder(response.body());
                } else {
                    mView.responseCancelOrder(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseCancelOrder(null);
            }
        });
    }
}
