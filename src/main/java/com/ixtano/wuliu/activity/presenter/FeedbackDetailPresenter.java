/*
 * Loads a bulletin's detail and cancels a bulletin for its owner through one BulletinDetailModel,
 * whose callbacks already deliver ResponseEntity objects. Results go to the bulletin-detail view,
 * and a missing body or a failed call becomes null. Only the detail request checks for an expired
 * session.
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

public class FeedbackDetailPresenter extends BasePresenter<IBulletinDetailView>{

    private IBulletinDetailModel mIDeliveryOrderDetailModel = new BulletinDetailModel();

    public void getOrderDetail(String orderId){
        mIDeliveryOrderDetailModel.getOrderDetail(orderId, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                if(mView == null){
                    return;
                }
                if(response.body() != null){
                    // Logout happens only when both category is "error" and code is "40001"; the
                    // early return means the view receives no detail then.
                    if(response.body().category.equals("error") && response.body().code.equals("40001")){
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    // Only results is passed on, so for other error responses the view sees
                    // whatever results holds and not the category or code.
                    mView.responseOrderDetail(response.body().results);
                }else{
                    mView.responseOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinDetailEntity>> call, Throwable t) {
                if(mView == null){
                    return;
                }
                mView.responseOrderDetail(null);
            }
        });
    }

    public void ownerCancelOrder(String bulletinId) {
        mIDeliveryOrderDetailModel.cancelOrder(bulletinId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if(mView == null){
                    return;
                }
                if(response.body() != null){
                    // The whole envelope is passed so the view can read the cancel outcome from
                    // category and code; no 40001 check is made here.
                    mView.responseCancelOrder(response.body());
                }else {
                    mView.responseCancelOrder( null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if(mView == null){
                    return;
                }
                mView.responseCancelOrder(null);
            }
        });
    }
}
