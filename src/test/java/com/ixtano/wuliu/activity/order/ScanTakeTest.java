/*
 * Drives the scan-to-take flow in Robolectric against the stubbed backend held by the BackendRule
 * field. Each test builds a real QR picture with zxing and hands it straight to the scanner's
 * decode step. It then follows the intent the scanner starts into the next screen and asserts what
 * is sent to the backend. When the scanner is opened with type 1, a demand payload leads to
 * DemandDetailActivity. Without a type it leads to BulletinConfirmActivity, and text that is not a
 * demand payload leads to QrFailedActivity.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinConfirmActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.QrFailedActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Taking a demand by scanning the shipper's QR code (CheckQRCodeActivity, its decode step
 * handed a picture made with zxing), then DemandDetailActivity (type 1) or BulletinConfirmActivity;
 * a scan-taken order starts the national platform's location reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTakeTest {

    /**
     * Shared by both taking paths, so the detail screen and the confirm screen post to the same
     * endpoint and requests are counted per path.
     */
    private static final String CONFIRM = "/driver/bulletinOrder/confirm";

    /**
     * Backend stub for each test: answer registers a reply, settle lets queued calls finish and
     * request/requests read back what was sent.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before every test, so each one starts from the driver state that Main.driver sets up on
     * this backend.
     */
    @Before
    public void setUp() {
        Main.driver(backend);
    }

    /**
     * Encodes the text into a 240 by 240 module matrix, then paints it pixel by pixel. A set bit
     * becomes black and a clear bit white, so the decoder sees a plain two-colour code at the same
     * size the matrix was made.
     */
    static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * The scanner opened with the intent given, shown the picture; returns the screen it opens.
     */
    private Intent scan(Intent intent, String text) throws Exception {
        // setup takes the scanner through its create, start and resume steps before the picture is
        // fed, because decode may depend on state prepared there.
        CheckQRCodeActivity scanner = Robolectric.buildActivity(CheckQRCodeActivity.class, intent).setup().get();
        scanner.decode(qrCode(text));
        // A successful or failed decode must close the scanner. The screen it starts is only read
        // back after that.
        assertTrue(scanner.isFinishing());
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void scanOnMainScreenTakesScanOnlyDemand() throws Exception {
        MainActivity main = Main.start(backend);
        // The scan tab on the main screen opens the scanner with type 1, which selects the
        // demand-detail branch below.
        BackendRule.click(main.findViewById(R.id.main_tab_scan));
        Intent scannerIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, scannerIntent.getIntExtra("type", 0));

        // The payload is a JSON object whose demandId becomes the orderId extra, and the type is
        // passed through unchanged.
        Intent detailIntent = scan(scannerIntent, "{\"demandId\":\"D1\"}");
        assertEquals(DemandDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("D1", detailIntent.getStringExtra("orderId"));
        assertEquals(1, detailIntent.getIntExtra("type", 0));

        // A scan-only demand can be taken from the scan; the order is added by scan (0).
        backend.answer("/driver/bulletinOrder/demandDetail", DemandDetailTest.demand("\"canConfirm\":1,\"scanOnly\":1"))
                .answer("/driver/driver/mycars", BackendRule.success("{\"rows\":[{\"id\":\"CAR1\",\"carNo\":\"皖A12345\"}]}"))
                .answer(CONFIRM, BackendRule.success("{\"id\":\"B1\",\"orderNo\":\"YD0001\",\"addOrderType\":0,"
                        + "\"startArea\":{\"pcode\":340000},\"endArea\":{\"pcode\":310000}}"));
        // The detail screen is built only after the three replies are registered, because it loads
        // the demand and the driver's cars as it starts.
        Activity detail = Robolectric.buildActivity(DemandDetailActivity.class, detailIntent).setup().get();
        backend.settle();
        BackendRule.click(detail.findViewById(R.id.commit_btn));
        // The commit is only sent once the condition holds, that is, when the confirm request has
        // been recorded.
        Gps.fix(() -> !backend.requests(CONFIRM).isEmpty());
        backend.settle();
        // The scan path marks the order with addOrderType 0 in the request body; the reply echoes
        // the same value.
        assertTrue(backend.request(CONFIRM).getBody().readUtf8().contains("\"addOrderType\":0"));

        // The waybill's shipping note goes to the platform's reporting, set up by the main screen.
        assertEquals("com.zbwl.wuliu.activity", LocationOpenApi.appId);
        // The first shipping note is built from the confirm reply. Its number is orderNo, and each
        // pcode is turned into a string: 340000 becomes the start code and 310000 the end code.
        // The serial is fixed at four zeros.
        ShippingNoteInfo note = LocationOpenApi.shippingNoteInfos[0];
        assertEquals("YD0001", note.getShippingNoteNumber());
        assertEquals("0000", note.getSerialNumber());
        assertEquals("340000", note.getStartCountrySubdivisionCode());
        assertEquals("310000", note.getEndCountrySubdivisionCode());
        // After taking the order, the detail screen returns to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Subscriber counted through EventBus: the greenrobot bus calls the public onEvent method
     * whose parameter matches the posted type. Only RefreshMainEntity posts are recorded.
     */
    public static class Events {
        public final List<Object> received = new ArrayList<>();

        public void onEvent(RefreshMainEntity event) {
            received.add(event);
        }
    }

    @Test
    public void shopScanConfirmsDemand() throws Exception {
        // The service page's scanner opens it without a type.
        Intent confirmIntent = scan(new Intent(RuntimeEnvironment.getApplication(), CheckQRCodeActivity.class), "{\"demandId\":\"D2\"}");
        // With no type extra, the same demand payload goes to the confirm screen instead of the
        // detail screen.
        assertEquals(BulletinConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(BulletinConfirmActivity.class, confirmIntent).setup().get();
        Events events = new Events();
        // Registered before any commit, so a refresh event posted by either attempt would be
        // counted.
        EventBus.getDefault().register(events);

        // A business error reply: its message must reach the toast and the screen must stay open.
        backend.answer(CONFIRM, BackendRule.error("30001", "您已接过该单"));
        BackendRule.click(confirm.findViewById(R.id.commit_btn));
        Gps.fix(() -> !backend.requests(CONFIRM).isEmpty());
        backend.settle();
        // The body carries only the demandId and a weight of "0", with nothing about the order
        // type.
        assertEquals("{\"demandId\":\"D2\",\"weight\":\"0\"}", backend.request(CONFIRM).getBody().readUtf8());
        assertEquals("您已接过该单", ShadowToast.getTextOfLatestToast());

        // The second attempt succeeds. The screen shows the success toast, opens the new waybill
        // by the returned id, sets RESULT_OK and finishes.
        backend.answer(CONFIRM, BackendRule.success("{\"id\":\"B9\"}"));
        BackendRule.click(confirm.findViewById(R.id.commit_btn));
        Gps.fix(confirm::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        Intent waybill = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), waybill.getComponent().getClassName());
        assertEquals("B9", waybill.getStringExtra("orderId"));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Exactly one refresh event, so the failed first attempt posted none.
        assertEquals(1, events.received.size());
    }

    @Test
    public void otherCodeShowsScanFailure() throws Exception {
        // A plain web link is not a demand payload, so the scanner opens the failure screen.
        Intent failed = scan(new Intent(RuntimeEnvironment.getApplication(), CheckQRCodeActivity.class), "https://example.com/x");
        assertEquals(QrFailedActivity.class.getName(), failed.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(QrFailedActivity.class, failed).setup().get();
        // The failure screen's button leads to the about page.
        BackendRule.click(page.findViewById(R.id.btn_genius));
        assertEquals(AboutActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
