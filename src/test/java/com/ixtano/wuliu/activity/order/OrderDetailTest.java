/*
 * Tests OrderDetailActivity, opened with an orderId extra, against answers from
 * OrderTests.detail(id, state, price). The asserted texts show state 0 as open, 1 as assigned, 3
 * as waiting for pickup and 4 as in transit, and price 0 shown as 议价. setUp logs in, grants coarse
 * location and answers the driver as verified. start() builds the page and settles its first
 * detail request. Actions are checked through the bodies sent to confirm, receive and the location
 * log. Reloads are awaited by polling until the detail request count reaches 2.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailMapActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailTipsActivity;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.SetOfferPriceActivity;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A delivery order's detail, accept, bid a price, decline an assignment, confirm
 * the pickup, from OrderDetailActivity as the route matches and my delivery orders open it
 * (extra orderId).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * The order's detail, the accept/decline/bid call, and the location log written after
     * accepting.
     */
    private static final String DETAIL = "/driver/order/detail";
    private static final String CONFIRM = "/driver/order/confirm";
    private static final String LOG = "/driver/order/log/create";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        BackendRule.logIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"));
    }

    @Test
    public void orderInTransitShowsRouteCallsAndShipper() {
        // In transit (4) at 170: the page shows areas, distance, ¥170, the contact and receiver,
        // the issuer's rating and the receipt button.
        backend.answer(DETAIL, OrderTests.detail("L3004", 4, 170));
        OrderDetailActivity detail = start("L3004");
        assertEquals("{\"orderId\":\"L3004\"}", backend.request(DETAIL).getBody().readUtf8());
        assertEquals("安徽省", text(detail, R.id.delivery_order_detail_starting_point_area));
        assertEquals("上海市", text(detail, R.id.delivery_order_ending_point_city));
        assertEquals("472km", text(detail, R.id.delivery_order_detail_density));
        assertEquals("¥170", text(detail, R.id.delivery_order_detail_price));
        assertEquals("运输中", text(detail, R.id.delivery_order_tips_text));
        assertEquals("合肥市创新大道100号", text(detail, R.id.order_detail_contact_address));
        assertEquals("收货部", text(detail, R.id.order_detail_receiver_name));
        assertEquals("13900000009", text(detail, R.id.delivery_order_detail_publish_issuer_phone));
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.delivery_order_detail_publish_issuer_ratingbar)).getRating(), 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_receipt_btn).getVisibility());

        // The location row opens the map, passing the whole order entity as "order".
        BackendRule.click(detail.findViewById(R.id.delivery_order_detail_location_rellay));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("L3004", ((DeliveryOrderEntity) map.getSerializableExtra("order")).id);

        // The three call buttons dial the issuer's, the contact's and the receiver's numbers, in
        // that order. The issuer row opens OwnerDetailActivity with companyId.
        BackendRule.click(detail.findViewById(R.id.delivery_order_detail_call_btn));
        assertEquals("tel:13900000009", shadowOf(detail).getNextStartedActivity().getDataString());
        BackendRule.click(detail.findViewById(R.id.order_detail_contact_phone_call));
        assertEquals("tel:13900000001", shadowOf(detail).getNextStartedActivity().getDataString());
        BackendRule.click(detail.findViewById(R.id.order_detail_receiver_phone_call));
        assertEquals("tel:13700000009", shadowOf(detail).getNextStartedActivity().getDataString());
        BackendRule.click(detail.findViewById(R.id.delivery_order_publish_issuer_rellay));
        Intent owner = shadowOf(detail).getNextStartedActivity();
        assertEquals(OwnerDetailActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals("C501", owner.getStringExtra("companyId"));

        // The shipper changed the order: a type-2 refresh reloads it.
        EventBus.getDefault().post(new RefreshCompanyDetailEntity() {{ type = 2; }});
        BackendRule.waitFor(() -> backend.requests(DETAIL).size() == 2);
    }

    @Test
    public void routeMapShowsTheDrivingRoute() throws Exception {
        // The privacy terms accepted, as at the app's start: the AMap search may run.
        ((MyApplication) RuntimeEnvironment.getApplication()).startData();
        backend.answer(DETAIL, OrderTests.detail("L3004", 4, 170));
        OrderDetailActivity detail = start("L3004");
        BackendRule.click(detail.findViewById(R.id.delivery_order_detail_location_rellay));
        OrderDetailMapActivity mapScreen = Robolectric.buildActivity(OrderDetailMapActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The map is read from the private field aMap by reflection; renaming that field breaks
        // this test.
        Field field = OrderDetailMapActivity.class.getDeclaredField("aMap");
        field.setAccessible(true);
        AMap map = (AMap) field.get(mapScreen);
        // AMap's route service cannot be reached here: its error answer leaves the map empty.
        for (int i = 0; i < 60 && !map.getMapScreenMarkers().isEmpty(); i++) {
            BackendRule.idleFor(500);
        }
        assertTrue(map.getMapScreenMarkers().isEmpty());

        // A route answer is drawn with its start and end.
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(new LatLonPoint(31.8206, 117.2272));
        result.setTargetPos(new LatLonPoint(31.3989, 121.4896));
        DriveStep step = new DriveStep();
        step.setPolyline(Arrays.asList(new LatLonPoint(31.8206, 117.2272), new LatLonPoint(31.6, 119.3)));
        DrivePath path = new DrivePath();
        path.setSteps(Collections.singletonList(step));
        result.setPaths(Collections.singletonList(path));
        mapScreen.onDriveRouteSearched(result, 1000);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(2, markers.size());
        assertEquals(new LatLng(31.8206, 117.2272), markers.get(0).getPosition());
        assertEquals(new LatLng(31.3989, 121.4896), markers.get(1).getPosition());
        // The camera centres between the two ends: (117.2272 + 121.4896) / 2 = 119.3584, about
        // 119.36.
        assertEquals(119.36, map.getCameraPosition().target.longitude, 0.1);

        // The navigate button opens a geo URI with the target's coordinates and the address as the
        // query.
        BackendRule.click(mapScreen.findViewById(R.id.location_btn));
        assertEquals("geo:31.3989,121.4896?q=同济路1000号", shadowOf(mapScreen).getNextStartedActivity().getDataString());
    }

    @Test
    public void acceptAnOrderAndAnAssignment() {
        backend.answer(DETAIL, OrderTests.detail("L3001", 0, 170));
        OrderDetailActivity detail = start("L3001");
        // Accepting an open order sends status 1. An empty location log follows, and the detail
        // reloads.
        BackendRule.click(detail.findViewById(R.id.order_confirm_btn));
        assertEquals("{\"orderId\":\"L3001\",\"status\":1}", backend.request(CONFIRM).getBody().readUtf8());
        // Accepted: the order reloads and the driver's location is logged.
        assertEquals("{}", backend.request(LOG).getBody().readUtf8());
        BackendRule.waitFor(() -> backend.requests(DETAIL).size() == 2);

        // Accepting an assignment (state 1) sends the same status-1 body, for the new order id.
        backend.answer(DETAIL, OrderTests.detail("L3011", 1, 170));
        detail = start("L3011");
        assertEquals("货主已给您派单", text(detail, R.id.delivery_order_tips_text));
        BackendRule.click(detail.findViewById(R.id.order_assigned_btn));
        BackendRule.waitFor(() -> backend.requests(CONFIRM).size() == 2);
        assertEquals("{\"orderId\":\"L3011\",\"status\":1}", backend.requests(CONFIRM).get(1).getBody().readUtf8());
    }

    @Test
    public void acceptNeedsGpsPermissionAndVerification() {
        backend.answer(DETAIL, OrderTests.detail("L3001", 0, 170));
        // The checks run GPS first, then permission, then verification. Each step below breaks one
        // more condition, and the latest dialog or toast belongs to the earliest failing check.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":0}"));
        OrderDetailActivity detail = start("L3001");
        View confirm = detail.findViewById(R.id.order_confirm_btn);
        BackendRule.click(confirm);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmVerifyDialog);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BackendRule.click(confirm);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RequestPermissionDialog);

        shadowOf(detail.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        BackendRule.click(confirm);
        assertEquals("请打开GPS定位", ShadowToast.getTextOfLatestToast());
        // None of the blocked taps sent a confirm.
        backend.settle();
        assertTrue(backend.requests(CONFIRM).isEmpty());
    }

    @Test
    public void bidAPriceOnANegotiableOrder() {
        // Price 0 shows 议价. Accepting opens SetOfferPriceActivity for a result with request code
        // 100.
        backend.answer(DETAIL, OrderTests.detail("L3002", 0, 0));
        OrderDetailActivity detail = start("L3002");
        assertEquals("议价", text(detail, R.id.delivery_order_detail_price));
        BackendRule.click(detail.findViewById(R.id.order_confirm_btn));
        ShadowActivity.IntentForResult offer = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(SetOfferPriceActivity.class.getName(), offer.intent.getComponent().getClassName());
        assertEquals(100, offer.requestCode);

        // The price page is built from the same intent. An empty field gives a toast and sends
        // nothing.
        SetOfferPriceActivity price = Robolectric.buildActivity(SetOfferPriceActivity.class, offer.intent).setup().get();
        BackendRule.click(price.findViewById(R.id.commit_btn));
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.set_offer_price_edittext)).setText("5000");
        backend.answer(CONFIRM, BackendRule.error("20001", "已报价"));
        BackendRule.click(price.findViewById(R.id.commit_btn));
        BackendRule.waitFor(() -> "已报价".equals(ShadowToast.getTextOfLatestToast()));
        // The first send (5000) is refused with a toast. The second succeeds, so the page finishes
        // with RESULT_OK, and the price goes as the number 5000.
        backend.answer(CONFIRM, BackendRule.EMPTY_SUCCESS);
        BackendRule.click(price.findViewById(R.id.commit_btn));
        BackendRule.waitFor(price::isFinishing);
        assertEquals("{\"orderId\":\"L3002\",\"status\":1,\"price\":5000}", backend.requests(CONFIRM).get(1).getBody().readUtf8());
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());

        // Giving RESULT_OK back to the detail page makes it reload the order.
        shadowOf(detail).receiveResult(offer.intent, Activity.RESULT_OK, null);
        BackendRule.waitFor(() -> backend.requests(DETAIL).size() == 2);
    }

    @Test
    public void declineAnAssignment() {
        backend.answer(DETAIL, OrderTests.detail("L3011", 1, 170));
        OrderDetailActivity detail = start("L3011");
        // Declining sends status -1, and the page finishes with RESULT_OK.
        BackendRule.click(detail.findViewById(R.id.order_no_assigned_btn));
        assertEquals("{\"orderId\":\"L3011\",\"status\":-1}", backend.request(CONFIRM).getBody().readUtf8());
        BackendRule.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void confirmThePickup() {
        // Waiting for pickup (3): the tap calls receive with the order id, toasts 已接货 and opens
        // OrderDetailTipsActivity titled 已确认接货.
        backend.answer(DETAIL, OrderTests.detail("L3003", 3, 170));
        OrderDetailActivity detail = start("L3003");
        assertEquals("货主已给您派单，请尽快接收货物", text(detail, R.id.delivery_order_tips_text));
        BackendRule.click(detail.findViewById(R.id.order_assigned_text));
        assertEquals("{\"orderId\":\"L3003\"}", backend.request("/driver/order/receive").getBody().readUtf8());
        BackendRule.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("已接货", ShadowToast.getTextOfLatestToast());
        Intent tips = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("已确认接货", text(Robolectric.buildActivity(OrderDetailTipsActivity.class, tips).setup().get(),
                R.id.order_detail_tips_title));
        // Reads the location log written on pickup; its body isn't checked here.
        backend.request(LOG);
        BackendRule.waitFor(() -> backend.requests(DETAIL).size() == 2);
    }

    @Test
    public void detailErrors() {
        // A detail error toasts its message and finishes the page.
        backend.answer(DETAIL, BackendRule.error("30001", "订单不存在"));
        OrderDetailActivity detail = start("L9");
        BackendRule.waitFor(detail::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        backend.answer(DETAIL, OrderTests.detail("L3001", 0, 170));
        // A refused accept only toasts, and the page stays open.
        backend.answer(CONFIRM, BackendRule.error("20002", "订单已被接"));
        detail = start("L3001");
        BackendRule.click(detail.findViewById(R.id.order_confirm_btn));
        BackendRule.waitFor(() -> "订单已被接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // An expired session on the detail leads back home; OrderTests.waitForHome waits for that.
        backend.answer(DETAIL, BackendRule.error("40001", "请重新登录"));
        start("L3001");
        OrderTests.waitForHome(backend);
    }

    /**
     * The extra is named orderId, and settle lets the first detail answer reach the page before
     * the test reads it.
     */
    private OrderDetailActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        backend.settle();
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
