/*
 * Exercises MyCarsActivity against a stubbed car list: the row texts for each car's status, making
 * another car the default, and deleting after a confirmation dialog, with both a refused and an
 * accepted server answer. openMyCars and row are package-visible helpers that log in, answer the
 * list request and build the screen.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.user.MyCarsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCarsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Every car passes the plate and driving-photo checks with status 1, and roadStatus sets only
     * the road licence check. The two cars therefore differ just in isDefault, status and that one
     * check.
     */
    private static String car(String id, String carNo, int isDefault, int status, String roadStatus) {
        return "{\"id\":\"" + id + "\",\"carNo\":\"" + carNo + "\",\"carShape\":\"高栏\",\"isDefault\":" + isDefault
                + ",\"status\":" + status + ",\"createDt\":\"2024-04-28\",\"validateMap\":{\"carNo\":{\"status\":\"1\"},"
                + "\"drivingPhoto\":{\"status\":\"1\"},\"roadLicenseFile\":{\"status\":\"" + roadStatus + "\"}}}";
    }

    /**
     * The driver's vehicles screen with two cars, the first the default one.
     */
    static Activity openMyCars(BackendRule backend) {
        BackendRule.logIn(1);
        // The first car is the default with status 1. The second is not, with status 2 and road
        // licence status "0". The row texts asserted below follow from these values.
        backend.answer("/driver/driver/mycars", BackendRule.success("{\"rows\":[" + car("CAR01", "皖A12345", 1, 1, "1")
                + "," + car("CAR02", "皖A67890", 0, 2, "0") + "]}"));
        Activity activity = Robolectric.buildActivity(MyCarsActivity.class, new Intent()).setup().get();
        backend.settle();
        return activity;
    }

    static View row(Activity activity, int position) {
        // Returns the child view at that index among the rows the list has laid out, not an
        // adapter position.
        return ((RecyclerView) activity.findViewById(R.id.my_cars_list)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listSetDefaultDelete() {
        Activity activity = openMyCars(backend);
        assertEquals("皖A12345", text(row(activity, 0), R.id.tv_car_no));
        assertEquals("已认证", text(row(activity, 0), R.id.tv_car_status));
        assertEquals("皖A67890", text(row(activity, 1), R.id.tv_car_no));
        assertEquals("审核中", text(row(activity, 1), R.id.tv_car_status));
        assertEquals("允许司机接单", text(row(activity, 1), R.id.tv_recieve_able));

        // The default car's radio sends nothing; another car's makes it the default, and the
        // server's success carries no results.
        backend.answer("/driver/driver/setDefaultCar", BackendRule.success("null"));
        // Clicking the default car's radio must send nothing, which the count of one below proves.
        BackendRule.click(row(activity, 0).findViewById(R.id.radio));
        BackendRule.click(row(activity, 1).findViewById(R.id.radio));
        backend.settle();
        assertEquals(1, backend.requests("/driver/driver/setDefaultCar").size());
        // The body names only the newly chosen car's id.
        assertEquals("{\"id\":\"CAR02\"}", backend.request("/driver/driver/setDefaultCar").getBody().readUtf8());
        assertEquals("已设为默认车辆", ShadowToast.getTextOfLatestToast());
        // A second list request shows the screen reloads after the default changed.
        assertEquals(2, backend.requests("/driver/driver/mycars").size());

        // Delete asks first; a refusal of the server is told.
        backend.answer("/driver/driver/deleteMyCar", BackendRule.error("40000", "默认车辆不能删除"));
        BackendRule.click(row(activity, 1).findViewById(R.id.btn_delete));
        // The confirmation is the latest dialog, and its positive button sends the delete.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.settle();
        assertEquals("{\"id\":\"CAR02\"}", backend.request("/driver/driver/deleteMyCar").getBody().readUtf8());
        // A refusal shows the server's message as the toast.
        assertEquals("默认车辆不能删除", ShadowToast.getTextOfLatestToast());
        backend.answer("/driver/driver/deleteMyCar", BackendRule.EMPTY_SUCCESS);
        // The reload after a successful delete returns no rows, which makes the empty view
        // visible.
        backend.answer("/driver/driver/mycars", BackendRule.success("{\"rows\":[]}"));
        BackendRule.click(row(activity, 1).findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
