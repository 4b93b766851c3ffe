/*
 * Tests DemandDetailActivity, opened with an orderId extra as the order hall's row does, against
 * demand answers built by demand(). setUp makes Main's verified driver with permissions granted
 * and GPS on. open() registers the detail answer, builds the page and settles. take() taps the
 * take button and keeps feeding GPS fixes until the car list is requested, because the tests
 * expect that request only after a location fix. Dialogs are read as ShadowDialog's latest one, so
 * each assertion sees whatever dialog the tap just before it opened.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hdgq.locationlib.LocationOpenApi;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A freight demand's page (DemandDetailActivity, opened from the order hall with its id): the
 * demand and calling its shipper, taking it with a car.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandDetailTest {

    /**
     * The paths the page calls: the demand's detail, the driver's cars, and taking the demand with
     * a car.
     */
    private static final String DETAIL = "/driver/bulletinOrder/demandDetail";
    private static final String CARS = "/driver/driver/mycars";
    private static final String CONFIRM = "/driver/bulletinOrder/confirm";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * open() replaces this field, so later taps and reads act on the newest page.
     */
    private DemandDetailActivity activity;

    /**
     * The same demand, with an empty drivers array: the driver holds no waybill of it.
     */
    static String demand(String extra) {
        return demand(extra, "[]");
    }

    /**
     * A demand whose order has the extra fields given, with the waybills the driver has of it.
     */
    static String demand(String extra, String drivers) {
        // extra is spliced into the order object after distance, so each test sets canConfirm and
        // scanOnly there; drivers sits beside order at the top level. showsDemandAndCallsShipper
        // reads these values back. Name, type, sumWeight 64.0 and specs 吨 form the goods line, and
        // a distance of 472000 shows as 约472km.
        return BackendRule.success("{\"settlementStandard\":\"按卸货磅单重量结算\",\"company\":{\"evaluation\":4},\"order\":{"
                + "\"id\":\"D1\",\"demandNo\":\"XQ0001\",\"goodsName\":\"螺纹钢\",\"goodsType\":\"钢材\",\"sumWeight\":64.0,"
                + "\"residueWeight\":32.0,\"specs\":\"吨\",\"unitPrice\":180.0,\"startTag\":\"恒运物流园\","
                + "\"startArea\":{\"areaName\":\"合肥市\",\"pcode\":340000,\"fullAddress\":\"安徽省 合肥市\"},\"endTag\":\"宝山钢材市场\","
                + "\"endArea\":{\"areaName\":\"上海市\",\"pcode\":310000,\"fullAddress\":\"上海市 上海市\"},"
                + "\"contactName\":\"王经理\",\"contactPhone\":\"13900000001\",\"distance\":{\"distance\":472000}," + extra + "},"
                + "\"drivers\":" + drivers + "}");
    }

    @Before
    public void setUp() {
        // Every test starts from Main's driver: logged in, with location, call and camera granted,
        // and with GPS on.
        Main.driver(backend);
    }

    /**
     * The page as the order hall's row opens it.
     */
    private void open(String answer) {
        // The answer must be in place before the build, because the detail request goes out during
        // setup.
        backend.answer(DETAIL, answer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class);
        intent.putExtra("orderId", "D1");
        activity = Robolectric.buildActivity(DemandDetailActivity.class, intent).setup().get();
        backend.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps "接单" and gives the location client its fix; the cars are asked for then.
     */
    private void take(String cars) {
        // The car answer is registered before the tap. before counts the car requests already
        // made, so the wait ends only on the request this tap causes.
        backend.answer(CARS, BackendRule.success("{\"rows\":[" + cars + "]}"));
        int before = backend.requests(CARS).size();
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // Fixes keep coming until that request is seen. settle then lets its answer reach the
        // page.
        Gps.fix(() -> backend.requests(CARS).size() > before);
        backend.settle();
    }

    @Test
    public void showsDemandAndCallsShipper() {
        open(demand("\"canConfirm\":1,\"scanOnly\":0"));
        // The detail request sends only the demand id, named demandId, taken from the orderId
        // extra.
        assertEquals("{\"demandId\":\"D1\"}", backend.request(DETAIL).getBody().readUtf8());
        assertEquals("XQ0001", text(R.id.tv_order_no));
        // The goods line is name(type) followed by sumWeight and specs. The price is prefixed with
        // ￥ and ends in 元/ plus specs. The 472000 distance shows as 约472km, and the phone keeps
        // its first 3 and last 4 digits.
        assertEquals("螺纹钢(钢材)64.0吨", text(R.id.delivery_order_detail_goodtype));
        assertEquals("￥180.0元/吨", text(R.id.delivery_order_detail_price));
        assertEquals("约472km", text(R.id.delivery_order_detail_density));
        assertEquals("139****0001", text(R.id.delivery_order_detail_owner_phone));
        assertEquals("接    单", text(R.id.commit_btn));

        // The call button dials the unmasked number with ACTION_CALL. CALL_PHONE was granted in
        // Main.driver, so no prompt comes between.
        BackendRule.click(activity.findViewById(R.id.delivery_order_detail_owner_call));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void scanOnlyDemandAndServerErrors() {
        // A demand to be taken by scanning only can't be taken from the hall.
        open(demand("\"canConfirm\":1,\"scanOnly\":1"));
        // scanOnly 1 disables the take button and relabels it, even though canConfirm is 1.
        assertFalse(activity.findViewById(R.id.commit_btn).isEnabled());
        assertEquals("只允许扫码接单", text(R.id.commit_btn));

        // Error code 20001 is shown as a toast and the page finishes.
        open(BackendRule.error("20001", "需求已撤销"));
        assertEquals("需求已撤销", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // An expired session logs the driver out and goes home.
        open(BackendRule.error("40001", "请登录"));
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takesDemandChoosingCar() {
        open(demand("\"canConfirm\":1,\"scanOnly\":0"));

        // No car: the driver is offered to add one.
        take("");
        // The car request body asks for type "1". With no rows the driver gets a dialog, and its
        // positive button opens VerifyDriverDetail2Activity.
        assertEquals("{\"type\":\"1\"}", backend.request(CARS).getBody().readUtf8());
        AlertDialog noCar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("没有可接单的车辆", shadowOf(noCar).getMessage().toString());
        BackendRule.click(noCar.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(VerifyDriverDetail2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Several cars: the one picked is sent; the server's refusal is shown.
        take("{\"id\":\"CAR1\",\"carNo\":\"皖A12345\"},{\"id\":\"CAR2\",\"carNo\":\"皖A67890\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectCarDialog);
        WheelView<?> wheel = dialog.findViewById(R.id.child_wheelview);
        // Index 1 on the wheel is CAR2. idleFor gives the main looper time to run the wheel's
        // selection handling before the commit tap reads it.
        wheel.setSelection(1);
        BackendRule.idleFor(100);
        backend.answer(CONFIRM, BackendRule.error("30001", "车辆已有运单"));
        BackendRule.click(dialog.findViewById(R.id.commit_btn));
        // Compared as parsed JSON, so key order doesn't matter; weight goes as the string "0" and
        // addOrderType as the number 1.
        assertEquals(JSON.parseObject("{\"demandId\":\"D1\",\"carId\":\"CAR2\",\"weight\":\"0\",\"addOrderType\":1}"),
                JSON.parseObject(backend.request(CONFIRM).getBody().readUtf8()));
        backend.settle();
        assertEquals("车辆已有运单", ShadowToast.getTextOfLatestToast());

        // One car: taken with it, then back to the main screen; no national reporting for an
        // order taken in the hall.
        backend.answer(CONFIRM, BackendRule.success("{\"id\":\"B1\",\"orderNo\":\"YD0001\",\"addOrderType\":1}"));
        take("{\"id\":\"CAR1\",\"carNo\":\"皖A12345\"}");
        // Index 1 is the second confirm request, the one from this single-car take. With one car
        // no picker is asked for, and the request is sent right away.
        assertTrue(backend.requests(CONFIRM).get(1).getBody().readUtf8().contains("\"carId\":\"CAR1\""));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Main.driver cleared shippingNoteInfos, so a null here shows this take recorded nothing
        // there.
        assertNull(LocationOpenApi.shippingNoteInfos);
    }

    @Test
    public void takingNeedsGpsPermissionAndNoOpenWaybill() {
        open(demand("\"canConfirm\":1,\"scanOnly\":0"));
        // With the GPS provider off, the tap ends in a toast.
        Gps.manager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("请打开GPS定位", ShadowToast.getTextOfLatestToast());

        // Without the location permission the app's settings are offered.
        Gps.on();
        // GPS is back on, but coarse location is denied: the permission dialog's OK opens the app
        // details settings, and the cars are never requested.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission instanceof RequestPermissionDialog);
        BackendRule.click(permission.findViewById(R.id.ok_btn));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(backend.requests(CARS).isEmpty());

        // A driver whose waybill of this demand waits for its receipt is asked to upload it.
        open(demand("\"canConfirm\":0,\"scanOnly\":0", "[{\"id\":\"B7\",\"bulletinId\":\"BL7\",\"status\":1}]"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        AlertDialog upload = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有运单需要上传回单？", shadowOf(upload).getMessage().toString());
        BackendRule.click(upload.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("B7", sign.getStringExtra("orderId"));
        assertEquals("BL7", sign.getStringExtra("bulletinId"));
        assertEquals("B7", ((BulletinOrderEntity) sign.getSerializableExtra("order")).id);

        // One under review: the driver waits.
        open(demand("\"canConfirm\":0,\"scanOnly\":0", "[{\"id\":\"B8\",\"status\":2}]"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        assertEquals("您有运单等待审核，请稍后再试！", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
