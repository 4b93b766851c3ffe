/*
 * Model contract for fetching the user's notifications through a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.modelInterface.BaseModel;

import retrofit2.Callback;

/**
 * 消息model
 */

public interface IUserNotificationModel extends BaseModel {

    /**
     * Requests one page of pageSize items for the user; the result reaches callback as a
     * ResponseEntity holding a ResponseListEntity of NotificationEntity.
     */
    void getNotificationList(String userID, int page, int pageSize,
                             Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>> callback);
}
