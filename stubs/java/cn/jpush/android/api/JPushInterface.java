package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for JPushInterface of the JPush Android SDK, which no registry serves (and whose push
 * service cannot run here). init makes a registration id for this install once and keeps it in
 * SharedPreferences; clearing notifications cancels the app's own.
 */
public class JPushInterface {

    /**
     * Action of the broadcast that delivers a custom (pass-through) message.
     */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /**
     * The text of a custom message.
     */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /**
     * The extra fields of a message, as a JSON string.
     */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFERENCES = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registrationId";

    public static void init(Context context) {
        SharedPreferences preferences = preferences(context);
        if (!preferences.contains(KEY_REGISTRATION_ID)) {
            preferences.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * Empty until init has run once on this install.
     */
    public static String getRegistrationID(Context context) {
        return preferences(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
