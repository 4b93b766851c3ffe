package com.ixtano.wuliu.activity.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtano.wuliu.activity.app.MyApplication;

public class TrackClientSp {

    private static TrackClientSp trackClientSp;
    private static final String fileName = "trackClientInfo";

    public boolean isTraceStarted;
    public boolean isGatherStarted;

    /**
     * Both flags default to false, so a fresh install reads as neither trace nor gather started.
     * The stored keys use snake_case names, unlike the field names.
     */
    public static TrackClientSp sharedInstance() {
        if (trackClientSp == null) {
            synchronized (TrackClientSp.class) {
                trackClientSp = new TrackClientSp();
                SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                trackClientSp.isTraceStarted = preferences.getBoolean("is_trace_started", false);
                trackClientSp.isGatherStarted = preferences.getBoolean("is_gather_started", false);
            }
        }

        return trackClientSp;
    }

    public void saveToPreference() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_trace_started", isTraceStarted);
        editor.putBoolean("is_gather_started", isGatherStarted);
        editor.commit();
    }
}
