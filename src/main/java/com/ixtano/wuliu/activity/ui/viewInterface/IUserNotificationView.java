/*
 * Notification screen callbacks, each taking a typed page of NotificationEntity items, the same
 * page type the notification model returns: one sets the adapter and one loads more.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

/**
 * 消息的View
 */

public interface IUserNotificationView extends IBaseView {

    void setAdapter(final ResponseListEntity<NotificationEntity> responseListEntity);

    void loadMore(final ResponseListEntity<NotificationEntity> responseListEntity);

}
