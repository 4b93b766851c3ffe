/*
 * Opens my waybill list against scripted answers and checks the rows and the intents a row and its
 * action button start. It also covers the start-transport call and the status each tab requests.
 * waybill() builds one order JSON also used by WaybillDetailTest, so both files derive the same
 * numbers from an id. Starting transport is checked three ways: the request it sends, the first
 * entry of LocationOpenApi.shippingNoteInfos and the swap of the row's buttons.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * My waybills by status (UserOrderListActivity, opened from the dashboard's waybill count);
 * starting the transport of a waybill, which starts the national platform's location
 * reporting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's height: both rows of the waybill list show
public class WaybillListTest {

    /**
     * Every tab posts a single status to this endpoint.
     */
    private static final String MY_ORDERS = "/driver/bulletinOrder/myOrderList";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds an order from an id: orderNo is "YD" plus the id and bulletinId "BL" plus it, so "B2"
     * gives "YDB2" and "BLB2". The start and end pcodes 340000 and 310000 feed the location report
     * checked below. extra is appended right after status and so must begin with a comma.
     */
    static String waybill(String id, int status, String extra) {
        return "{\"id\":\"" + id + "\",\"orderNo\":\"YD" + id + "\",\"bulletinId\":\"BL" + id + "\",\"startTag\":\"恒运物流园\","
                + "\"startArea\":{\"areaName\":\"合肥市\",\"pcode\":340000,\"fullAddress\":\"安徽省 合肥市\"},\"endTag\":\"宝山钢材市场\","
                + "\"endArea\":{\"areaName\":\"上海市\",\"pcode\":310000,\"fullAddress\":\"上海市 上海市\"},\"goodsType\":\"钢材\","
                + "\"weight\":32.0,\"specs\":\"吨\",\"unitPrice\":180.0,\"status\":" + status + extra + "}";
    }

    @Test
    public void waybillsByStatusAndStartTransport() {
        Main.driver(backend);
        // Row B1 has status 1 and isStart -1, so it is not yet started; row B2 has status 3.
        backend.answer(MY_ORDERS, BackendRule.success("{\"rows\":[" + waybill("B1", 1, ",\"addOrderType\":1,\"isStart\":-1") + ","
                + waybill("B2", 3, "") + "]}"));
        UserOrderListActivity activity = Robolectric.buildActivity(UserOrderListActivity.class).setup().get();
        backend.settle();
        // The first tab asks for status 1 as a number.
        assertEquals("{\"status\":1}", backend.request(MY_ORDERS).getBody().readUtf8());
        RecyclerView list = activity.findViewById(R.id.delivery_order_list_listview2);
        // Both holders exist only because the configured screen is tall enough to lay out two
        // rows.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("运输中", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // Weight and specs are joined, 32.0 and its unit giving "32.0吨".
        assertEquals("32.0吨", ((TextView) first.findViewById(R.id.delivery_order_list_weight)).getText().toString());
        assertEquals("回单被拒", ((TextView) second.findViewById(R.id.tv_status)).getText().toString());

        // A row opens its waybill; a rejected receipt is uploaded again.
        BackendRule.click(first.findViewById(R.id.rellay_item));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1", detail.getStringExtra("orderId"));
        // The status-3 row's action button goes straight to the sign screen with the order id, the
        // bulletin id and the order itself.
        BackendRule.click(second.findViewById(R.id.btn_action));
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("B2", sign.getStringExtra("orderId"));
        assertEquals("BLB2", sign.getStringExtra("bulletinId"));
        assertEquals("YDB2", ((BulletinOrderEntity) sign.getSerializableExtra("order")).orderNo);

        // The waybill not yet started offers only "拉运"; starting it reports the waybill.
        View start = first.findViewById(R.id.btn_layun_action);
        // Before starting, only the start button shows and the action button is gone.
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn_action).getVisibility());
        BackendRule.click(start);
        backend.settle();
        // Starting posts the order id with status 0.
        assertEquals("{\"id\":\"B1\",\"status\":0}", backend.request("/driver/bulletinOrder/update_isStart.do").getBody().readUtf8());
        // The first note handed to the location library carries the waybill number, serial "0000"
        // and the start and end pcodes as strings.
        ShippingNoteInfo note = LocationOpenApi.shippingNoteInfos[0];
        assertEquals("YDB1", note.getShippingNoteNumber());
        assertEquals("0000", note.getSerialNumber());
        assertEquals("340000", note.getStartCountrySubdivisionCode());
        assertEquals("310000", note.getEndCountrySubdivisionCode());
        // After a successful start the two buttons swap.
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_action).getVisibility());

        // The other tabs ask for their status.
        int[][] tabs = {{R.id.user_bulletin_order_tab2, 2}, {R.id.user_bulletin_order_tab3, 4}, {R.id.user_bulletin_order_tab4, -1},
                {R.id.user_bulletin_order_tab5, 5}};
        for (int[] tab : tabs) {
            BackendRule.click(activity.findViewById(tab[0]));
            backend.settle();
            List<RecordedRequest> requests = backend.requests(MY_ORDERS);
            // Only the newest request is read, since earlier tabs' requests stay recorded.
            assertEquals("{\"status\":" + tab[1] + "}", requests.get(requests.size() - 1).getBody().readUtf8());
            // The clicked tab is left disabled while selected.
            assertEquals(false, activity.findViewById(tab[0]).isEnabled());
        }
    }
}
