/*
 * Loads pages of notifications of one message type and routes each page to the attached view,
 * either replacing the shown list or appending to it. The caller's isRefresh flag, captured by the
 * callback, picks setAdapter for a reload and loadMore for a further page. A failure or a response
 * without a body delivers null to that same method. Nothing is delivered while the view inherited
 * from BasePresenter is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserNotificationModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserNotificationModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserNotificationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNotificationPresenter extends BasePresenter<IUserNotificationView> {

    private IUserNotificationModel mIUserNotificationModel = new UserNotificationModel();

    /**
     * msgType, page and limit are passed to the model unchanged. Unlike the follow-owner and route
     * presenters, this presenter does not log failures.
     */
    public void getNotificationList(String msgType, int page, int limit, final boolean isRefresh) {
        mIUserNotificationModel.getNotificationList(msgType, page, limit, new Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Response<ResponseEntity<ResponseListEntity<NotificationEntity>>> response) {
                if (mView == null) return;
                if (isRefresh) {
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
            public void onFailure(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Throwable throwable) {
                if (mView == null) return;
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }
}
