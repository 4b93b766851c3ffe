/*
 * Handles company binding with three requests over one model: binding from caller JSON, searching
 * companies by phone, and fetching the bound company's details. The search request builds its own
 * JSON body from the raw phone string, while binding takes finished JSON. Search and detail
 * results reach the view as the results payload only, while binding gets the whole envelope. On a
 * failure, each request sends null to the view and then logs the throwable's message under the tag
 * "response".
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserBindCompanyModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindCompanyModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindCompanyView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBindCompanyPresenter extends BasePresenter<IUserBindCompanyView> {

    private IUserBindCompanyModel mIUserBindCompanyModel = new UserBindCompanyModel();

    /**
     * The json argument is forwarded unchanged, and nothing here checks its content.
     */
    public void BindCompany(String json) {
        mIUserBindCompanyModel.BindCompany(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseBindCompany(response.body());
                } else {
                    mView.responseBindCompany(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseBindCompany(null);
                // Logging comes after the view call, so this line is written only if the view
                // callback returns normally.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void searchCompany(String json) {
        // The argument is a phone value, not JSON. JSONObject.quote escapes it and wraps it in
        // double quotes, so 138 becomes {"phone":"138"}. A value containing a quote, such as a"b,
        // becomes {"phone":"a\"b"}, which keeps the body valid JSON.
        mIUserBindCompanyModel.searchCompany("{\"phone\":" + JSONObject.quote(json) + "}", new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseSearchCompany(response.body().results);
                } else {
                    mView.responseSearchCompany(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseSearchCompany(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getBindCompanyList() {
        // The reply is typed as a single CompanyEntity and goes to the detail view method, not a
        // list method.
        mIUserBindCompanyModel.getBindCompanyList(new Callback<ResponseEntity<CompanyEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyEntity>> call, Response<ResponseEntity<CompanyEntity>> response) {
                if (mView == null)
                    return;
                if (response.body() != null) {
                    mView.responseGetBindCompanyDetail(response.body().results);
                } else {
                    mView.responseGetBindCompanyDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseGetBindCompanyDetail(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

}
