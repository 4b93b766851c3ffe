/*
 * Serves the home fragment with five separate requests through HomeFragmentModel: route list,
 * message count, driver info, paged demand news and the user's demand list. Each passes its
 * result, or null when the body is missing or the call fails, to its own view method. None of them
 * uses another's result. Only getDriverInfo writes to UserSp. getDemandNews uses the same
 * replace-or-append split as the bulletin list.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.HomeFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IHomeFragmentView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> {

    private IHomeFragmentModel mIHomeFragmentModel = new HomeFragmentModel();

    public void getRouteList() {
        mIHomeFragmentModel.getRouteList(new Callback<ResponseEntity<List<RouteListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<RouteListEntity>>> call, Response<ResponseEntity<List<RouteListEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // Only the results list is forwarded, so any category or code in the envelope
                    // is not seen by the view.
                    mView.responseGetRouteList(response.body().results);
                } else {
                    mView.responseGetRouteList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<RouteListEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetRouteList(null);
            }
        });
    }

    public void getMessageCount() {
        mIHomeFragmentModel.getMessageCount(new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // The full envelope is passed for the message count, unlike the route list,
                    // which forwards only results.
                    mView.responseGetMessageCount(response.body());
                } else {
                    mView.responseGetMessageCount(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetMessageCount(null);
            }
        });
    }

    public void getDriverInfo() {
        mIHomeFragmentModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if(mView == null){
                    return;
                }
                if(response.body() != null){
                    // The view is updated before the driver entity is saved to UserSp, the same
                    // order as in the demand-detail presenter.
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

    public void getDemandNews(int page, int pageSize, final boolean isRefresh){
        mIHomeFragmentModel.getDemandNews(page, pageSize, new Callback<ResponseEntity<HomeDemandNewsEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<HomeDemandNewsEntity>> call, Response<ResponseEntity<HomeDemandNewsEntity>> response) {
                if(mView == null){
                    return;
                }
                // isRefresh picks setAdapter2 to replace the list or loadMore2 to append a page.
                // For example, getDemandNews(1, 10, true) with a body calls setAdapter2(body).
                if(isRefresh){
                    if(response.body() != null) {
                        mView.setAdapter2(response.body());
                    }else{
                        mView.setAdapter2(null);
                    }
                }else{
                    if(response.body() != null){
                        mView.loadMore2(response.body());
                    }else {
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<HomeDemandNewsEntity>> call, Throwable t) {
                if(mView == null){
                    return;
                }
                // A failed call goes to the same method a success would, with null, so the view's
                // refresh or load-more state is still ended.
                if(isRefresh){
                    mView.setAdapter2(null);
                }else{
                    mView.loadMore2(null);
                }
            }
        });
    }

    public void userDemandList() {
        mIHomeFragmentModel.userDemandList(new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    // The whole envelope with its paged list is passed unchanged, since no page
                    // arguments are sent for this request.
                    mView.responseUserDemand(response.body());
                } else {
                    mView.responseUserDemand(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseUserDemand(null);
            }
        });

    }
}
