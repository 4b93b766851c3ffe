/*
 * Drives the two ways into the points payment screen under Robolectric, with BackendRule answering
 * each path: a QR code decoded by CheckQRCodeActivity, and a phone search in UserTransferActivity.
 * In both, the intent the first screen starts is handed to a freshly built
 * TransferPaymentActivity, an amount is typed, and the body posted to the pay path is parsed and
 * compared. Each test logs in first and sets the next answer for a path before the click that
 * sends it. It then waits for the toast or the finish that the answer causes.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.TransferPaymentActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTransferActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying points to a scanned code; to a user found by phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferPaymentActivityTest {

    /**
     * Path of the payment request; both tests read the posted body from it.
     */
    private static final String PAY = "/driver/pay/scanPay";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void paysTheScannedCode() throws Exception {
        BackendRule.logIn(1);
        // The decoded payload carries type 1, yet type 2 is expected in the posted body after the
        // tab switch, so the sent type follows the chosen tab rather than the code.
        Activity scanner = Robolectric.buildActivity(CheckQRCodeActivity.class).setup().get();
        ((CheckQRCodeActivity) scanner).decode(qr("{\"memberId\":\"M9\",\"name\":\"李记汽修\",\"phone\":\"13900000009\","
                + "\"sources\":\"ROLE_SHOP\",\"type\":\"1\"}"));
        // Screens.next gives the intent the scanner started, checked to target the payment screen;
        // building the payment activity from it is what carries the scanned fields across.
        Intent intent = Screens.next(scanner, TransferPaymentActivity.class);
        Activity activity = Robolectric.buildActivity(TransferPaymentActivity.class, intent).setup().get();
        // The scanned name and phone appear behind their labels, which also shows the decode kept
        // the UTF-8 name intact.
        assertEquals("交易对象：李记汽修", Screens.text(activity, R.id.transfer_payment_shop_name));
        assertEquals("联系方式：13900000009", Screens.text(activity, R.id.transfer_payment_shop_phone));
        // A disabled first tab marks it as the current choice when the screen opens.
        assertFalse(activity.findViewById(R.id.user_delivery_order_tab1).isEnabled());

        // With no amount entered, commit only toasts a prompt to set the points.
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请设置转账积分", ShadowToast.getTextOfLatestToast());
        // Choosing the second tab re-enables the first; this choice is why type becomes 2 in the
        // body below.
        BackendRule.click(activity.findViewById(R.id.user_delivery_order_tab2));
        assertTrue(activity.findViewById(R.id.user_delivery_order_tab1).isEnabled());
        ((EditText) activity.findViewById(R.id.transfer_payment_price)).setText("50");
        // An error answer with code 20001 must show the server's own message and leave the screen
        // open.
        backend.answer(PAY, BackendRule.error("20001", "积分不足"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // The body holds every scanned field as decoded, with type replaced and the amount added
        // as the string count.
        JSONObject sent = JSON.parseObject(backend.request(PAY).getBody().readUtf8());
        assertEquals(JSON.parseObject("{\"memberId\":\"M9\",\"name\":\"李记汽修\",\"phone\":\"13900000009\","
                + "\"sources\":\"ROLE_SHOP\",\"type\":\"2\",\"count\":\"50\"}"), sent);
        BackendRule.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Success finishes the screen with RESULT_OK so the caller can react.
        backend.answer(PAY, BackendRule.success("{}"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        BackendRule.waitFor(activity::isFinishing);
        assertEquals("交易成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void paysAUserFoundByPhone() {
        BackendRule.logIn(1);
        // The phone is checked before any request: an empty field only toasts.
        Activity activity = Robolectric.buildActivity(UserTransferActivity.class).setup().get();
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请输入付款方手机号码", ShadowToast.getTextOfLatestToast());

        // An empty rows array is treated as no match.
        backend.answer("/driver/enterprise/search", BackendRule.success("{\"rows\":[]}"));
        ((EditText) activity.findViewById(R.id.user_transfer_edittext)).setText("13900000001");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // The search body holds only the typed phone.
        assertEquals("{\"phone\":\"13900000001\"}", backend.request("/driver/enterprise/search").getBody().readUtf8());
        BackendRule.waitFor(() -> "未搜索到该用户".equals(ShadowToast.getTextOfLatestToast()));

        // With one row, its memberId and contact name feed the payment screen, which is started
        // for a result.
        backend.answer("/driver/enterprise/search", BackendRule.success("{\"rows\":[{\"memberId\":\"M501\","
                + "\"contactName\":\"王经理\",\"contactPhone\":\"13900000001\"}]}"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        BackendRule.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        Activity payment = Robolectric.buildActivity(TransferPaymentActivity.class, pay.intent).setup().get();
        assertEquals("交易对象：王经理", Screens.text(payment, R.id.transfer_payment_shop_name));
        assertFalse(payment.findViewById(R.id.user_delivery_order_tab1).isEnabled());
        ((EditText) payment.findViewById(R.id.transfer_payment_price)).setText("20");
        BackendRule.click(payment.findViewById(R.id.commit_btn));
        JSONObject sent = JSON.parseObject(backend.request(PAY).getBody().readUtf8());
        assertEquals("M501", sent.getString("memberId"));
        // A user found by phone is paid with sources ROLE_OWNER, unlike the shop role carried by
        // the scanned code.
        assertEquals("ROLE_OWNER", sent.getString("sources"));
        BackendRule.waitFor(payment::isFinishing);

        // Handing the payment's result code back to the search screen makes it finish with
        // RESULT_OK too, so the whole chain closes on success.
        shadowOf(activity).receiveResult(pay.intent, shadowOf(payment).getResultCode(), null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Renders text as a 200 by 200 black-and-white QR bitmap for CheckQRCodeActivity.decode.
     */
    static Bitmap qr(String text) throws Exception {
        // QRCodeWriter encodes a Java string in ISO-8859-1 by default; mapping the UTF-8 bytes one
        // to one onto ISO-8859-1 characters puts the raw UTF-8 bytes into the code, so the Chinese
        // name survives a decoder that reads them back as UTF-8.
        BitMatrix matrix = new QRCodeWriter().encode(new String(text.getBytes("UTF-8"), "ISO-8859-1"), BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set modules become opaque black and the rest opaque white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return bitmap;
    }
}
