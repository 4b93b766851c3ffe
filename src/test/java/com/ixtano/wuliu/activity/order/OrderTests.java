/*
 * Shared builders and waits for the order tests: JSON for one Hefei-to-Shanghai order and its
 * detail answer, a way to read a list row once it is drawn, and the check that an ended session
 * sends the app home. Every member is static, and the private constructor stops the class from
 * being instantiated.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.db.sp.UserSp;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers of the delivery-order tests: an order as the backend sends it, list rows, the way
 * home after a session has ended.
 */
final class OrderTests {

    private OrderTests() {
    }

    /**
     * A delivery order (DeliveryOrderEntity) from Hefei to Shanghai.
     */
    static String order(String id, int status, double price) {
        // id is quoted, while status and price are written as JSON numbers. The price is a double,
        // so order("L3001", 0, 170) yields "price":170.0.
        return "{\"id\":\"" + id + "\",\"status\":" + status + ",\"price\":" + price
                + ",\"startArea\":{\"areaName\":\"合肥市\",\"areaCode\":340100,\"fullAddress\":\"安徽省 合肥市\"},"
                + "\"endArea\":{\"areaName\":\"上海市\",\"areaCode\":310100,\"fullAddress\":\"上海市 上海市\"},"
                + "\"startAddress\":\"合肥市创新大道100号\",\"endAddress\":\"上海市同济路1000号\",\"goodsType\":\"钢材\","
                + "\"weight\":30.0,\"volume\":40.0,\"carLength\":\"13米\",\"loadTime\":\"2024-05-06 08:00\","
                + "\"contactName\":\"王经理\",\"contactPhone\":\"13900000001\",\"receiveName\":\"收货部\","
                + "\"receivePhone\":\"13700000009\",\"pastTime\":\"2小时前\",\"distance\":{\"distance\":472000,"
                + "\"start\":{\"latitude\":31.8206,\"longitude\":117.2272},"
                + "\"end\":{\"latitude\":31.3989,\"longitude\":121.4896,\"location\":\"同济路1000号\"}}}";
    }

    /**
     * The order/detail answer: the order and its shipper.
     */
    static String detail(String id, int status, double price) {
        // The order is nested under order and the shipper under company. The company's phone
        // differs from the order's contactPhone, so a test can tell which one a call dials.
        return BackendRule.success("{\"order\":" + order(id, status, price) + ",\"company\":{\"id\":\"C501\","
                + "\"contactName\":\"王经理\",\"contactPhone\":\"13900000009\",\"evaluation\":8}}");
    }

    /**
     * The list's row at the index, once the list shows it.
     */
    static View row(Activity activity, int listId, int index) {
        // index counts child views, not adapter positions, so it matches a row only while the list
        // is unscrolled. The wait holds until that many rows have been drawn.
        RecyclerView list = activity.findViewById(listId);
        BackendRule.waitFor(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    /**
     * The 40001 answer: logged out, and the home screen (the guide on a first start) is opened.
     */
    static void waitForHome(BackendRule backend) {
        // The wait ends once the stored apiKey has been emptied, which marks the logout; only
        // after that is the started activity read.
        BackendRule.waitFor(() -> "".equals(UserSp.sharedInstance().apiKey));
        // The home screen is started from the application, so it is read from the application's
        // shadow rather than from an activity's.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixtano.wuliu.activity.ui.activity.GuideActivity", home.getComponent().getClassName());
    }
}
