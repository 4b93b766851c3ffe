/*
 * Caches app-wide flags and the current order and vehicle choices from the "systemInfo"
 * preferences file in one shared object. sharedInstance loads every field once, on its first call.
 * After that, callers read and assign the public fields directly. Changes reach disk only when
 * saveToPreference writes all eight fields back together.
 */
package com.ixtano.wuliu.activity.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtano.wuliu.activity.app.MyApplication;

public class SystemSp {
    private static SystemSp systemSp;
    private static final String fileName = "systemInfo";

    public boolean isFirstLoad;
    public boolean isOrderReceived;
    public boolean isLocationOpened;
    public String orderId;
    public String carLength;
    public String carType;
    public boolean isSoundOpen;
    public boolean isCallRequest;

    /**
     * Defaults apply when a key has never been saved: isFirstLoad, isLocationOpened and
     * isSoundOpen start true, isOrderReceived and isCallRequest start false, and strings start
     * empty. Only the first call reads the file; later calls return the same object with whatever
     * in-memory values it holds.
     */
    public static SystemSp sharedInstance() {
        if (systemSp == null) {
            synchronized (SystemSp.class) {
                systemSp = new SystemSp();
                SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                systemSp.isFirstLoad = preferences.getBoolean("isFirstLoad", true);
                systemSp.isOrderReceived = preferences.getBoolean("isOrderReceived", false);
                systemSp.isLocationOpened = preferences.getBoolean("isLocationOpened", true);
                systemSp.orderId = preferences.getString("orderId", "");
                systemSp.carLength = preferences.getString("carLength", "");
                systemSp.carType = preferences.getString("carType", "");
                systemSp.isSoundOpen = preferences.getBoolean("isSoundOpen", true);
                systemSp.isCallRequest = preferences.getBoolean("isCallRequest", false);
            }
        }

        return systemSp;
    }

    public void saveToPreference() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstLoad", isFirstLoad);
        editor.putBoolean("isOrderReceived", isOrderReceived);
        editor.putBoolean("isLocationOpened", isLocationOpened);
        editor.putString("orderId", orderId);
        editor.putString("carLength", carLength);
        editor.putString("carType", carType);
        editor.putBoolean("isSoundOpen", isSoundOpen);
        editor.putBoolean("isCallRequest", isCallRequest);
        // commit writes synchronously on the calling thread, so the file is updated before this
        // method returns.
        editor.commit();
    }
}
