/*
 * Handles JPush custom-message broadcasts. Each message is parsed into a JPushEntity, falling back
 * to an empty entity, and then goes through three steps in order. First it posts a MessageEvent so
 * unread counts and message lists reload. Then, for the "m1" and "m3" kinds, it posts a
 * RefreshCompanyDetailEntity. Last, when the sound setting is on, it shows a system notification
 * and may play a voice prompt. Other screens react only to the EventBus events. The notification
 * leads back to MainActivity.
 */
package com.ixtano.wuliu.activity.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.db.entity.JPushEntity;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * 极光推送自定义消息：turns a push message into the events the screens wait for, and, with the
 * message sound on (SystemSp.isSoundOpen), into a notification.
 * The message's extras are a JPushEntity; mtype uses the message kinds of the message center:
 * "m1" (waybill status) also refreshes the open order (RefreshCompanyDetailEntity type 2), "m3"
 * (notice, such as a verification result) also re-reads the driver's verification (type 3).
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * One channel for every push notification. It is created on API 26+ before each notify, and
     * the same id must be used in the builder.
     */
    private static final String CHANNEL_ID = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom messages are handled; every other JPush action this receiver may get returns
        // here untouched.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        JPushEntity entity = null;
        try {
            // Malformed extras throw and are swallowed, so one bad payload still counts as a
            // message instead of crashing the receiver.
            entity = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA), JPushEntity.class);
        } catch (Exception e) {
            // no usable extras: handled as a plain message
        }
        // The empty fallback keeps the later reads of mtype, title and sound from throwing. Its
        // null mtype matches neither kind, so only the MessageEvent is posted.
        if (entity == null) {
            entity = new JPushEntity();
        }

        // Every push is a new message: the unread count and the message lists reload.
        EventBus.getDefault().post(new MessageEvent());
        // Zero means no detail refresh. For example, mtype "m1" sets 2 and posts a
        // RefreshCompanyDetailEntity with type 2, while "m2" leaves 0 and posts nothing.
        int refreshType = 0;
        if ("m1".equals(entity.mtype)) {
            refreshType = 2;
        } else if ("m3".equals(entity.mtype)) {
            refreshType = 3;
        }
        if (refreshType > 0) {
            RefreshCompanyDetailEntity refresh = new RefreshCompanyDetailEntity();
            refresh.type = refreshType;
            EventBus.getDefault().post(refresh);
        }

        // The sound switch gates both the visible notification and the voice prompt. The EventBus
        // posts above happen regardless.
        if (SystemSp.sharedInstance().isSoundOpen) {
            showNotification(context, entity.title, message);
            // A named voice prompt (res/raw) plays as well.
            if (!StringUtil.isNullOrEmpty(entity.sound)) {
                CommonUtil.playVoice(context, entity.sound);
            }
        }
    }

    private void showNotification(Context context, String title, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist only from API 26. Creating an existing channel again with
        // the same id does not duplicate it, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
        // PendingIntent. FLAG_IMMUTABLE is added only where the platform defines it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(StringUtil.isNullOrEmpty(title) ? "新消息" : title)
                .setContentText(message)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The id is the current time truncated to int, so each message gets its own notification
        // instead of replacing the last. Two messages in the same millisecond would share an id.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
