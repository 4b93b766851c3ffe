/*
 * Connects a demand-detail screen to three models: each public method starts one asynchronous
 * request and passes the outcome to the matching response method of the attached view. The view
 * gets null when the body is missing or the call fails. getOrderDetail and checkDemand receive raw
 * JSON strings and parse them with fastjson here. For either of them, an error with code "40001"
 * logs the user out and jumps to the home screen instead of reaching the view. getDriverInfo also
 * stores the returned driver entity in UserSp. Every callback first checks mView, so results that
 * arrive after the view is gone are dropped.
 */
package com.ixtano.wuliu.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DemandDetailEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.BulletinConfirmModel;
import com.ixtano.wuliu.activity.model.DemandDetailModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinConfirmModel;
import com.ixtano.wuliu.activity.model.modelInterface.IDemandDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IDemandDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemandDetailPresenter extends BasePresenter<IDemandDetailView> {

    /**
     * The three models are created with the presenter and reused for every request it makes.
     */
    private IDemandDetailModel mIDemandDetailModel = new DemandDetailModel();
    private IUserProfileModel mIUserProfileModel = new UserProfileModel();
    private IBulletinConfirmModel mIBulletinConfirmModel = new BulletinConfirmModel();

    public void getOrderDetail(String orderID){
        mIDemandDetailModel.getOrderDetail(orderID, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(mView == null){
                    return;
                }
                if(response.body() != null) {
                    // This first parse has no type argument and serves only to read category and
                    // code, so results is not yet typed as a detail entity.
                    ResponseEntity responseEnity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if(!responseEnity.category.equals("info")){//error
                        // Code 40001 clears the stored login and sends the app home; the view gets
                        // no callback at all in this branch.
                        if(responseEnity.code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        }else{
                            mView.responseGetOrderDetail(responseEnity);
                         }
                    }else {
                         // For an info response the same string is parsed again, and the anonymous
                         // TypeReference subclass keeps the generic type at runtime so results
                         // becomes a DemandDetailEntity.
                         ResponseEntity<DemandDetailEntity> responseEntity  = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DemandDetailEntity>>() {
                        });
                        mView.responseGetOrderDetail(responseEntity);
                    }
                }else{
                    // Retrofit leaves body() null for a non-2xx status, so such replies reach the
                    // view as null, the same as a failed call.
                    mView.responseGetOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(mView == null){
                    return;
                }
                // A network or conversion failure is reported as null, so the view cannot tell it
                // apart from an empty reply.
                mView.responseGetOrderDetail(null);
            }
        });


    }

    public void checkDemand(String bulletinId){
        mIDemandDetailModel.checkDemand(bulletinId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(mView == null)
                    return;

                if(response.body() != null) {
                    // Unlike getOrderDetail, an info response is not parsed a second time, so the
                    // view gets the untyped entity in both the info branch and the non-40001 error
                    // branch.
                    ResponseEntity responseEnity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (!responseEnity.category.equals("info")) {//error
                        if (responseEnity.code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        }else{
                            mView.responseCheckBulletin( responseEnity);
                        }
                    }else{
                        mView.responseCheckBulletin( responseEnity);
                    }
                }else{
                    mView.responseCheckBulletin( null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(mView == null){
                    return;
                }
                mView.responseCheckBulletin( null);
            }
        });
    }

    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if(mView == null){
                    return;
                }
                if(response.body() != null){
                    // The view is notified before the driver entity is saved, and results is
                    // passed as it arrived in the envelope.
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                }else{
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if(mView == null){
                    return;
                }
                mView.responseGetDriverInfo(null);
            }
        });
    }

    public void orderConfirm(String orderId){
        mIBulletinConfirmModel.orderConfirm(orderId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null view means the view has detached, so the result is dropped.
                if(mView == null){
                    return;
                }
                if(response.body() != null){
                    // The raw JSON string goes to the view unparsed, so category and code are read
                    // on the view side.
                    mView.responseOrderConfirm( response.body());
                }else{
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(mView == null){
                    return;
                }
                mView.responseOrderConfirm(null);
            }
        });
    }

}
