/*
 * Shared setup for the order tests. driver() logs in and skips the guide pages. It grants
 * location, call and camera, turns GPS on, clears LocationOpenApi.shippingNoteInfos, and answers
 * the four start-up requests with a verified driver and empty lists. start() builds MainActivity
 * and settles its start-up requests. driver() must run before start(), so that the permissions and
 * answers are in place when the screen's requests go out.
 */
package com.ixtano.wuliu.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.hdgq.locationlib.LocationOpenApi;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a verified driver, logged in and past the guide pages, who allowed location, calls
 * and the camera; the main screen's start-up requests answered (a test may answer them again).
 */
final class Main {

    private Main() {
    }

    static void driver(BackendRule backend) {
        BackendRule.logIn(1);
        // With isFirstLoad false the guide pages are skipped.
        SystemSp.sharedInstance().isFirstLoad = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        Gps.on();
        // The national platform's stand-in keeps its record in static fields: a new process has none.
        LocationOpenApi.shippingNoteInfos = null;
        // answer returns the rule, so the four start-up paths can be chained.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"))
                .answer("/driver/bulletinOrder/myOrderList", BackendRule.success("{\"rows\":[]}"))
                .answer("/driver/bulletinOrder/news", BackendRule.success("{\"items\":{\"rows\":[]}}"))
                .answer("/driver/bulletinOrder/list", BackendRule.success("{\"rows\":[]}"));
    }

    /**
     * The main screen as the app opens it (tab 0, the dashboard).
     */
    static MainActivity start(BackendRule backend) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.settle();
        return activity;
    }
}
