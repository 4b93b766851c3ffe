/*
 * Drives the app's start in Robolectric: it builds the launcher activity, accepts the first dialog
 * if one shows, follows each started activity through the guide until MainActivity is started,
 * then waits for the order hall to fill and prints the visible texts of each screen. Nothing is
 * asserted except that the chain reaches the main screen; the printed output is the result.
 */
package com.ixtano.wuliu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.ui.activity.GuideActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher in Robolectric, as a user would: it accepts the privacy terms,
 * allows what is asked, passes the guide pages and shows the main screen's order hall, printing each
 * screen. Run by stubs/start.sh against the backend stand-in (-Dapi.base=...); not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    static {
        // As on a device: Retrofit delivers its answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void launch() throws Exception {
        System.out.println("api.base = " + System.getProperty("api.base"));
        // Granted up front so no permission request holds the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs the activity through create, start and resume, so any first dialog has been
        // shown.
        Activity activity = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        print(activity);
        // Only the newest dialog is checked, and only if it is an AlertDialog still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("privacy terms shown: accepting");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the positive button posts to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Every start that is not MainActivity is built as a GuideActivity with that intent.
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            activity = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            print(activity);
            // The commit button moves on to the next page or screen.
            activity.findViewById(R.id.commit_btn).performClick();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // null means a screen started nothing, so the chain stopped short of MainActivity.
        if (next == null) {
            throw new AssertionError("the start did not lead to the main screen");
        }
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The order hall loads once the location service has answered (a fix or its failure).
        RecyclerView hall = activity.findViewById(R.id.find_delivery_list_listview2);
        // At most 60 rounds of 500 ms, about 30 s; the loop ends early once the list has a row,
        // and the screen is printed anyway if it never does.
        for (int i = 0; i < 60 && hall.getAdapter().getItemCount() == 0; i++) {
            BackendRule.idleFor(500);
        }
        print(activity);
    }

    /**
     * Prints the screen's texts, a line per list row.
     */
    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out, "");
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out, String indent) {
        // Hidden or off-screen views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed as well.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(indent).append(text).append(" | ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A RecyclerView's children are its laid-out rows, each printed on its own line.
            boolean rows = view instanceof RecyclerView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (rows) {
                    out.append("\n  row ").append(i).append(": ");
                }
                collect(group.getChildAt(i), out, "");
            }
        }
    }
}
