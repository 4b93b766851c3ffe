/*
 * Serves a delivery order screen with three requests over the user order list model: paged
 * delivery orders, a carry count for a date, and paged bulletin orders. Each of the two paged
 * requests takes a flag chosen per call. The flag routes the reply either to an adapter-setting
 * view method or to a load-more method, for success, a missing body and failure alike. Delivery
 * orders reach the view as the results payload, while bulletin orders reach it as the whole
 * envelope, so the two pairs of view methods expect different shapes.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserOrderListModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserOrderListModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDeliveryListView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDeliveryOrderListPresenter extends BasePresenter<IUserDeliveryListView> {

    private IUserOrderListModel mIUserOrderListModel = new UserOrderListModel();

    /**
     * The model takes json first and then the page values, the reverse of this method's order. Any
     * reordering here must keep the call matched by position. page and page_size are passed
     * through without any range check.
     */
    public void getOrderList(int page, int page_size, boolean flag, String json) {
        mIUserOrderListModel.getOrderList(json, page, page_size, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                if(mView == null) {
                    return;
                }
                // The anonymous callback captures flag, so flag must stay effectively final. With
                // flag true the outcome goes to setAdapter, and with false it goes to loadMore.
                // onFailure repeats the same choice, so a failed request lands where a success
                // would have.
                if (flag) {
                    if (response.body() != null) {
                        mView.setAdapter(response.body().results);
                    } else {
                        mView.setAdapter(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore(response.body().results);
                    } else {
                        mView.loadMore(null);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                if(mView == null) {
                    return;
                }
                if (flag) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    public void getCarryCount(String json) {
        // The argument is a plain value wrapped into a JSON body. JSONObject.quote escapes it and
        // adds quotes, so abc becomes {"date":"abc"} and embedded quotes cannot break the body.
        mIUserOrderListModel.getCarryCount("{\"date\":" + JSONObject.quote(json) + "}", new Callback<ResponseEntity<DeliveryOrderEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DeliveryOrderEntity>> call, Response<ResponseEntity<DeliveryOrderEntity>> response) {
                if(mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseGetCarryCount(response.body());
                } else {
                    mView.responseGetCarryCount(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DeliveryOrderEntity>> call, Throwable t) {
                if(mView == null) {
                    return;
                }
                mView.responseGetCarryCount(null);
            }
        });
    }

    public void getBulletinList(int page, int page_size, boolean flag, String json) {
        // Unlike getOrderList, this passes page and page_size to the model before json. The view
        // also gets the whole envelope rather than results, so setAdapter2 and loadMore2 can read
        // the envelope's own fields as well as the list.
        mIUserOrderListModel.getBulletinList(page, page_size, json, new Callback<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> response) {
                if(mView == null) {
                    return;
                }
                if (flag) {
                    if (response.body() != null) {
                        mView.setAdapter2(response.body());
                    } else {
                        mView.setAdapter2(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore2(response.body());
                    } else {
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> call, Throwable t) {
                if(mView == null) {
                    return;
                }
                if (flag) {
                    mView.setAdapter2(null);
                } else {
                    mView.loadMore2(null);
                }
            }
        });
    }
}
