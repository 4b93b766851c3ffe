/*
 * Tests the first full driver verification screen, which gathers an avatar, four document photos,
 * the name, the ID number and the plate, and posts them together to /driver/driver/auth. Each test
 * goes through start, which logs in and fixes the located province before building the activity.
 * The avatar goes to the general file endpoint and document photos go to the auth-file endpoint.
 * Uploading the ID card or the vehicle licence also triggers a recognition request, whose answer
 * fills the name, the ID number or the plate. Commit checks the fields in a fixed order and toasts
 * only the first one missing.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocating.class)
public class VerifyDriverDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static final String AUTH_FILE = "/driver/system/upload/auth/file";

    /**
     * The province must be set before the build, since plateProvince reads the preset prefix right
     * after start returns.
     */
    private Activity start(String province) {
        BackendRule.logIn(-2);
        ShadowLocating.province = province;
        return Robolectric.buildActivity(VerifyDriverDetailActivity.class, new Intent()).setup().get();
    }

    /**
     * Answers the coming auth upload with the given id, picks a picture, checks the code pick
     * returns for that tile, and settles so the id is held before the next step.
     */
    private void upload(Activity activity, int tile, String id, int code) throws Exception {
        backend.answer(AUTH_FILE, BackendRule.success("{\"id\":\"" + id + "\",\"url\":\"https://img.example/auth/" + id + ".jpg\"}"));
        assertEquals(code, Pictures.pick(activity, activity.findViewById(tile)));
        backend.settle();
    }

    @Test
    public void firstVerification() throws Exception {
        // Every reply of the flow is registered up front, including the recognition replies, whose
        // paths hold the uploaded photo's name.
        backend.answer("/driver/system/upload/file", BackendRule.success("{\"id\":\"AV1\",\"url\":\"https://img.example/av1.jpg\"}"));
        backend.answer("/driver/system/upload/cardDiscernUrl/1/%2FID1.jpg/.do",
                BackendRule.success("{\"ErrorCode\":0,\"Name\":\"李四\",\"IDNum\":\"340101199001011234\"}"));
        backend.answer("/driver/system/upload/cardDiscernUrl/3/%2FVL1.jpg/.do",
                BackendRule.success("{\"ErrorCode\":0,\"PlateNo\":\"苏E54321\"}"));
        backend.answer("/driver/driver/auth", BackendRule.success("{\"dBankCardNum\":0}"));
        Activity activity = start("安徽省");

        assertEquals(100, Pictures.pick(activity, activity.findViewById(R.id.verify_driver_detail_icon)));
        // The avatar request is already recorded right after the pick, before settle. It carries
        // the logged-in key in the api-key header, and its multipart body holds a description part
        // and a file part named "imageCrop".
        RecordedRequest avatar = backend.request("/driver/system/upload/file");
        assertEquals("key-1", avatar.getHeader("api-key"));
        String body = avatar.getBody().readUtf8();
        assertTrue(body.contains("图片描述"));
        assertTrue(body.contains("name=\"file\"; filename=\"imageCrop\""));
        backend.settle();
        // Each document tile has its own pick code: 600 for the ID card, 200 for the driving
        // licence, 300 for the vehicle licence and 400 for the road permit.
        upload(activity, R.id.verify_user_detail_card1_image, "ID1", 600);
        assertEquals("key-1", backend.request(AUTH_FILE).getHeader("api-key"));
        upload(activity, R.id.verify_user_detail_card3_image, "DL1", 200);
        upload(activity, R.id.verify_user_detail_card4_image, "VL1", 300);
        upload(activity, R.id.verify_user_detail_card5_image, "RP1", 400);
        // The OCR answers filled the name and the plate.
        assertEquals("李四", ((TextView) activity.findViewById(R.id.verify_driver_detail_name)).getText().toString());
        assertEquals("苏", ((TextView) activity.findViewById(R.id.verify_driver_detail_carno_type)).getText().toString());
        assertEquals("E54321", ((TextView) activity.findViewById(R.id.verify_driver_detail_car_id)).getText().toString());

        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // The submission is recorded right after the click. It joins the five photo ids with the
        // recognized name and ID number and the rejoined plate.
        JSONObject sent = JSON.parseObject(backend.request("/driver/driver/auth").getBody().readUtf8());
        assertEquals("AV1", sent.getString("avatarFile"));
        assertEquals("ID1", sent.getString("posidCardFile"));
        assertEquals("DL1", sent.getString("driverPhoto"));
        assertEquals("VL1", sent.getString("drivingPhoto"));
        assertEquals("RP1", sent.getString("roadLicenseFile"));
        assertEquals("苏E54321", sent.getString("carNo"));
        assertEquals("李四", sent.getString("name"));
        assertEquals("340101199001011234", sent.getString("idCard"));
        // Settling delivers the dBankCardNum 0 reply, which brings up the rules dialog.
        backend.settle();

        // The rules dialog, then the bank-card step for a driver without a card.
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.idleFor(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserBindBankCardActivity.class.getName(), next.getComponent().getClassName());
        // The bank-card screen receives the verified name, which is also stored in UserSp as
        // RealName; this screen returns RESULT_OK and finishes.
        assertEquals("李四", next.getStringExtra("name"));
        assertEquals("李四", UserSp.sharedInstance().RealName);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plateProvince() {
        // The located province presets the plate prefix; the prefix dialog changes it.
        Activity activity = start("新疆维吾尔自治区");
        TextView prefix = activity.findViewById(R.id.verify_driver_detail_carno_type);
        // The located province gives "新" as the preset prefix.
        assertEquals("新", prefix.getText().toString());

        BackendRule.click(prefix);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cells = dialog.findViewById(R.id.select_carno_type_listview);
        // The sixth cell of the prefix list sets "京" and dismisses the dialog.
        BackendRule.click(cells.getChildAt(5).findViewById(R.id.rellay_item));
        assertEquals("京", prefix.getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void missingItems() throws Exception {
        // Only the first missing item is told, and nothing is sent.
        backend.answer("/driver/system/upload/file", BackendRule.success("{\"id\":\"AV1\",\"url\":\"https://img.example/av1.jpg\"}"));
        Activity activity = start("安徽省");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // An empty form fails on the avatar first.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        // This upload is answered by the reply set at the top, and its pick code is not checked
        // here.
        Pictures.pick(activity, activity.findViewById(R.id.verify_driver_detail_icon));
        backend.settle();
        // A card the OCR cannot read leaves the form as it is.
        backend.answer("/driver/system/upload/cardDiscernUrl/1/%2FID1.jpg/.do", BackendRule.success("{\"ErrorCode\":-1}"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.verify_driver_detail_name)).setText("李四");
        ((TextView) activity.findViewById(R.id.verify_driver_detail_carno_type)).setText("皖");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // With the name and prefix filled, the plate number is the next check.
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.verify_driver_detail_car_id)).setText("A12345");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // After the text fields come the photos, in order: ID card, driving licence, vehicle
        // licence, road permit.
        assertEquals("请上传身份证人像面照片", ShadowToast.getTextOfLatestToast());
        upload(activity, R.id.verify_user_detail_card1_image, "ID1", 600);
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请上传驾驶证人像面照片", ShadowToast.getTextOfLatestToast());
        upload(activity, R.id.verify_user_detail_card3_image, "DL1", 200);
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请上传行使证人像面照片", ShadowToast.getTextOfLatestToast());
        upload(activity, R.id.verify_user_detail_card4_image, "VL1", 300);
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请上传道路运输证照片", ShadowToast.getTextOfLatestToast());
        // No submission reached the server while any item was missing.
        assertTrue(backend.requests("/driver/driver/auth").isEmpty());
    }
}
