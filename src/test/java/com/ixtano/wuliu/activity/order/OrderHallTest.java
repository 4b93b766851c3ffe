/*
 * Drives the order hall through its screen with Robolectric against a recorded backend, checking
 * both what the driver sees and the list requests it sends. openHall registers the sort rules and
 * the first page, starts the main screen, switches to the hall tab and waits on the location fix
 * until rows appear; every test starts with it. The activity and list fields it sets are read by
 * the row helper and by the assertions. Each action that should reload goes through reloaded, so
 * the next assertion can read the newest request body through lastBody.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectCarTypeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The order hall (MainActivity tab 1, MainFindDeliveryOrderFragment): browsing and paging,
 * area filters, the filter screen's chips, sort. The hall loads after the location client's fix.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {

    /**
     * Path of the hall's list call; answers and recorded requests are keyed by it. Its query
     * carries pageNumber and pageSize, while the filters travel in the body.
     */
    private static final String LIST = "/driver/bulletinOrder/list";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by openHall and read by the helpers and assertions, so every test must call openHall
     * first.
     */
    private MainActivity activity;
    private RecyclerView list;

    /**
     * One hall row as the server sends it. For i = 1 the tag becomes 物流园1 and the phone ends in 1,
     * since its last digit is i % 10; the row and call assertions expect exactly these values.
     */
    private static String demand(int i) {
        return "{\"id\":\"D" + i + "\",\"startTag\":\"物流园" + i + "\",\"startArea\":{\"areaName\":\"合肥市\",\"fullAddress\":\"安徽省 合肥市\"},"
                + "\"endTag\":\"钢材市场\",\"endArea\":{\"areaName\":\"上海市\",\"fullAddress\":\"上海市 上海市\"},\"goodsType\":\"钢材\","
                + "\"residueWeight\":32.0,\"specs\":\"吨\",\"unitPrice\":180.0,\"juli\":3500,\"contactPhone\":\"1390000000" + (i % 10) + "\"}";
    }

    /**
     * Wraps count demands, numbered from `from` to from + count - 1, in a success answer. page(1,
     * 20) gives ids D1 to D20, and a count of 0 gives an empty rows array, which ends paging.
     */
    private static String page(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // The comma goes before every row except the first, which keeps the JSON array valid.
            rows.append(i > from ? "," : "").append(demand(i));
        }
        return BackendRule.success("{\"rows\":[" + rows + "]}");
    }

    /**
     * A verified driver opens the main screen and its order hall tab; the hall loads after the fix.
     */
    private void openHall() {
        Main.driver(backend);
        // Both answers are registered before the activity starts, so the sort rules and the first
        // page are ready when the screen asks for them.
        backend.answer("/driver/system/content/mapToList/app_driver_sortRule.json", BackendRule.success(
                "[{\"fieldName\":\"距离由近到远\",\"fieldValue\":\"0\"},{\"fieldName\":\"运价由高到低\",\"fieldValue\":\"1\"}]"))
                .answer(LIST, page(1, 20));
        activity = Main.start(backend);
        // The hall sits behind the second tab button, so the list view is looked up only after the
        // switch.
        BackendRule.click(activity.findViewById(R.id.main_tab_btn2));
        list = activity.findViewById(R.id.find_delivery_list_listview2);
        // Gps.fix is given the condition that ends it: the adapter holding rows, which happens
        // only once the hall has loaded after the fix.
        Gps.fix(() -> list.getAdapter().getItemCount() > 0);
        backend.settle();
    }

    /**
     * Reads the text of a row that is laid out. findViewHolderForAdapterPosition returns null for
     * a row that is not laid out, so callers scroll to the row and idle first.
     */
    private String row(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Body of the newest list request; get(size - 1) throws if no list request has been recorded
     * yet.
     */
    private String lastBody() {
        List<RecordedRequest> requests = backend.requests(LIST);
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }

    /**
     * Does the action and lets the hall reload.
     */
    private void reloaded(Runnable action) {
        // Counting before the action lets the wait tell a new request from the ones already made,
        // so a reload is proven rather than assumed.
        int before = backend.requests(LIST).size();
        action.run();
        BackendRule.waitFor(() -> backend.requests(LIST).size() > before);
        // Settling after the new request lets its answer reach the list before the caller asserts.
        backend.settle();
    }

    @Test
    public void browsePagesAndEmptyHall() {
        openHall();
        // The first load asks for page 1 with 20 rows.
        assertEquals("/driver/bulletinOrder/list?pageNumber=1&pageSize=20", backend.request(LIST).getPath());
        // The fix is kept for the driver.
        assertEquals(Gps.LATITUDE, UserSp.sharedInstance().Latitude, 0.05);
        // 21 is the 20 demands plus one footer row; the footer is the one that later shows 没有更多了
        // at position 20.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("物流园1", row(0, R.id.delivery_order_starting_point_area));
        // The price column shows unitPrice 180.0 behind a yuan sign.
        assertEquals("￥180.0", row(0, R.id.delivery_order_list_company));

        // The end of the list asks for the next page; an empty one ends the paging.
        backend.answer(LIST, page(21, 0));
        // The empty page is registered before the scroll so the page-2 request gets it; scrolling
        // far past the end is what triggers that request.
        reloaded(() -> list.scrollBy(0, 100000));
        // Index 1 is the second list request: paging advances pageNumber and keeps pageSize.
        assertEquals("/driver/bulletinOrder/list?pageNumber=2&pageSize=20", backend.requests(LIST).get(1).getPath());
        list.scrollToPosition(20);
        // Idling lets the footer that was scrolled to be laid out before its holder is read.
        BackendRule.idleFor(100);
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(20).itemView).getText().toString());

        // A row opens the demand; its call button dials the shipper.
        list.scrollToPosition(0);
        BackendRule.idleFor(100);
        BackendRule.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rellay_item));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the demand's id as the orderId extra.
        assertEquals("D1", detail.getStringExtra("orderId"));
        BackendRule.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delivery_order_call_btn));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is demand(1)'s contactPhone.
        assertEquals("tel:13900000001", call.getDataString());

        // A refresh that finds nothing shows the empty label.
        View empty = activity.findViewById(R.id.tv_empty);
        assertEquals(View.GONE, empty.getVisibility());
        // The empty page answer is still registered, so the pull-to-refresh reload comes back with
        // no rows.
        reloaded(() -> ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) activity.findViewById(R.id.find_delivery_list_refreshlayout2)).beginRefreshing());
        // With no rows even the footer is gone, which leaves zero items.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void filtersAndSortReachTheServer() {
        openHall();
        // With no filter set, the list body is an empty JSON object.
        assertEquals("{}", lastBody());
        ShadowActivity main = shadowOf(activity);

        // The origin from the area picker.
        BackendRule.click(activity.findViewById(R.id.find_delivery_filter_type_btn1));
        ShadowActivity.IntentForResult areaRequest = main.getNextStartedActivityForResult();
        assertEquals(SelectAreaActivity.class.getName(), areaRequest.intent.getComponent().getClassName());
        // type 1 marks the pick as the origin.
        assertEquals(1, areaRequest.intent.getIntExtra("type", 0));
        // One province holding one city, under a root.
        backend.answer("/driver/area/tree", BackendRule.success("{\"areaName\":\"全国\",\"areaCode\":0,\"childItem\":["
                + "{\"areaName\":\"安徽省\",\"areaCode\":340000,\"fullAddress\":\"安徽省\",\"childItem\":["
                + "{\"areaName\":\"合肥市\",\"areaCode\":340100,\"fullAddress\":\"安徽省 合肥市\"}]}]}"));
        SelectAreaActivity picker = Robolectric.buildActivity(SelectAreaActivity.class, areaRequest.intent).setup().get();
        backend.settle();
        WheelView<?> provinces = picker.findViewById(R.id.select_area_wheel1);
        // The wheel has two entries although the tree has only one province; index 1 is the entry
        // whose code, 340000, later appears in the body.
        assertEquals(2, provinces.getAdapter().getCount());
        provinces.setSelection(1);
        BackendRule.idleFor(100);
        BackendRule.click(picker.findViewById(R.id.commit_btn));
        assertTrue(picker.isFinishing());
        // The picker was built as a separate activity, so its result code and intent are handed to
        // the main screen by hand through receiveResult.
        reloaded(() -> main.receiveResult(areaRequest.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent()));
        // Only the province was chosen, so the body carries the province's code, written as a
        // string.
        assertEquals("{\"startArea\":\"340000\"}", lastBody());
        assertEquals("安徽省", ((TextView) activity.findViewById(R.id.find_delivery_filter_type_btn1)).getText().toString());
        // Index 1 is the reload after the area change. It asks for page 1 again, so a filter
        // change restarts paging.
        assertEquals("/driver/bulletinOrder/list?pageNumber=1&pageSize=20", backend.requests(LIST).get(1).getPath());

        // Keyword, price, goods type and car types from the filter screen; keyword, goods type
        // and price become chips.
        BackendRule.click(activity.findViewById(R.id.find_delivery_filter_type_btn4));
        ShadowActivity.IntentForResult filterRequest = main.getNextStartedActivityForResult();
        assertEquals(SelectCarTypeActivity.class.getName(), filterRequest.intent.getComponent().getClassName());
        // The filter screen's car lengths and car shapes come from these two lists.
        backend.answer("/driver/system/content/mapToList/carLength.json", BackendRule.success("[{\"fieldName\":\"13米\"}]"));
        backend.answer("/driver/system/content/mapToList/carShape.json", BackendRule.success(
                "[{\"fieldName\":\"平板\",\"fieldValue\":\"平板\"},{\"fieldName\":\"高栏\",\"fieldValue\":\"高栏\"}]"));
        Activity filter = Robolectric.buildActivity(SelectCarTypeActivity.class, filterRequest.intent).setup().get();
        backend.settle();
        ((EditText) filter.findViewById(R.id.select_car_type_keyword)).setText("螺纹钢");
        ((EditText) filter.findViewById(R.id.select_car_type_price)).setText("200");
        BackendRule.click(filter.findViewById(R.id.select_goods_type_btn));
        Dialog cargo = ShadowDialog.getLatestDialog();
        ((ListView) cargo.findViewById(R.id.child_wheelview)).setSelection(1);
        BackendRule.click(cargo.findViewById(R.id.commit_btn));
        // Index 1 of the cargo dialog selects 散货.
        assertEquals("散货", ((TextView) filter.findViewById(R.id.select_goods_type_btn)).getText().toString());
        RecyclerView carTypes = filter.findViewById(R.id.select_car_type_listview);
        // Position 2 is picked; the body below shows that this sets carShape to 高栏 and leaves
        // carLength empty.
        BackendRule.click(carTypes.findViewHolderForAdapterPosition(2).itemView);
        BackendRule.click(filter.findViewById(R.id.commit_btn));
        reloaded(() -> main.receiveResult(filterRequest.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent()));
        // Filters already in force, such as startArea, stay in the body. An unset car length is
        // sent as an empty string rather than left out.
        assertEquals("{\"startArea\":\"340000\",\"carLength\":\"\",\"carShape\":\"高栏\",\"goodsType\":\"散货\",\"keyword\":\"螺纹钢\",\"price\":\"200\"}", lastBody());
        LinearLayout chips = activity.findViewById(R.id.ll_filters);
        // There are three chips, for keyword, goods type and price; the car shape gets none.
        assertEquals(3, chips.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filters_conatiner).getVisibility());
        // The keyword chip comes first, which is why index 0 is the one removed next.
        assertEquals("螺纹钢", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // Removing the keyword chip drops the keyword; clearing drops the price and hides the row.
        reloaded(() -> chips.getChildAt(0).findViewById(R.id.btn_delete).performClick());
        // A removed filter is still sent, as an empty string, while the other filters keep their
        // values.
        assertTrue(lastBody().contains("\"goodsType\":\"散货\",\"keyword\":\"\",\"price\":\"200\""));
        assertEquals(2, chips.getChildCount());
        reloaded(() -> BackendRule.click(activity.findViewById(R.id.btn_clear)));
        // Clearing empties every chip filter at once.
        assertTrue(lastBody().contains("\"goodsType\":\"\",\"keyword\":\"\",\"price\":\"\""));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filters_conatiner).getVisibility());

        // The sort dialog lists the server's rules; a pick is sent as sortRule.
        BackendRule.click(activity.findViewById(R.id.find_delivery_filter_type_btn3));
        Dialog sort = ShadowDialog.getLatestDialog();
        assertTrue(sort.isShowing());
        RecyclerView rules = sort.findViewById(R.id.list);
        // The rules list fills after the dialog shows, so idling comes before counting.
        BackendRule.idleFor(100);
        assertEquals(2, rules.getAdapter().getItemCount());
        reloaded(() -> BackendRule.click(rules.findViewHolderForAdapterPosition(1).itemView));
        // Position 1 is the second sort rule, whose fieldValue is 1. sortRule is the last key of
        // the body.
        assertTrue(lastBody().endsWith("\"sortRule\":\"1\"}"));
        // The sort button shows a short label rather than the rule's full fieldName.
        assertEquals("运价", ((TextView) activity.findViewById(R.id.find_delivery_filter_type_btn3)).getText().toString());
    }
}
