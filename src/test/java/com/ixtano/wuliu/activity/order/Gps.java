/*
 * Delivers simulated GPS fixes through Robolectric's ShadowLocationManager so the app's location
 * listener gets a position. manager() returns the shadow of the application's LocationManager.
 * on() enables the GPS provider and starts the application's data. fix() loops until the caller's
 * condition holds, simulating a fix at most once a second while anything listens on the GPS
 * provider and running the main looper in 100 ms steps in between.
 */
package com.ixtano.wuliu.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.app.MyApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.function.BooleanSupplier;

/**
 * Test helper: a GPS fix for the served AMap location client. A few seconds after it starts, the
 * SDK listens to the GPS provider of the LocationManager (Robolectric's ShadowLocationManager); a
 * location simulated there reaches the app's AMapLocationListener as a fix.
 */
final class Gps {

    /**
     * The coordinates of every fix; LocationTrackTest compares the stored longitude with LONGITUDE
     * within 0.05.
     */
    static final double LATITUDE = 31.82;
    static final double LONGITUDE = 117.23;

    private Gps() {
    }

    static ShadowLocationManager manager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * The phone's GPS switched on, and the privacy terms accepted earlier: the application starts
     * what needs them (the SDK locates nothing before), as at a launch after their acceptance.
     */
    static void on() {
        manager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MyApplication.getInstance().startData();
    }

    /**
     * Gives a fix whenever the SDK listens for one and runs the main looper until the condition
     * holds.
     */
    static void fix(BooleanSupplier until) {
        // A wall-clock deadline: after 30 s of real time the test fails with an AssertionError
        // instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        // Starting at 0 lets the first fix go out as soon as a listener appears.
        long next = 0;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer to the location request in 30 s");
            }
            // Fixes are sent only while a GPS listener is registered, since one simulated with
            // none would reach nobody. They are then spaced at least 1000 ms apart.
            if (System.currentTimeMillis() > next && !manager().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(LATITUDE);
                location.setLongitude(LONGITUDE);
                // Accuracy of 10 m and both timestamps set to now make the fix a current, precise
                // one.
                location.setAccuracy(10);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                manager().simulateLocation(location);
                next = System.currentTimeMillis() + 1000;
            }
            // Running the main looper between checks lets the listener, and any requests it
            // causes, make progress.
            BackendRule.idleFor(100);
        }
    }
}
