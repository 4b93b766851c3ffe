/*
 * Tests the vehicle verification screen when adding a new car and when editing an existing one,
 * both reached from the my-vehicles list that MyCarsActivityTest opens. ShadowLocating supplies
 * the province that presets the plate prefix. Photos are uploaded through upload, and a
 * vehicle-licence photo also triggers a recognition request whose answer rewrites the plate.
 * Commit posts to /driver/driver/authCar; for a new car, the rules dialog and then the bank-card
 * screen follow.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocating.class)
public class VerifyDriverDetail2ActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The one upload path used for every document photo on this screen.
     */
    private static final String AUTH_FILE = "/driver/system/upload/auth/file";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Answers the coming upload with the given id, picks a picture for the tile, checks the code
     * pick returns, then settles so the screen holds the uploaded id before the next step.
     */
    private void upload(Activity activity, int tile, String id, int code) throws Exception {
        backend.answer(AUTH_FILE, BackendRule.success("{\"id\":\"" + id + "\",\"url\":\"https://img.example/auth/" + id + ".jpg\"}"));
        assertEquals(code, Pictures.pick(activity, activity.findViewById(tile)));
        backend.settle();
    }

    /**
     * Presses the positive button of the newest dialog, which is the rules dialog shown after a
     * successful commit, then runs the posted work that follows.
     */
    private void confirmRules() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.idleFor(0);
    }

    @Test
    public void addCar() throws Exception {
        // Set before the screen is built, because the prefix is checked right after setup and
        // reads "浙" for this province.
        ShadowLocating.province = "浙江省";
        Activity cars = MyCarsActivityTest.openMyCars(backend);
        BackendRule.click(cars.findViewById(R.id.btn_add));
        Intent next = shadowOf(cars).getNextStartedActivity();
        // No driverCar extra, so the screen opens for a new car.
        assertNull(next.getSerializableExtra("driverCar"));
        Activity activity = Robolectric.buildActivity(VerifyDriverDetail2Activity.class, next).setup().get();
        assertEquals("浙", text(activity, R.id.verify_driver_detail_carno_type));

        // Typing enables the commit; both photos are asked for first.
        ((TextView) activity.findViewById(R.id.verify_driver_detail_car_id)).setText("b22222");
        assertTrue(activity.findViewById(R.id.commit_btn).isEnabled());
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("行使证人像面照片", ShadowToast.getTextOfLatestToast());

        // Registered before the upload because the recognition path holds the uploaded photo's
        // name. Its answer "浙B11111" keeps the prefix "浙" and puts "B11111" in place of the typed
        // "b22222".
        backend.answer("/driver/system/upload/cardDiscernUrl/3/%2FVL7.jpg/.do", BackendRule.success("{\"ErrorCode\":0,\"PlateNo\":\"浙B11111\"}"));
        upload(activity, R.id.verify_user_detail_card4_image, "VL7", 300);
        assertEquals("B11111", text(activity, R.id.verify_driver_detail_car_id));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("道路运输证照片", ShadowToast.getTextOfLatestToast());
        upload(activity, R.id.verify_user_detail_card5_image, "RP7", 400);

        backend.answer("/driver/driver/authCar", BackendRule.success("{\"dBankCardNum\":0}"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        backend.settle();
        // For a new car, the body holds only the plate, rejoined as prefix plus number, and the
        // two photo ids, with no car id.
        assertEquals("{\"carNo\":\"浙B11111\",\"drivingPhoto\":\"VL7\",\"roadLicenseFile\":\"RP7\"}",
                backend.request("/driver/driver/authCar").getBody().readUtf8());
        confirmRules();
        // With dBankCardNum 0, confirming the rules sends the driver to bind a card, and this
        // screen finishes.
        assertEquals(UserBindBankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editCar() throws Exception {
        // A row of my vehicles opens it with the car: its road permit is under review.
        Activity cars = MyCarsActivityTest.openMyCars(backend);
        // Row 1 is the list's second car, which has id CAR02.
        BackendRule.click(MyCarsActivityTest.row(cars, 1));
        Activity activity = Robolectric.buildActivity(VerifyDriverDetail2Activity.class,
                shadowOf(cars).getNextStartedActivity()).setup().get();
        assertEquals("皖", text(activity, R.id.verify_driver_detail_carno_type));
        assertEquals("A67890", text(activity, R.id.verify_driver_detail_car_id));
        // The road permit is under review, so its tile and the plate field are locked.
        assertEquals("审核中", text(activity, R.id.verify_driver_detail_card5_failed_text));
        assertFalse(activity.findViewById(R.id.verify_user_detail_card5_image).isEnabled());
        assertFalse(activity.findViewById(R.id.verify_driver_detail_car_id).isEnabled());

        // Edit unlocks everything; a new road permit is sent with the car's id.
        BackendRule.click(activity.findViewById(R.id.btn_edit));
        // Edit relabels the reviewed tile "重新上传" and enables it.
        assertEquals("重新上传", text(activity, R.id.verify_driver_detail_card5_failed_text));
        assertTrue(activity.findViewById(R.id.verify_user_detail_card5_image).isEnabled());
        upload(activity, R.id.verify_user_detail_card5_image, "RP8", 400);
        // The server refuses the plate; its message is toasted as sent.
        backend.answer("/driver/driver/authCar", BackendRule.error("40000", "车牌号已被其他司机认证"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        backend.settle();
        assertEquals("车牌号已被其他司机认证", ShadowToast.getTextOfLatestToast());
        // The refused request still shows what was sent: the car's id, the new permit RP8 and the
        // full plate, without drivingPhoto because that photo was not replaced.
        JSONObject sent = JSON.parseObject(backend.request("/driver/driver/authCar").getBody().readUtf8());
        assertEquals("CAR02", sent.getString("id"));
        assertEquals("RP8", sent.getString("roadLicenseFile"));
        assertEquals("皖A67890", sent.getString("carNo"));
        assertNull(sent.get("drivingPhoto"));
    }
}
