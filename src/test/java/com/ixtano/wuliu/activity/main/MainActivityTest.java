/*
 * Exercises MainActivity under Robolectric against the fake backend held by BackendRule. Each test
 * first sets the login state and the canned answers, then builds the screen. It then checks which
 * ViewPager page shows, which activity is launched next, and how the driver-info, message-count
 * and version answers change the screen. Launches are read from the shadow's started-activity
 * queue, and each read removes one entry, so the checks follow the order of the taps that caused
 * them.
 */
package com.ixtano.wuliu.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.sp.TrackClientSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.dialog.ApkDownloadDialog;
import com.ixtano.wuliu.activity.ui.dialog.UpdateVersionDialog;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Main shell (tabs, login gating, scan), driver-status check, unread dot, version check,
 * push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Driver-info answer with status 1 and a car number, used where the driver must pass the
     * status check; start-up then stores the id and starts the trace.
     */
    private static final String VERIFIED = BackendRule.success("{\"id\":\"DR1\",\"name\":\"张建国\",\"status\":1,\"carNo\":\"皖A12345\"}");

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * setup() runs the lifecycle through resume. settle() follows so that the start-up requests
     * (driver info, message count, version) are answered before any assertion reads the screen.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.settle();
        return main;
    }

    /**
     * The tests read page 0 as the logged-in order tab, 1 as the order hall and 3 as the page
     * behind main_tab_btn4.
     */
    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem();
    }

    /**
     * Pops the next launch, so a second call sees the launch after it; returns null when nothing
     * was started.
     */
    private static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutUserSeesTheOrderHallAndLogsInForTheRest() {
        MainActivity main = start();
        // Logged out, the screen opens on page 1 and never asks for the driver's info.
        assertEquals(1, page(main));
        assertTrue(backend.requests("/driver/driver/info").isEmpty());

        // While logged out, the fourth tab and the message button open the login screen instead of
        // switching, so the page stays at 1.
        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals(1, page(main));
        BackendRule.click(main.findViewById(R.id.btn_message));
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void verifiedDriverSwitchesTabsAndScans() {
        BackendRule.logIn(1);
        backend.answer("/driver/driver/info", VERIFIED);
        MainActivity main = start();
        // A logged-in verified driver lands on page 0. The id is stored, the trace starts, and no
        // verification screen is launched.
        assertEquals(0, page(main));
        assertEquals("DR1", UserSp.sharedInstance().DriverId);
        assertTrue(TrackClientSp.sharedInstance().isTraceStarted);
        assertNull(next(main));

        BackendRule.click(main.findViewById(R.id.main_tab_btn4));
        assertEquals(3, page(main));
        // Pages also switch through EventBus. The two-argument MainTabEntity additionally leaves
        // the order tab's first sub-tab selected.
        EventBus.getDefault().post(new MainTabEntity(1));
        assertEquals(1, page(main));
        EventBus.getDefault().post(new MainTabEntity(0, 1));
        assertEquals(0, page(main));
        assertTrue(main.findViewById(R.id.main_order_tab1).isSelected());

        // With the camera already granted, the scan tab goes straight to CheckQRCodeActivity with
        // type 1 and shows no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BackendRule.click(main.findViewById(R.id.main_tab_scan));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", 0));
    }

    @Test
    public void unverifiedDriverIsSentToVerificationOnce() {
        BackendRule.logIn(0);
        // An id with status -1 leads to VerifyDriverDetail1Activity, carrying the driver as a
        // serializable extra, and stores authStatus -1.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":-1}"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        backend.settle();
        MainActivity main = controller.get();
        Intent verify = shadowOf(main).getNextStartedActivity();
        assertEquals(VerifyDriverDetail1Activity.class.getName(), verify.getComponent().getClassName());
        assertNotNull(verify.getSerializableExtra("driver"));
        assertEquals(-1, UserSp.sharedInstance().authStatus);

        // Back on the main screen: the status is read again, but not offered again.
        int reads = backend.requests("/driver/driver/info").size();
        // pause/resume makes the screen ask for the status again; the request count rising while
        // next() stays null shows the status is re-read but the screen isn't re-launched.
        controller.pause().resume();
        backend.settle();
        assertTrue(backend.requests("/driver/driver/info").size() > reads);
        assertNull(next(main));

        // A driver who never sent anything (no id) gets the first verification screen.
        backend.answer("/driver/driver/info", BackendRule.success("{}"));
        // A fresh MainActivity makes its own first check. For the empty answer it picks
        // VerifyDriverDetailActivity and stores authStatus -2.
        MainActivity other = start();
        assertEquals(VerifyDriverDetailActivity.class.getName(), next(other));
        assertEquals(-2, UserSp.sharedInstance().authStatus);
    }

    @Test
    public void unreadMessagesAndPushesShowTheDot() {
        // A count of 0 keeps the unread dot hidden.
        backend.answer("/driver/message/count", BackendRule.success("{\"count\":0}"));
        MainActivity main = start();
        View dot = main.findViewById(R.id.v_dot);
        assertEquals(View.GONE, dot.getVisibility());

        // The count answer is replaced before the push arrives, so the refetch that the broadcast
        // triggers reads 3 and the dot shows. The broadcast is limited to the app's package and
        // carries the JPush message and extra fields.
        backend.answer("/driver/message/count", BackendRule.success("{\"count\":3}"));
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(main.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的运单消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"mtype\":\"m1\",\"title\":\"运单\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        backend.settle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void anotherVersionOffersTheDownload() {
        // The version block arrives inside the carLength dictionary answer. Its version differs
        // from the installed one and is_force is "0", so the update dialog keeps its cancel
        // button.
        backend.answer("/driver/system/content/mapToList/carLength.json", "{\"code\":\"10000\",\"category\":\"info\","
                + "\"results\":[],\"version\":{\"version\":\"9.9.9\",\"download\":\"https://api.freight.example/app/latest.apk\",\"is_force\":\"0\"}}");
        // The backend also answers the APK's path, so the download can finish.
        backend.answer("/app/latest.apk", "APK");
        MainActivity main = start();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateVersionDialog);
        assertEquals(View.VISIBLE, update.findViewById(R.id.cancel_btn).getVisibility());

        // Confirming replaces the update dialog with ApkDownloadDialog. waitFor polls until the
        // download ends in an install intent: ACTION_VIEW with the Android package MIME type.
        BackendRule.click(update.findViewById(R.id.force_commit_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ApkDownloadDialog);
        BackendRule.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
