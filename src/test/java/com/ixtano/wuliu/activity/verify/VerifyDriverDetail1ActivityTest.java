/*
 * Drives the driver-identity verification screen against a mocked backend, from the main screen
 * finding a refused verification through to a resubmission. The main activity is built first, and
 * its next started intent is reused to build the verification activity, so that screen is tested
 * with exactly the extras the main screen passes. The per-field review states in the record decide
 * which labels each tile shows and which inputs stay locked. Only the replaced photo is expected
 * in the resubmitted body.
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
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyDriverDetail1ActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A refused record: the top-level status is -1 and each field carries its own review status.
     * The assertions below show -1 as "审核未通过", 0 as "审核中" and 1 as a hidden label, and they show
     * the remark prefixed with "审核意见：".
     */
    private static final String REJECTED = "{\"id\":\"DR9\",\"name\":\"李四\",\"status\":-1,\"remark\":\"头像不清晰\","
            + "\"avatarFile\":\"https://img.example/a.jpg\",\"posidCardFile\":\"https://img.example/b.jpg\","
            + "\"driverPhoto\":\"https://img.example/c.jpg\",\"validate\":{\"name\":{\"status\":\"1\"},"
            + "\"avatarFile\":{\"status\":\"-1\"},\"posidCardFile\":{\"status\":\"1\"},\"driverPhoto\":{\"status\":\"0\"}}}";

    /**
     * Reads the text of the view with this id; if the view is not a TextView, the cast throws.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resubmitRejected() throws Exception {
        // The main screen finds the verification refused and opens it for review.
        backend.answer("/driver/driver/info", BackendRule.success(REJECTED));
        // The main screen also asks for the order list on start, so it is answered here with an
        // empty page.
        backend.answer("/driver/bulletinOrder/list", BackendRule.success("{\"rows\":[]}"));
        BackendRule.logIn(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Only after the queued replies are delivered has the main screen started the verification
        // screen.
        backend.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VerifyDriverDetail1Activity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps whatever the main screen passed along;
        // withoutRecordFetchesIt covers the empty-intent case.
        Activity activity = Robolectric.buildActivity(VerifyDriverDetail1Activity.class, next).setup().get();

        assertEquals("审核意见：头像不清晰", text(activity, R.id.tv_remark));
        // The avatar's status of -1 gives this label.
        assertEquals("审核未通过", text(activity, R.id.verify_driver_icon_failed_text));
        // posidCardFile has status 1, so its label is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.verify_driver_detail_card1_failed_text).getVisibility());
        // driverPhoto has status 0, so it shows as under review.
        assertEquals("审核中", text(activity, R.id.verify_driver_detail_card3_failed_text));
        assertEquals("李四", text(activity, R.id.verify_driver_detail_name));
        // Before anything is replaced, the name is locked and commit is disabled.
        assertFalse(activity.findViewById(R.id.verify_driver_detail_name).isEnabled());
        assertFalse(activity.findViewById(R.id.commit_btn).isEnabled());

        backend.answer("/driver/system/upload/file", BackendRule.success("{\"id\":\"AV2\",\"url\":\"https://img.example/av2.jpg\"}"));
        // pick returns the code used for the chosen tile, which is 100 for the avatar; the upload
        // reply is set beforehand because the upload follows the pick.
        assertEquals(100, Pictures.pick(activity, activity.findViewById(R.id.verify_driver_detail_icon)));
        backend.settle();
        // Replacing the refused avatar is what enables commit.
        assertTrue(activity.findViewById(R.id.commit_btn).isEnabled());

        // A refusal of the server is told; a second try goes through.
        backend.answer("/driver/driver/authDriver", BackendRule.error("40000", "资料审核中，请勿重复提交"));
        // The first commit is refused with code 40000; its message is toasted as sent, and the
        // screen stays open.
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        backend.settle();
        assertEquals("资料审核中，请勿重复提交", ShadowToast.getTextOfLatestToast());
        backend.answer("/driver/driver/authDriver", BackendRule.success("{\"dBankCardNum\":1}"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        backend.settle();
        // get(1) is the second, accepted submission. It carries the record's id, the new avatar id
        // AV2 and the unchanged name, and it leaves out the ID photo, which was not replaced.
        JSONObject sent = JSON.parseObject(backend.requests("/driver/driver/authDriver").get(1).getBody().readUtf8());
        assertEquals("DR9", sent.getString("id"));
        assertEquals("AV2", sent.getString("avatarFile"));
        assertEquals("李四", sent.getString("name"));
        assertNull(sent.get("posidCardFile"));

        // With a bank card on record, the rules dialog closes the screen.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the work posted after the button press lets the dialog's action complete.
        BackendRule.idleFor(0);
        // Because dBankCardNum is 1, no bank-card screen follows; the screen returns RESULT_OK and
        // finishes instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutRecordFetchesIt() {
        // Opened without the record (the profile tab before the driver's data came), it asks for it.
        backend.answer("/driver/driver/info", BackendRule.success(REJECTED));
        BackendRule.logIn(-1);
        // With an empty intent the screen has no record, so it requests /driver/driver/info
        // itself; the checks come after that reply is settled.
        Activity activity = Robolectric.buildActivity(VerifyDriverDetail1Activity.class, new Intent()).setup().get();
        backend.settle();
        assertEquals("李四", text(activity, R.id.verify_driver_detail_name));
        assertEquals("审核未通过", text(activity, R.id.verify_driver_icon_failed_text));
    }
}
