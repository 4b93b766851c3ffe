/*
 * Exercises UserBindBankCardActivity in add mode, where the card number comes from a photo
 * recognised through OrcActivity, and in edit mode, where an existing card arrives under the card
 * extra. The photo path crosses three screens. The bind screen starts OrcActivity for a result,
 * OrcActivity starts SelectImageActivity, and the selection result makes OrcActivity upload the
 * image and return the recognised number. Both tests then submit to the save path, whose data is
 * itself a JSON string with its own code and msg. They check what each kind of answer does to the
 * screen.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;
import com.ixtano.wuliu.activity.util.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Adding or editing a bank card, its number read from a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBindBankCardActivityTest {

    private static final String SAVE = "/driver/member/bank/save";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsACardReadFromAPhoto() throws Exception {
        BackendRule.logIn(1);
        // Camera permission is granted first so the camera button can start OrcActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(UserBindBankCardActivity.class).setup().get();

        BackendRule.click(activity.findViewById(R.id.btn_camera));
        ShadowActivity.IntentForResult orc = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 100 is what the recognition result comes back under.
        assertEquals(100, orc.requestCode);
        Activity orcActivity = Robolectric.buildActivity(OrcActivity.class, orc.intent).setup().get();
        Intent select = Screens.next(orcActivity, SelectImageActivity.class);
        // A small PNG is written at the crop path before the selection result arrives, so the
        // upload that follows has an image to send.
        File photo = new File(FileUtil.getDataPath() + "camera/imageCrop");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // ErrorCode 0 with CardNum is the recognition answer the number is taken from.
        backend.answer("/driver/system/upload/cardDiscern", BackendRule.success("{\"ErrorCode\":0,\"CardNum\":\"6222020000001234\"}"));
        shadowOf(orcActivity).receiveResult(select, Activity.RESULT_OK, new Intent());
        String upload = backend.request("/driver/system/upload/cardDiscern").getBody().readUtf8();
        // The multipart upload includes a pid part whose value is 2: the blank line ends that
        // part's headers and the value follows.
        assertTrue(upload.contains("name=\"pid\"") && upload.contains("\r\n\r\n2\r\n"));
        BackendRule.waitFor(orcActivity::isFinishing);
        // OrcActivity's own result intent is passed back, which is how the number reaches the bind
        // screen.
        shadowOf(activity).receiveResult(orc.intent, Activity.RESULT_OK, shadowOf(orcActivity).getResultIntent());
        assertEquals("6222020000001234", Screens.text(activity, R.id.user_bind_bank_number));

        // every field is asked for
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // Checks run in field order: the owner name is asked for first, and once name and ID card
        // are filled, the reserved phone is next.
        assertEquals("请填写开户人姓名", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.user_bind_bank_owner, "张建国");
        fill(activity, R.id.user_bind_id_card, "11010519491231002X");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请填写银行预留手机号", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.user_bind_phone, "13800138000");

        // The data is a JSON-encoded string; inner code 0000 counts as success and finishes the
        // screen.
        backend.answer(SAVE, BackendRule.success("\"{\\\"code\\\":\\\"0000\\\",\\\"msg\\\":\\\"绑定成功\\\"}\""));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        JSONObject sent = JSON.parseObject(backend.request(SAVE).getBody().readUtf8());
        // An add sends no id, only number, holder, ID card and phone.
        assertEquals(JSON.parseObject("{\"cardNo\":\"6222020000001234\",\"cardName\":\"张建国\","
                + "\"idCard\":\"11010519491231002X\",\"phone\":\"13800138000\"}"), sent);
        BackendRule.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editsACardAndShowsWhyItIsRefused() {
        BackendRule.logIn(1);
        UserBankCardEntity card = new UserBankCardEntity();
        card.id = "BK01";
        card.cardNo = "6222020000001234";
        card.bankName = "中国工商银行";
        card.cardName = "张建国";
        card.idCard = "11010519491231002X";
        card.phone = "13800138000";
        Activity activity = Robolectric.buildActivity(UserBindBankCardActivity.class,
                new Intent().putExtra("card", card)).setup().get();
        // A card extra switches the title to edit mode and prefills the fields, bank name
        // included.
        assertEquals("修改银行卡", Screens.text(activity, R.id.tv_title));
        assertEquals("中国工商银行", Screens.text(activity, R.id.user_bind_bank_name));
        fill(activity, R.id.user_bind_phone, "13900000000");

        // The outer answer succeeds, but with inner code ERROR the inner msg is toasted.
        backend.answer(SAVE, BackendRule.success("\"{\\\"code\\\":\\\"ERROR\\\",\\\"msg\\\":\\\"银行卡信息不一致\\\"}\""));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        RecordedRequest request = backend.request(SAVE);
        JSONObject sent = JSON.parseObject(request.getBody().readUtf8());
        // Edits also send the existing card's id, together with the changed phone.
        assertEquals("BK01", sent.getString("id"));
        assertEquals("13900000000", sent.getString("phone"));
        BackendRule.waitFor(() -> "银行卡信息不一致".equals(ShadowToast.getTextOfLatestToast()));

        // An outer error shows a fixed failure toast instead of the server message, and the screen
        // stays open.
        backend.answer(SAVE, BackendRule.error("20001", "系统繁忙"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        BackendRule.waitFor(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Types text into the EditText with the given id.
     */
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
