/*
 * Drives StartActivity from a fresh launch through the privacy dialog and the stored answer, then
 * the chain of permission requests, then GuideActivity and MainActivity. Permission requests are
 * answered by feeding the activity the result intent the system would return, so a denial needs no
 * real dialog. In the first test, the second launch depends on the preference and SystemSp flag
 * written earlier in the same test.
 */
package com.ixtano.wuliu.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.ui.activity.GuideActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.StartActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launch (privacy terms, permission chain) and guide pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * This is the latest dialog shown in the process, assumed to be the privacy dialog; the cast
     * fails if some other kind of dialog was shown last.
     */
    private static AlertDialog privacyDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptingTermsLeadsThroughGuideToMainScreen() {
        // With all four permissions granted, no request is queued, so the first start after
        // accepting is the guide.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(privacyDialog().isShowing());
        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main thread, so the preference write and the next
        // start are done before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The default true comes back only if the key was never written, so reading false shows
        // the acceptance was stored.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getBoolean("showPrivicy", true));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        BackendRule.click(guide.findViewById(R.id.commit_btn));
        assertFalse(SystemSp.sharedInstance().isFirstLoad);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // Accepted once: the next launch goes straight on, without the terms.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTermsClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // No start at all: refusing finishes before any permission request or guide start.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void eachPermissionAnswerAsksTheNextEvenWhenDenied() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Request codes 3, 5 and 6 arrive in that order, each only after the previous one was
        // answered, and the guide still starts after the third denial.
        assertEquals(3, denyRequestedPermission(start));
        assertEquals(5, denyRequestedPermission(start));
        assertEquals(6, denyRequestedPermission(start));
        assertEquals(GuideActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Answers the pending permission request as the system does when the user denies it; returns its
     * request code.
     */
    private static int denyRequestedPermission(Activity activity) {
        // The request is also read off the plain started queue, so by the end of the chain that
        // queue holds only the guide's start.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The answer repeats the requested names, with one result slot per name.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        // -1 is PackageManager.PERMISSION_DENIED, so every name in the request reads as denied.
        Arrays.fill(answer.getIntArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"), -1);
        // The request code taken from the queued request routes this answer back to the activity's
        // permission callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        return request.requestCode;
    }
}
