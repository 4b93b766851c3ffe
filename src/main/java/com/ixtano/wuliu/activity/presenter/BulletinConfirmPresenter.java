/*
 * Asks BulletinConfirmModel to confirm an order by its audited number and passes the raw String
 * body to IBulletinConfirmView. The view receives the text undecoded, or null when the body is
 * missing or the call fails; nothing is logged on failure.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.model.BulletinConfirmModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinConfirmModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinConfirmView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinConfirmPresenter extends BasePresenter<IBulletinConfirmView> {
    private IBulletinConfirmModel mIBulletinConfirmModel = new BulletinConfirmModel();

    public void orderConfirm(String auditedNumber) {
        mIBulletinConfirmModel.orderConfirm(auditedNumber, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body());
                } else {
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseOrderConfirm(null);
            }
        });
    }
}
