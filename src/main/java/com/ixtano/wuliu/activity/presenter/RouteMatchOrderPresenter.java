/*
 * Loads a filtered page of delivery orders and refreshes the driver's profile, passing results to
 * IRouteMatchOrderView. It holds two models: a RouteMatchModel for the order list and a MainModel
 * of the same class MainPresenter uses for driver info. The order list always goes to the view's
 * setAdapter, with null for a missing body or a failure. The driver info is cached in the UserSp
 * singleton before the view sees it.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.MainModel;
import com.ixtano.wuliu.activity.model.RouteMatchModel;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.model.modelInterface.IRouteMatchModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IRouteMatchOrderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteMatchOrderPresenter extends BasePresenter<IRouteMatchOrderView> {

    private IRouteMatchModel mIRouteMatchModel;
    /**
     * Lets this presenter fetch driver info itself. It is a separate MainModel instance from any
     * that MainPresenter creates.
     */
    private IMainModel mIMainModel;

    public RouteMatchOrderPresenter(){
        mIRouteMatchModel = new RouteMatchModel();
        mIMainModel = new MainModel();
    }

    /**
     * 获取运单列表
     * @param currentPage
     * @param pageSize
     * @param entity
     */
    public void getOrderList(int currentPage, int pageSize, FindOrderFilterEntity entity){
        // currentPage, pageSize and the filter entity go to the model unchanged. Every page,
        // including a later one, goes through setAdapter, because there is no separate load-more
        // path here, unlike SearchShopPresenter.
        mIRouteMatchModel.getOrderList(currentPage, pageSize, entity, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                if (mView==null)
                    return;
                if (response.body()!=null) {
                    mView.setAdapter(response.body().results);
                }else {
                    mView.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                if (mView==null)
                    return;
                // Failures are not logged, and the view cannot tell a failure from a missing body,
                // since both give null.
                mView.setAdapter(null);
            }
        });
    }

    /**
     * 获取司机信息
     */
    public void getDriverInfo(){
        // Differs from MainPresenter.getDriverInfo: there is no 40001 check. The results of any
        // non-null body are saved and shown whatever the body's code.
        mIMainModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body()!=null){
                    // The entity is saved to UserSp before the view is updated.
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                    if (mView!=null)
                        mView.responseGetDriverInfo(response.body().results);
                }else if (mView!=null) {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView!=null)
                    mView.responseGetDriverInfo(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
