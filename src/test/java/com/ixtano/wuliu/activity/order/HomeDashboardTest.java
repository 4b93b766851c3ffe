/*
 * Tests the main screen's order tab for Main's driver. One ongoing waybill and two nearby demands
 * are answered. The combined list shows them under section headers, the counters show processCount
 * and addressCount, and taps open the matching pages. row() scrolls a position into view before
 * reading its ViewHolder. The test ends by switching to a status tab and checking the filtered
 * request and list.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserRouteListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard of the main screen's order tab (MainOrderFragment, MainHomeFragment): the
 * driver's ongoing waybills, nearby demands, counters and buttons; the tab's waybill lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /**
     * The driver's waybill list, requested at start-up and again for each status tab.
     */
    private static final String MY_ORDERS = "/driver/bulletinOrder/myOrderList";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * One row's JSON; only the id and startTag vary, so rows are told apart by startTag.
     */
    static String demand(String id, String startTag) {
        return "{\"id\":\"" + id + "\",\"startTag\":\"" + startTag + "\",\"startArea\":{\"areaName\":\"合肥市\"},\"endTag\":\"宝山钢材市场\","
                + "\"endArea\":{\"areaName\":\"上海市\"},\"unitPrice\":180.0,\"goodsName\":\"螺纹钢\",\"goodsType\":\"钢材\",\"sumWeight\":64.0,"
                + "\"residueWeight\":32.0,\"contactPhone\":\"13900000001\",\"distance\":{\"distance\":472000,"
                + "\"start\":{\"latitude\":31.82,\"longitude\":117.23}}}";
    }

    /**
     * The row's view, scrolled into sight.
     */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // first and idles 50 ms for the layout pass.
        list.scrollToPosition(position);
        BackendRule.idleFor(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsWaybillsAndNearbyDemands() {
        Main.driver(backend);
        backend.answer(MY_ORDERS, BackendRule.success("{\"rows\":[" + demand("B1", "恒运物流园") + "]}"))
                .answer("/driver/bulletinOrder/news", BackendRule.success("{\"processCount\":3,\"addressCount\":2,\"items\":{\"rows\":["
                        + demand("D1", "南站货场") + "," + demand("D2", "北站货场") + "]}}"));
        MainActivity main = Main.start(backend);
        // The start-up waybill request's body is just 1. News asks for page 1 with 20 rows.
        assertEquals("1", backend.request(MY_ORDERS).getBody().readUtf8());
        assertEquals("/driver/bulletinOrder/news?pageNumber=1&pageSize=20", backend.request("/driver/bulletinOrder/news").getPath());

        // The first time, the ongoing waybill opens by itself.
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("B1", first.getStringExtra("orderId"));

        RecyclerView list = main.findViewById(R.id.delivery_order_list_listview2);
        // 3 items means 1 waybill plus 2 demands. The first row of each section shows its header;
        // row 2, the second demand, hides it.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("进行中的运单", row(list, 0, R.id.find_delivery_order_new_text));
        assertEquals("恒运物流园", row(list, 0, R.id.delivery_order_starting_point_area));
        assertEquals("附近货源", row(list, 1, R.id.find_delivery_order_new_text));
        assertEquals("南站货场", row(list, 1, R.id.delivery_order_starting_point_area));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.find_delivery_order_new_rellay).getVisibility());
        // processCount 3 and addressCount 2 fill the two counters, and a verified driver sees no
        // verification banner.
        assertEquals("3", ((TextView) main.findViewById(R.id.home_delivery_order_count)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.home_user_route_count)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.delivery_order_verify_rellay).getVisibility());

        // Rows: the waybill's page, a nearby demand's page, the shipper's phone.
        BackendRule.click(row(list, 0).findViewById(R.id.rellay_item));
        assertEquals("B1", shadowOf(main).getNextStartedActivity().getStringExtra("orderId"));
        BackendRule.click(row(list, 1).findViewById(R.id.rellay_item));
        Intent demand = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals("D1", demand.getStringExtra("orderId"));
        BackendRule.click(row(list, 1).findViewById(R.id.delivery_order_call_btn));
        assertEquals("tel:13900000001", shadowOf(main).getNextStartedActivity().getDataString());

        // Buttons: routes, waybills, scan.
        BackendRule.click(main.findViewById(R.id.home_user_route_count));
        assertEquals(UserRouteListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        BackendRule.click(main.findViewById(R.id.home_delivery_order_count));
        assertEquals(UserOrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        BackendRule.click(main.findViewById(R.id.scan_btn));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", 0));

        // The tab's waybill lists by status.
        backend.answer(MY_ORDERS, BackendRule.success("{\"rows\":[{\"id\":\"B5\",\"startTag\":\"恒运物流园\",\"startArea\":{\"areaName\":\"合肥市\"},"
                + "\"endArea\":{\"areaName\":\"上海市\"},\"status\":2}]}"));
        BackendRule.click(main.findViewById(R.id.main_order_tab2));
        backend.settle();
        assertEquals("{\"status\":2}", backend.requests(MY_ORDERS).get(backend.requests(MY_ORDERS).size() - 1).getBody().readUtf8());
        RecyclerView waybills = main.findViewById(R.id.main_order_listview);
        assertEquals("待审核", row(waybills, 0, R.id.tv_status));
        assertEquals(View.GONE, main.findViewById(R.id.main_order_home_container).getVisibility());
    }
}
