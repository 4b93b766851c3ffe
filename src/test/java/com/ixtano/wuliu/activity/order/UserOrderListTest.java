/*
 * Tests the driver's delivery-order list with the backend stubbed. When it starts, the screen
 * fetches the waybill list, the monthly totals for the current month and the orders for the
 * selected status tab. A month picker dialog re-queries the totals. Returning from an opened order
 * reloads the current tab with the same status. The picker's controls have no ids here, so the
 * test flattens the dialog's view tree and picks them by position from the end.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * My delivery orders by status, with the monthly totals and the month picker
 * (UserOrderListActivity, from the home page's order counter).
 */
@RunWith(RobolectricTestRunner.class)
public class UserOrderListTest {

    /**
     * Orders of the selected status; each tab switch and each return from an order posts here
     * again.
     */
    private static final String MY_LIST = "/driver/order/mylist";
    /**
     * Monthly totals; the body carries the chosen month as yyyy-MM.
     */
    private static final String TOTALS = "/driver/order/historyData";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void myOrdersByStatusAndMonthlyTotals() {
        // Logs the user in before any screen starts, so requests are sent as that user.
        BackendRule.logIn(1);
        backend.answer(TOTALS, BackendRule.success("{\"carryCount\":12,\"totalPrice\":68400}"));
        backend.answer(MY_LIST, BackendRule.success("{\"rows\":[" + OrderTests.order("L3003", 3, 110) + "]}"));
        UserOrderListActivity list = start();
        // The first totals request is for the current month.
        String month = DateUtil.getNowString("yyyy-MM");
        assertEquals("{\"date\":\"" + month + "\"}", backend.request(TOTALS).getBody().readUtf8());
        // The totals text is set after the reply arrives, so the test waits for the order count 12
        // and the total 68400 to appear joined in one label.
        BackendRule.waitFor(() -> "订单数12交易总额68400".equals(text(list, R.id.order_list_carry_count)));
        assertEquals(month + "  >", text(list, R.id.order_list_carry_date));

        assertEquals(View.VISIBLE, list.findViewById(R.id.user_order_linlay1).getVisibility());
        BackendRule.click(list.findViewById(R.id.user_delivery_order_tab2));
        // The second tab asks for status 1, page 1 with 20 rows.
        assertEquals("/driver/order/mylist?pageNumber=1&pageSize=20", backend.request(MY_LIST).getPath());
        assertEquals("{\"status\":1}", backend.request(MY_LIST).getBody().readUtf8());
        // The totals bar is visible while the list shows orders.
        assertEquals(View.VISIBLE, list.findViewById(R.id.order_list_carry_count_rellay).getVisibility());
        View row = OrderTests.row(list, R.id.user_order_listview, 0);
        assertEquals("钢材 30.0吨", ((TextView) row.findViewById(R.id.delivery_order_list_weight)).getText().toString());

        // The month picker: the month before.
        BackendRule.click(list.findViewById(R.id.order_list_carry_date));
        // The dialog is found by the tag it was shown with.
        TimePickerDialog picker = (TimePickerDialog) list.getSupportFragmentManager().findFragmentByTag("选择装货日期");
        List<View> views = new ArrayList<>();
        collect(picker.getView(), views);
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // collect lists the views depth first and does not go inside a NumberPicker, so each
        // picker counts once. The fourth from the end is the year and the second from the end is
        // the month.
        NumberPicker year = (NumberPicker) views.get(views.size() - 4);
        int old = year.getValue();
        year.setValue(before.get(Calendar.YEAR));
        // setValue does not call the value-change listener, so it is called by hand. The dialog
        // can then adjust its month range to the new year, which matters in January when the month
        // before falls in the previous year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, year.getValue());
        ((NumberPicker) views.get(views.size() - 2)).setValue(before.get(Calendar.MONTH) + 1);
        // The fifth view collected is the control that confirms the choice, which sends the new
        // totals request.
        BackendRule.click(views.get(4));
        String last = DateUtil.toPattern(before.getTime(), "yyyy-MM");
        BackendRule.waitFor(() -> backend.requests(TOTALS).size() == 2);
        assertEquals("{\"date\":\"" + last + "\"}", backend.requests(TOTALS).get(1).getBody().readUtf8());
        // The date label follows the chosen month.
        assertEquals(last + "  >", text(list, R.id.order_list_carry_date));

        // A row opens the order; coming back reloads the list.
        BackendRule.click(row.findViewById(R.id.rellay_item));
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("L3003", detail.intent.getStringExtra("orderId"));
        // Even a cancelled result makes the list reload, with the same status 1.
        shadowOf(list).receiveResult(detail.intent, Activity.RESULT_CANCELED, null);
        BackendRule.waitFor(() -> backend.requests(MY_LIST).size() == 2);
        assertEquals("{\"status\":1}", backend.requests(MY_LIST).get(1).getBody().readUtf8());

        // The row is looked up again because the reload has rebuilt the list.
        BackendRule.click(OrderTests.row(list, R.id.user_order_listview, 0).findViewById(R.id.delivery_order_call_btn));
        assertEquals("tel:13900000001", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void listAndTotalsErrors() {
        BackendRule.logIn(1);
        // Both calls fail, so the totals fall back to zeros and the list shows a load-error toast.
        backend.answer(TOTALS, BackendRule.error("50000", "系统繁忙"));
        backend.answer(MY_LIST, BackendRule.error("50000", "系统繁忙"));
        UserOrderListActivity list = start();
        // On error the totals label uses a different text than on success, with a separator
        // between the two parts.
        BackendRule.waitFor(() -> "订单数0，交易总额0".equals(text(list, R.id.order_list_carry_count)));
        BackendRule.click(list.findViewById(R.id.user_delivery_order_tab4));
        assertEquals("{\"status\":4}", backend.request(MY_LIST).getBody().readUtf8());
        BackendRule.waitFor(() -> "数据加载错误!".equals(ShadowToast.getTextOfLatestToast()));
        // The tab just selected is disabled, so tapping it again sends no new request.
        assertTrue(!list.findViewById(R.id.user_delivery_order_tab4).isEnabled());
    }

    /**
     * Builds the list screen with an explicit intent and lets the start-up requests finish before
     * returning.
     */
    private UserOrderListActivity start() {
        // The waybill list the screen shows at first.
        backend.answer("/driver/bulletinOrder/myOrderList", BackendRule.success("{\"rows\":[]}"));
        UserOrderListActivity list = Robolectric.buildActivity(UserOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserOrderListActivity.class)).setup().get();
        backend.settle();
        return list;
    }

    /**
     * Pre-order walk that adds each view before its children, so the order is the layout's drawing
     * order. NumberPicker children are skipped so that the positions counted from the end stay
     * fixed.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Reads a TextView by id from the whole activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
