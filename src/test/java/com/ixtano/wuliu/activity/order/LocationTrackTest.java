/*
 * Checks the whole life of the driver's location track. After Main's setup and a driver-info
 * answer with a car number, the main screen flags both trace and gather as started. Simulated
 * fixes reach UserSp, and a GPS listener stays after the order hall's one-off fix. An
 * expired-session answer on the waybill page then logs out, returns home, clears both flags and,
 * in time, removes the listener.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.db.sp.TrackClientSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The track of a driver with a car, started by the main screen (MyApplication.startTrace, the
 * AMap client locating every minute) and stopped when the session ends (UserSp.userLogout, here
 * on an expired session answered to the waybill page).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void trackRunsWhileLoggedIn() {
        Main.driver(backend);
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1,\"carNo\":\"皖A12345\"}"));
        Main.start(backend);
        assertTrue(TrackClientSp.sharedInstance().isTraceStarted);
        assertTrue(TrackClientSp.sharedInstance().isGatherStarted);
        // The fixes are kept for the driver.
        Gps.fix(() -> UserSp.sharedInstance().Latitude != 0);
        assertEquals(Gps.LONGITUDE, UserSp.sharedInstance().Longitude, 0.05);
        // The order hall's single fix is done; the track goes on listening.
        BackendRule.waitFor(() -> !backend.requests("/driver/bulletinOrder/list").isEmpty());
        BackendRule.idleFor(500);
        assertFalse(Gps.manager().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        // Code 40001 on the waybill page ends the session.
        backend.answer("/driver/bulletinOrder/orderDetail", BackendRule.error("40001", "请重新登录"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulletinOrderDetailActivity.class).putExtra("orderId", "B1");
        BulletinOrderDetailActivity page = Robolectric.buildActivity(BulletinOrderDetailActivity.class, intent).setup().get();
        backend.settle();
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(TrackClientSp.sharedInstance().isTraceStarted);
        assertFalse(TrackClientSp.sharedInstance().isGatherStarted);
        // Polled, because the listener goes away only some time after the flags clear.
        BackendRule.waitFor(() -> Gps.manager().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
