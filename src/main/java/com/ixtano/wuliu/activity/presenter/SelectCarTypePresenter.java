/*
 * Loads two reference lists, the car types and the car lengths, and hands each to
 * ISelectCarTypeView. The two methods are independent, each with its own anonymous Retrofit
 * callback on a SelectCarTypeModel, so they may finish in either order. In both, a non-null body
 * passes its results list on, while a missing body or a failure passes null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.SelectCarTypeModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectCarTypeModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectCarTypeView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCarTypePresenter extends BasePresenter<ISelectCarTypeView> {

    private ISelectCarTypeModel mISelectCarTypeModel;

    public SelectCarTypePresenter(){
        mISelectCarTypeModel = new SelectCarTypeModel();
    }

    /**
     * The results list is passed on as is. For the view, an empty list differs from null, which
     * means no body or a failure; failures are not logged.
     */
    public void getCarTypeList(){
        mISelectCarTypeModel.getCarTypeList(new Callback<ResponseEntity<List<CarTypeEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<CarTypeEntity>>> call, Response<ResponseEntity<List<CarTypeEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body()!=null){
                    mView.responseCarTypeList(response.body().results);
                }else
                    mView.responseCarTypeList(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<CarTypeEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseCarTypeList(null);
            }
        });
    }

    /**
     * Same pattern as getCarTypeList, but for lengths. When both lists are needed the caller
     * issues both calls, and each view method fires on its own.
     */
    public void getCarLengthList(){
        mISelectCarTypeModel.getCarLengthList(new Callback<ResponseEntity<List<CarLengthEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<CarLengthEntity>>> call, Response<ResponseEntity<List<CarLengthEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body()!=null){
                    mView.responseCarLengthList(response.body().results);
                }else{
                    mView.responseCarLengthList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<CarLengthEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseCarLengthList(null);
            }
        });
    }
}
