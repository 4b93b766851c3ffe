/*
 * Drives the waybill page against the rule's scripted backend. Each test queues an answer for the
 * detail endpoint, opens the page with an order id and lets pending responses settle. It then
 * reads views, started intents, dialogs and toasts. The body comes from detail() built on
 * WaybillListTest.waybill(), so both files derive the same texts from one id, such as the waybill
 * number "YD" plus the id. A second answer queued before an action is what the page reloads with
 * afterwards, which is how cancelling and a rejected receipt reach the screen. The upload test
 * follows the page into the sign screen and back.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.wuliu.activity.util.FileUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A waybill's page (BulletinOrderDetailActivity, opened with its id from the lists): its
 * details, calls and navigation, uploading the signed receipt (BulletinSignActivity),
 * cancelling it with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillDetailTest {

    /**
     * Used both to queue answers and to look up recorded requests; the page posts the order id to
     * it as JSON.
     */
    private static final String DETAIL = "/driver/bulletinOrder/orderDetail";

    /**
     * A fresh rule per test, so queued answers and recorded requests never carry over between
     * tests.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept beside the activity so a test can deliver a new intent to the same instance.
     */
    private ActivityController<BulletinOrderDetailActivity> controller;
    private BulletinOrderDetailActivity activity;

    /**
     * Wraps the order from WaybillListTest.waybill() in a success body with settlement, start
     * coordinates and the reOrder flag the sign screen later receives. extra is appended inside
     * the order after its own fields, so it must begin with a comma, as in the reject-remark case.
     * The nested distance of 472000 is shown on the page as "472km", that is divided by 1000.
     */
    static String detail(int status, String extra) {
        return BackendRule.success("{\"reOrder\":1,\"settlementStandard\":\"按卸货磅单重量结算\",\"startLatitude\":31.82,\"startLongitude\":117.23,"
                + "\"order\":" + WaybillListTest.waybill("B1", status, ",\"goodsName\":\"螺纹钢\",\"startAddress\":\"合肥市创新大道100号\","
                + "\"contactName\":\"王经理\",\"contactPhone\":\"13900000001\",\"receiveName\":\"收货部\",\"receivePhone\":\"13700000009\","
                + "\"driverName\":\"张建国\",\"driverPhone\":\"13800138000\",\"driverCarNo\":\"皖A12345\",\"distance\":{\"distance\":472000}"
                + extra) + "}");
    }

    @Before
    public void setUp() {
        Main.driver(backend);
    }

    /**
     * The page as a list row opens it.
     */
    private void open(String answer) {
        // Must be queued before setup(), because creating the page sends the detail request at
        // once.
        backend.answer(DETAIL, answer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulletinOrderDetailActivity.class);
        // The page reads its waybill id from the "orderId" extra, the same key the list row and
        // the sign screen put in their intents.
        intent.putExtra("orderId", "B1");
        // setup() runs create, start and resume, so the page is visible and its request sent when
        // this returns.
        controller = Robolectric.buildActivity(BulletinOrderDetailActivity.class, intent).setup();
        activity = controller.get();
        // Views are filled only once the response is handled, so every assertion after open()
        // depends on this settle.
        backend.settle();
    }

    /**
     * Reads a view's text by id from any screen; used for both the detail page and the sign
     * screen.
     */
    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWaybillWithCallsAndNavigation() {
        open(detail(1, ""));
        // The request body carries only the order id taken from the intent.
        assertEquals("{\"orderId\":\"B1\"}", backend.request(DETAIL).getBody().readUtf8());
        assertEquals("运单号：YDB1", text(activity, R.id.delivery_order_detail_orderno));
        // Goods name followed by the goods type from waybill() in brackets.
        assertEquals("螺纹钢(钢材)", text(activity, R.id.delivery_order_detail_goodtype));
        // The driver's phone keeps its first three and last four digits with four stars between.
        assertEquals("张建国(138****8000)", text(activity, R.id.delivery_order_driver));
        assertEquals("472km", text(activity, R.id.delivery_order_detail_density));
        // With status 1 the page shows the in-transit tip, offers the receipt upload and
        // cancelling, and hides the signed-receipt block.
        assertEquals("运输中", text(activity, R.id.delivery_order_tips_text));
        assertEquals("上传回单", text(activity, R.id.commit_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sign_container).getVisibility());

        BackendRule.click(activity.findViewById(R.id.bulletin_detail_call_btn1));
        // getNextStartedActivity removes the intent it returns, so each check reads the dial
        // started by the click just before it: the loading contact for the first button and the
        // receiver for the second.
        assertEquals("tel:13900000001", shadowOf(activity).getNextStartedActivity().getDataString());
        BackendRule.click(activity.findViewById(R.id.bulletin_detail_call_btn2));
        assertEquals("tel:13700000009", shadowOf(activity).getNextStartedActivity().getDataString());

        // Navigation to the loading address: no map app is installed here.
        BackendRule.click(activity.findViewById(R.id.bulletin_detail_contact_address));
        // The address opens a chooser; item 0 is the map app whose package is installed below, and
        // without it only a toast appears.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sheet).clickOnItem(0);
        assertEquals("没有安装高德地图", ShadowToast.getTextOfLatestToast());
        // With the map app installed, the route opens in it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager lets the page find the app on
        // the next tap.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        BackendRule.click(activity.findViewById(R.id.bulletin_detail_contact_address));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Only the scheme and route prefix are checked, not the query built from the stored
        // coordinates.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("androidamap://route?"));

        // A rejected receipt (shown again on a new intent, as the sign screen leaves it): the
        // reason, the picture and both upload buttons.
        backend.answer(DETAIL, detail(3, ",\"rejectRemark\":\"回单模糊\",\"receiptPath\":\"https://img.freight.example/r1.jpg\""));
        // The second detail answer was queued just before, so the reload caused by the new intent
        // reads status 3 with the reject remark and receipt path.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), BulletinOrderDetailActivity.class).putExtra("orderId", "B1"));
        backend.settle();
        // Two recorded detail requests show the page loads again on a new intent instead of
        // keeping its first data.
        assertEquals(2, backend.requests(DETAIL).size());
        // The tip is the reject remark followed by a request to upload again.
        assertEquals("回单模糊，请重新上传", text(activity, R.id.delivery_order_tips_text));
        assertEquals("回单模糊", text(activity, R.id.delivery_order_detail_rejectremark));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_resign1).getVisibility());
        // Tapping the signed-receipt picture opens the zoom screen with the receipt path as its
        // "path" extra.
        BackendRule.click(activity.findViewById(R.id.user_sign_img));
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("https://img.freight.example/r1.jpg", zoom.getStringExtra("path"));
    }

    @Test
    public void cancelWithReason() {
        open(detail(1, ""));
        // Cancel opens the cancel dialog; a reason checkbox and the typed text are filled before
        // confirming.
        BackendRule.click(activity.findViewById(R.id.cancel_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserCancelDeliveryOrderDialog);
        BackendRule.click(dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox4));
        ((EditText) dialog.findViewById(R.id.cancel_delivery_order_reason_edittext)).setText("车辆故障\"无法装货\"");
        // Queued before confirming so the reload after a successful cancel shows status -1.
        backend.answer(DETAIL, detail(-1, ",\"cancelRemark\":\"车辆故障\""));
        BackendRule.click(dialog.findViewById(R.id.ok_btn));
        backend.settle();
        // The remark holds the typed text only, with its quotes escaped inside the JSON body.
        assertEquals("{\"orderId\":\"B1\",\"remark\":\"车辆故障\\\"无法装货\\\"\"}",
                backend.request("/driver/bulletinOrder/orderCancel").getBody().readUtf8());
        assertEquals("取消运单成功!", ShadowToast.getTextOfLatestToast());
        // After the reload the tip reads cancelled and the cancel button is gone.
        assertEquals("已取消", text(activity, R.id.delivery_order_tips_text));
        assertEquals(View.GONE, activity.findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void uploadReceiptAndSign() throws Exception {
        open(detail(1, ""));
        // The upload button starts the sign screen; its intent carries the order id, reOrder from
        // the detail body and the whole order as a serializable extra.
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        Intent signIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinSignActivity.class.getName(), signIntent.getComponent().getClassName());
        assertEquals("B1", signIntent.getStringExtra("orderId"));
        assertEquals(1, signIntent.getIntExtra("reOrder", 0));
        assertEquals("YDB1", ((BulletinOrderEntity) signIntent.getSerializableExtra("order")).orderNo);

        // Built from the exact intent the page started, so the sign screen sees the same extras.
        BulletinSignActivity sign = Robolectric.buildActivity(BulletinSignActivity.class, signIntent).setup().get();
        assertEquals("运单号：YDB1", text(sign, R.id.bulletin_sign_order_no));
        // Submitting before a picture is chosen only toasts and sends nothing.
        BackendRule.click(sign.findViewById(R.id.commit_btn));
        assertEquals("请上传签收回单照片", ShadowToast.getTextOfLatestToast());

        // The photo of the receipt, cropped by the picker, is uploaded.
        BackendRule.click(sign.findViewById(R.id.bulletin_sign_receipt_image));
        // The pending picker intent is kept because the result must later be delivered against it.
        ShadowActivity.IntentForResult pick = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The sign screen takes the cropped image from this fixed path under FileUtil's data
        // folder when the picker returns, so the file must exist before the result is delivered;
        // its three bytes are never checked.
        File crop = new File(FileUtil.getDataPath() + "camera/imageCrop");
        FileUtil.createParentFolder(crop);
        try (FileOutputStream out = new FileOutputStream(crop)) {
            out.write(new byte[]{1, 2, 3});
        }
        backend.answer("/driver/system/upload/file", BackendRule.success("{\"id\":\"IMG1\",\"url\":\"https://img.freight.example/r1.jpg\"}"));
        // RESULT_OK with no data makes the screen upload the crop file, whose name becomes the
        // multipart filename.
        shadowOf(sign).receiveResult(pick.intent, Activity.RESULT_OK, null);
        backend.settle();
        assertTrue(backend.request("/driver/system/upload/file").getBody().readUtf8().contains("filename=\"imageCrop\""));

        backend.answer("/driver/bulletinOrder/acceptance", BackendRule.success("{}"));
        BackendRule.click(sign.findViewById(R.id.commit_btn));
        backend.settle();
        // receiptPath is the upload's id, not its url.
        assertEquals("{\"orderId\":\"B1\",\"receiptPath\":\"IMG1\"}", backend.request("/driver/bulletinOrder/acceptance").getBody().readUtf8());
        assertEquals("回单上传成功，等待审核", ShadowToast.getTextOfLatestToast());
        // On success the sign screen starts the detail page again with the same order id and
        // finishes, which is the new-intent reload the first test covers.
        Intent back = shadowOf(sign).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("B1", back.getStringExtra("orderId"));
        assertTrue(sign.isFinishing());
    }
}
