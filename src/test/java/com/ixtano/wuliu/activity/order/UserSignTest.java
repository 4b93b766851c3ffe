/*
 * Goes through confirming delivery from an order in transit. The order's receipt button starts the
 * sign screen for result with request code 200. Commit checks the agreement box, then the
 * signature, then the bank card, in that order. Each receipt photo is uploaded as soon as it is
 * picked. On commit the signature is uploaded first, and the acceptance request then carries the
 * card id, the signature's upload id, the rating and the receipt ids in the order they were
 * picked. A RESULT_OK back on the order opens the next-steps tips and reloads the detail.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailTipsActivity;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.ui.activity.UserSignActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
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

/**
 * Confirm delivery: the receiver's signature, receipt photos, the rating and the payee's bank
 * card, from an order in transit (OrderDetailActivity's 确认送达).
 */
@RunWith(RobolectricTestRunner.class)
public class UserSignTest {

    /**
     * Receipt photos and the signature all go through this endpoint; requests are read by index in
     * order.
     */
    private static final String UPLOAD = "/driver/system/upload/file";
    /**
     * The final confirm; it is sent only after the signature upload succeeds.
     */
    private static final String ACCEPTANCE = "/driver/order/acceptance";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmDeliveryWithSignatureReceiptsAndBankCard() throws Exception {
        BackendRule.logIn(1);
        // Location permission is granted so the order screen can log the location after
        // confirming.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Status 4 is the in-transit state, which shows the receipt button.
        backend.answer("/driver/order/detail", OrderTests.detail("L3004", 4, 170));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "L3004")).setup().get();
        backend.settle();
        BackendRule.click(detail.findViewById(R.id.order_receipt_btn));
        ShadowActivity.IntentForResult signIntent = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(200, signIntent.requestCode);
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class, signIntent.intent).setup().get();

        View commit = sign.findViewById(R.id.commit_btn);
        BackendRule.click(commit);
        // Each commit fails on the first check not yet met: the agreement box first, then the
        // signature, then the bank card.
        assertEquals("请确认货物已送达", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        BackendRule.click(commit);
        assertEquals("请确认货物送达签名", ShadowToast.getTextOfLatestToast());
        signOnPad(sign.findViewById(R.id.signature_pad));
        BackendRule.click(commit);
        assertEquals("请设置收款银行卡", ShadowToast.getTextOfLatestToast());

        // The payee's bank card, picked from the card list.
        BackendRule.click(sign.findViewById(R.id.rl_bank_card));
        ShadowActivity.IntentForResult cards = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(UserBankCardListActivity.class.getName(), cards.intent.getComponent().getClassName());
        // The card list is opened with type 1, and the card chosen there comes back in the
        // bankcard extra.
        assertEquals(1, cards.intent.getIntExtra("type", 0));
        UserBankCardEntity card = new UserBankCardEntity();
        card.id = "BC1";
        card.cardNo = "6222020000001234";
        card.cardName = "张建国";
        shadowOf(sign).receiveResult(cards.intent, Activity.RESULT_OK, new Intent().putExtra("bankcard", card));
        assertEquals("开户人：张建国", ((TextView) sign.findViewById(R.id.tv_card_name)).getText().toString());

        // Two receipt photos: the first picker answers with the picture's path, the second leaves
        // it at the crop path.
        File photo = file(FileUtil.getDataPath() + "camera/imageCapture");
        backend.answer(UPLOAD, BackendRule.success("{\"id\":\"IMG1\",\"url\":\"https://img.example/1.jpg\"}"));
        BackendRule.click(sign.findViewById(R.id.user_sign_card1_btn));
        ShadowActivity.IntentForResult pick = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(sign).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("url", photo.getPath()));
        // The upload is sent straight from the result, before the backend is settled.
        assertTrue(backend.request(UPLOAD).getBody().readUtf8().contains("name=\"file\"; filename=\"imageCapture\""));
        backend.settle();
        backend.answer(UPLOAD, BackendRule.success("{\"id\":\"IMG2\",\"url\":\"https://img.example/2.jpg\"}"));
        // Adding a card reveals the second photo slot.
        BackendRule.click(sign.findViewById(R.id.add_user_sign_card_btn));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.user_sign_card2_image_rellay).getVisibility());
        // The second picker answers with no data, so the screen reads the crop file. It is written
        // beforehand so the upload has bytes to send.
        file(FileUtil.getDataPath() + "camera/imageCrop");
        BackendRule.click(sign.findViewById(R.id.user_sign_card2_btn));
        shadowOf(sign).receiveResult(shadowOf(sign).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        BackendRule.waitFor(() -> backend.requests(UPLOAD).size() == 2);
        backend.settle();

        ((RatingBar) sign.findViewById(R.id.user_sign_review_driver_rating)).setRating(4);
        backend.answer(UPLOAD, BackendRule.success("{\"id\":\"SIGN1\",\"url\":\"https://img.example/s.png\"}"));
        BackendRule.click(commit);
        // The signature's upload id goes into signPath, and the receipt ids keep their pick order.
        assertEquals("{\"orderId\":\"L3004\",\"bankCard\":\"BC1\",\"signPath\":\"SIGN1\",\"eval_driver\":4.0,"
                + "\"receiptPaths\":[\"IMG1\",\"IMG2\"]}", backend.request(ACCEPTANCE).getBody().readUtf8());
        // The third upload is the signature image; the two before it were the receipts.
        assertTrue(backend.requests(UPLOAD).get(2).getBody().readUtf8().contains("filename=\"userSignImage\""));
        BackendRule.waitFor(sign::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());

        // Back on the order: it reloads, the next steps are shown and the location is logged.
        shadowOf(detail).receiveResult(signIntent.intent, Activity.RESULT_OK, null);
        Intent tips = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals(3, tips.getIntExtra("type", 0));
        backend.request("/driver/order/log/create");
        // The reload makes the detail request a second time.
        BackendRule.waitFor(() -> backend.requests("/driver/order/detail").size() == 2);
    }

    @Test
    public void signErrors() throws Exception {
        BackendRule.logIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSignActivity.class);
        // An empty order entity is enough to start the screen, so only the commit steps are
        // tested.
        intent.putExtra("order", new com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity());
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class, intent).setup().get();
        ((CheckBox) sign.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        signOnPad(sign.findViewById(R.id.signature_pad));
        // Only the card id is set; the other checks are already met above.
        UserBankCardEntity card = new UserBankCardEntity();
        card.id = "BC1";
        BackendRule.click(sign.findViewById(R.id.rl_bank_card));
        shadowOf(sign).receiveResult(shadowOf(sign).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bankcard", card));

        // The signature's upload fails: nothing is signed.
        backend.answer(UPLOAD, BackendRule.error("50000", "上传失败"));
        BackendRule.click(sign.findViewById(R.id.commit_btn));
        // A failed signature upload shows a general request-error toast, not the server message.
        BackendRule.waitFor(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));

        backend.answer(UPLOAD, BackendRule.success("{\"id\":\"SIGN1\"}"));
        // The upload now succeeds, but the acceptance returns a business error whose message is
        // shown.
        backend.answer(ACCEPTANCE, BackendRule.error("30002", "订单状态已变更"));
        BackendRule.click(sign.findViewById(R.id.commit_btn));
        BackendRule.waitFor(() -> "订单状态已变更".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sign.isFinishing());
        // Only the second commit reached acceptance, so a failed signature upload stops the
        // confirm.
        assertTrue(backend.requests(ACCEPTANCE).size() == 1);
    }

    /**
     * A stroke across the pad.
     */
    private static void signOnPad(View pad) {
        // Down, move and up at three points over 100 ms, so the pad records a stroke and counts as
        // signed.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 140, 90, 0));
    }

    /**
     * Creates the parent folders and writes three bytes, so the screen finds a file that is not
     * empty at a fixed path.
     */
    private static File file(String path) throws Exception {
        File file = new File(path);
        FileUtil.createParentFolder(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
