/*
 * Sets up process-wide services when the app starts: Fresco image loading, a lifecycle listener
 * that keeps topActivity pointing at the latest created or resumed activity, and, once the privacy
 * terms are accepted, AMap location and JPush. getInstance gives code without a context the single
 * application object, and it returns null until onCreate has run. startLocation builds a location
 * client that writes each good fix into UserSp before the caller's listener sees it. startTrace
 * and stopTrace own one continuous client in traceClient and mirror its state in TrackClientSp.
 */
package com.ixtano.wuliu.activity.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.ixtano.wuliu.activity.db.sp.TrackClientSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;

/**
 * The application: image loading, the current foreground activity, and the services that may
 * start only after the privacy terms are accepted (push, location).
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so everything that reaches the application through getInstance depends on
     * onCreate having run first.
     */
    private static MyApplication instance;

    /**
     * The activity in the foreground, kept current for code that has no activity of its own.
     */
    public Activity topActivity;

    private AMapLocationClient traceClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code triggered by the steps below can already call
        // getInstance.
        instance = this;

        // The options choose buffer memory chunks, the Java transcoder and disabled native code,
        // so the image pipeline runs without Fresco's native parts.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on creation as well as on resume, so a new activity can be reached here
                // before it gets to onResume.
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the current one; if another
                // activity has already replaced it, the field is left alone.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });

        // Accepted on an earlier launch: start what the acceptance started then.
        if (!UserSp.sharedInstance().showPrivicy) {
            startData();
        }
    }

    /**
     * Starts what needs the user's consent to the privacy terms.
     */
    public void startData() {
        // Tells the AMap SDK that the privacy terms were shown and accepted, which the SDK needs
        // before a location client can be created in startLocation.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        JPushInterface.init(this);
    }

    /**
     * Locates the phone, once or continuously; each fix is kept in UserSp and handed to the
     * listener.
     */
    public AMapLocationClient startLocation(boolean isOnce, final AMapLocationListener listener) {
        AMapLocationClient client;
        try {
            // If the client cannot be created, null is returned instead of an exception;
            // startTrace stores that null and records it as tracing not started.
            client = new AMapLocationClient(this);
        } catch (Exception e) {
            return null;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(isOnce);
        if (!isOnce) {
            // Continuous mode asks for a fix every 60 * 1000 = 60000 ms, once a minute; a one-shot
            // request needs no interval.
            option.setInterval(60 * 1000);
        }
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only fixes with error code 0 overwrite the stored position; failed fixes, and a
                // null location, still reach the listener, which must check them itself.
                if (location != null && location.getErrorCode() == 0) {
                    UserSp.sharedInstance().Latitude = location.getLatitude();
                    UserSp.sharedInstance().Longitude = location.getLongitude();
                    UserSp.sharedInstance().saveToPreference();
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
        // The client is returned already running and the caller owns it: it keeps locating until
        // stopped and destroyed, as stopTrace does for traceClient.
        client.startLocation();
        return client;
    }

    /**
     * Follows the vehicle while a driver with a car is logged in: the phone is located every
     * minute.
     */
    public void startTrace(String carNo) {
        // A missing car number or a running trace makes this a no-op, so repeated calls never
        // create a second client.
        if (carNo == null || carNo.isEmpty() || traceClient != null) {
            return;
        }
        traceClient = startLocation(false, null);
        // Both flags record whether the client could actually be created, and they are persisted
        // right away.
        TrackClientSp.sharedInstance().isTraceStarted = traceClient != null;
        TrackClientSp.sharedInstance().isGatherStarted = traceClient != null;
        TrackClientSp.sharedInstance().saveToPreference();
    }

    /**
     * Stops and releases the trace client if there is one, and always clears and saves both
     * TrackClientSp flags, even when no trace was running.
     */
    public void stopTrace() {
        if (traceClient != null) {
            traceClient.stopLocation();
            traceClient.onDestroy();
            // Cleared so that a later startTrace can create a new client instead of returning
            // early.
            traceClient = null;
        }
        TrackClientSp.sharedInstance().isTraceStarted = false;
        TrackClientSp.sharedInstance().isGatherStarted = false;
        TrackClientSp.sharedInstance().saveToPreference();
    }
}
