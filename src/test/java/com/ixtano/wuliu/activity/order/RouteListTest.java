/*
 * Tests the driver's saved-route list, the add-route screen and the matching-orders screen end to
 * end against a recorded backend. Each test logs in and registers its answers, then opens the
 * route list through startList, which takes the first list request and settles before rows are
 * read. Area picks never run the picker: pickArea answers the add-route screen's request with a
 * ready AreaTreeEntity. Results travel between activities only through receiveResult calls made by
 * the test.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.ui.activity.AddRouteActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.RouteMatchOrderActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserRouteListActivity;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Frequently used routes (list, add, delete) and the orders matching a route.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteListTest {

    /**
     * One saved route; its distance of 472000 is what the row shows as 约472公里, that is, divided by
     * 1000.
     */
    private static final String ROUTES = "[{\"id\":\"R01\",\"startArea\":{\"areaName\":\"合肥市\",\"areaCode\":340100,"
            + "\"fullAddress\":\"安徽省 合肥市\"},\"endArea\":{\"areaName\":\"上海市\",\"areaCode\":310100,"
            + "\"fullAddress\":\"上海市 上海市\"},\"distance\":472000,\"isUsed\":1}]";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listAddAndDeleteRoutes() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/address/list", BackendRule.success(ROUTES));
        UserRouteListActivity list = startList();
        View row = OrderTests.row(list, R.id.user_route_listview, 0);
        // The start column shows 安徽省, taken from fullAddress, not the areaName 合肥市.
        assertEquals("安徽省", text(row, R.id.user_route_list_starting_point_area));
        assertEquals("上海市", text(row, R.id.user_route_list_ending_point_city));
        // 472000 becomes 472 kilometres.
        assertEquals("约472公里", text(row, R.id.user_route_list_density));

        BackendRule.click(list.findViewById(R.id.add_btn));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddRouteActivity.class.getName(), add.intent.getComponent().getClassName());
        AddRouteActivity addRoute = Robolectric.buildActivity(AddRouteActivity.class, add.intent).setup().get();
        pickArea(addRoute, R.id.add_route_start_area, 340100, "合肥市");
        pickArea(addRoute, R.id.add_route_end_area, 310100, "上海市");
        assertEquals("合肥市", text(addRoute.getWindow().getDecorView(), R.id.add_route_start_area));
        BackendRule.click(addRoute.findViewById(R.id.commit_btn));
        // The add call sends the area codes as JSON numbers, unlike the matching-orders query,
        // which sends them as strings.
        assertEquals("{\"startArea\":340100,\"endArea\":310100}",
                backend.request("/driver/user/address/add").getBody().readUtf8());
        // The save is asynchronous, so the screen finishes only after the answer arrives; the
        // toast and the result code are read after that.
        BackendRule.waitFor(addRoute::isFinishing);
        assertEquals("添加路线成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(addRoute).getResultCode());

        // Back on the list, the added route makes it reload.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        // A RESULT_OK with no data is enough to make the list reload, which shows as a second list
        // request.
        BackendRule.waitFor(() -> backend.requests("/driver/user/address/list").size() == 2);

        // The reload's answer has to be applied before the row is looked up again for deletion.
        backend.settle();
        BackendRule.click(OrderTests.row(list, R.id.user_route_listview, 0).findViewById(R.id.delete_btn));
        // Deleting sends only the route's id, and the list then reloads once more, making a third
        // request.
        assertEquals("{\"id\":\"R01\"}", backend.request("/driver/user/address/remove").getBody().readUtf8());
        BackendRule.waitFor(() -> backend.requests("/driver/user/address/list").size() == 3);
    }

    @Test
    public void routeRulesAndErrors() {
        BackendRule.logIn(1);
        // No route yet: the no-data view with its own add button.
        backend.answer("/driver/user/address/list", BackendRule.success("[]"));
        UserRouteListActivity list = startList();
        // An empty array shows the no-data view, whose own add button opens the same add screen.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_rellay).getVisibility());
        BackendRule.click(list.findViewById(R.id.add_route_btn));
        AddRouteActivity addRoute = Robolectric.buildActivity(AddRouteActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        BackendRule.click(addRoute.findViewById(R.id.commit_btn));
        // The checks run in order: the start area is required first, then the destination.
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        pickArea(addRoute, R.id.add_route_start_area, 340100, "合肥市");
        BackendRule.click(addRoute.findViewById(R.id.commit_btn));
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        pickArea(addRoute, R.id.add_route_end_area, 310100, "上海市");
        // An error answer to add is shown as a toast carrying the server's message, and the screen
        // stays open.
        backend.answer("/driver/user/address/add", BackendRule.error("20001", "路线已存在"));
        BackendRule.click(addRoute.findViewById(R.id.commit_btn));
        // The toast appears only after the answer, so it is waited for rather than read at once.
        BackendRule.waitFor(() -> "路线已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!addRoute.isFinishing());

        // A session ended elsewhere logs out and goes home.
        backend.answer("/driver/user/address/list", BackendRule.error("40001", "请重新登录"));
        // No explicit intent is needed; the 40001 answer to the first list request is enough to
        // log the driver out.
        Robolectric.buildActivity(UserRouteListActivity.class).setup();
        OrderTests.waitForHome(backend);
    }

    @Test
    public void ordersMatchingARoute() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/address/list", BackendRule.success(ROUTES));
        // The route's matching query gets one order, with a contactPhone ending in 01 and a weight
        // of 30.0.
        backend.answer("/driver/order/list", BackendRule.success("{\"rows\":[" + OrderTests.order("L3001", 0, 170) + "]}"));
        // status 1 here lets a tap on the row open the order directly.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1,\"carNo\":\"\"}"));
        UserRouteListActivity list = startList();
        BackendRule.click(OrderTests.row(list, R.id.user_route_listview, 0).findViewById(R.id.user_route_list_order_query));
        Intent match = shadowOf(list).getNextStartedActivity();
        assertEquals(RouteMatchOrderActivity.class.getName(), match.getComponent().getClassName());
        RouteMatchOrderActivity matchOrders = Robolectric.buildActivity(RouteMatchOrderActivity.class, match).setup().get();
        assertEquals("/driver/order/list?pageNumber=1&pageSize=20", backend.request("/driver/order/list").getPath());
        // The route's start and end codes go in the body as strings, and the page settings go in
        // the query.
        assertEquals("{\"startArea\":\"340100\",\"endArea\":\"310100\"}",
                backend.request("/driver/order/list").getBody().readUtf8());
        View row = OrderTests.row(matchOrders, R.id.user_route_listview, 0);
        // goodsType, the weight and the 吨 unit together form the weight column.
        assertEquals("钢材 30.0吨", text(row, R.id.delivery_order_list_weight));

        // The row's call button dials the shipper.
        BackendRule.click(row.findViewById(R.id.delivery_order_call_btn));
        // The call uses the order's contactPhone, not the company's.
        assertEquals("tel:13900000001", shadowOf(matchOrders).getNextStartedActivity().getDataString());

        // A verified driver opens the order.
        BackendRule.click(row.findViewById(R.id.rellay_item));
        // Opening waits on the driver info answer, so the started activity appears only later.
        BackendRule.waitFor(() -> shadowOf(matchOrders).peekNextStartedActivity() != null);
        Intent detail = shadowOf(matchOrders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L3001", detail.getStringExtra("orderId"));

        // An unverified one is asked to verify first.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":0}"));
        BackendRule.click(row.findViewById(R.id.rellay_item));
        BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmVerifyDialog);
        BackendRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals(VerifyDriverDetail1Activity.class.getName(),
                shadowOf(matchOrders).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starts the route list with an explicit intent, takes its first list request, and settles so
     * the rows from the answer are in place before the caller reads them.
     */
    private UserRouteListActivity startList() {
        UserRouteListActivity list = Robolectric.buildActivity(UserRouteListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserRouteListActivity.class)).setup().get();
        backend.request("/driver/user/address/list");
        backend.settle();
        return list;
    }

    /**
     * Taps the area row and answers the area picker with the given area.
     */
    private static void pickArea(AddRouteActivity addRoute, int rowId, int code, String name) {
        BackendRule.click(addRoute.findViewById(rowId));
        ShadowActivity.IntentForResult pick = shadowOf(addRoute).getNextStartedActivityForResult();
        assertEquals(SelectAreaActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Only the code and the name are set; the add call shows that the code is what gets sent.
        AreaTreeEntity area = new AreaTreeEntity();
        area.areaCode = code;
        area.areaName = name;
        // The area goes back under the area extra with RESULT_OK, in the shape the picker returns.
        shadowOf(addRoute).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("area", area));
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
