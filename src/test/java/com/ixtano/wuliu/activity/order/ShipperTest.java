/*
 * Covers the followed-shippers list and a shipper's page in one continuous flow with the stubbed
 * backend. The list loads page 1 of followed shippers, and a row opens the shipper's page by
 * company id. That page fetches its profile and demands, and follows or unfollows by member id.
 * The same follow endpoint serves both follow and unfollow; the test tells them apart only by
 * counting requests. The list row view is kept so that unfollowing can be driven after the page
 * tests.
 */
package com.ixtano.wuliu.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserFollowOwnerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The shippers the driver follows (UserFollowOwnerActivity, from the profile's menu) and
 * unfollowing; a shipper's page (OwnerDetailActivity) with its demands and follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipperTest {

    /**
     * Followed-shipper list, reloaded after an unfollow.
     */
    private static final String FOLLOWED = "/driver/enterprise/follow/list";
    /**
     * Used for both follow and unfollow, so the second call is read by index.
     */
    private static final String FOLLOW = "/driver/enterprise/follow";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads a TextView inside a given view; rows and the page window are searched instead of the
     * activity.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void followedShippersAndShipperPage() {
        Main.driver(backend);
        backend.answer(FOLLOWED, BackendRule.success("{\"rows\":[{\"id\":\"C1\",\"memberId\":\"M1\",\"contactName\":\"王经理\","
                + "\"contactPhone\":\"13900000001\",\"evaluation\":8}]}"));
        UserFollowOwnerActivity list = Robolectric.buildActivity(UserFollowOwnerActivity.class).setup().get();
        backend.settle();
        // The list asks for the first page with 20 rows, in the query string.
        assertEquals("/driver/enterprise/follow/list?pageNumber=1&pageSize=20", backend.request(FOLLOWED).getPath());
        RecyclerView rows = list.findViewById(R.id.user_follow_list_listview);
        // The view holder exists only because setup and settle have laid the list out.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王经理", text(row, R.id.delivery_order_detail_publish_issuer_name));

        // The shipper's page: its profile, counts and demands.
        BackendRule.click(row.findViewById(R.id.rellay_item));
        Intent pageIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(OwnerDetailActivity.class.getName(), pageIntent.getComponent().getClassName());
        // The page is keyed by the shipper's id C1, not by its member id M1.
        assertEquals("C1", pageIntent.getStringExtra("companyId"));
        backend.answer("/driver/enterprise/datail", BackendRule.success("{\"datail\":{\"id\":\"C1\",\"memberId\":\"M1\","
                + "\"name\":\"合肥恒运物流有限公司\",\"contactPhone\":\"13900000001\",\"orderCount\":10,\"carryCount\":4,\"isFollow\":0},"
                + "\"orders\":{\"rows\":[{\"id\":\"D1\",\"startTag\":\"恒运物流园\",\"startArea\":{\"areaName\":\"合肥市\"},"
                + "\"endArea\":{\"areaName\":\"上海市\"},\"unitPrice\":180.0}]}}"));
        Activity page = Robolectric.buildActivity(OwnerDetailActivity.class, pageIntent).setup().get();
        backend.settle();
        View shipper = page.getWindow().getDecorView();
        // The detail request carries the company id in its body.
        assertEquals("{\"id\":\"C1\"}", backend.request("/driver/enterprise/datail").getBody().readUtf8());
        assertEquals("合肥恒运物流有限公司", text(shipper, R.id.publish_issuer_detail_name));
        // The phone number is masked, keeping its first three and last four digits.
        assertEquals("139****0001", text(shipper, R.id.publish_issuer_detail_phone));
        // The success rate is carryCount over orderCount as a whole percentage: 4 over 10 gives
        // 40%.
        assertEquals("成交率：40%", text(shipper, R.id.publish_issuer_detail_feedback_rate));
        // isFollow 0 shows the follow label; after following, the same button changes its text.
        assertEquals("+ 关注", text(shipper, R.id.follow_btn));

        BackendRule.click(page.findViewById(R.id.follow_btn));
        backend.settle();
        // Following sends the member id, not the company id.
        assertEquals("{\"ownerId\":\"M1\"}", backend.request(FOLLOW).getBody().readUtf8());
        assertEquals("已关注", text(shipper, R.id.follow_btn));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        BackendRule.click(page.findViewById(R.id.call_btn));
        // The call button dials the contact phone from the detail reply.
        assertEquals("tel:13900000001", shadowOf(page).getNextStartedActivity().getDataString());

        // A demand of the shipper opens as one entered from the shipper (type 1).
        RecyclerView demands = page.findViewById(R.id.publish_issuer_detail_delivery_listview);
        BackendRule.click(demands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rellay_item));
        Intent demand = shadowOf(page).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals("D1", demand.getStringExtra("orderId"));
        // Demands opened from a shipper's page carry type 1.
        assertEquals(1, demand.getIntExtra("type", 0));

        // Back in the list: unfollowing reloads it.
        backend.answer(FOLLOWED, BackendRule.success("{\"rows\":[]}"));
        // The row kept from the first load is still attached, so its delete button unfollows that
        // shipper.
        BackendRule.click(row.findViewById(R.id.delete_btn));
        backend.settle();
        // The follow request and the unfollow request are both counted here; the unfollow sends
        // the same member id.
        assertEquals(2, backend.requests(FOLLOW).size());
        assertEquals("{\"ownerId\":\"M1\"}", backend.requests(FOLLOW).get(1).getBody().readUtf8());
        // After unfollowing, the list is fetched again. Its empty reply shows the empty view.
        assertEquals(2, backend.requests(FOLLOWED).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }
}
