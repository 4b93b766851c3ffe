/*
 * Checks the message centre's summary by kind, its red dots and the per-kind notification list,
 * all driven by scripted backend answers. The main screen's dot follows /driver/message/count,
 * while the centre's three rows and dots follow /driver/message/latestNews. Posting a MessageEvent
 * on the default EventBus makes both screens request again, so the new answers have to be
 * registered before the post. The second test checks the list's first page request, the title it
 * gives a kind, that only the m6 row opens a demand, and that a push reloads the list.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MessageCenterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/**
 * The message centre from the main screen's message button, its red dots, and the
 * notifications of a kind.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void latestByKindWithRedDotsThenNewsArrives() {
        BackendRule.logIn(1);
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"));
        // A count of 2 makes the main screen's v_dot visible. Answering 0 later makes it GONE.
        backend.answer("/driver/message/count", BackendRule.success("{\"count\":2}"));
        // orderMesNum 1 shows dot 1 and the order content. inputMesNum 0 with no inputMes leaves
        // row 2 showing "暂无消息", and noticeMesNum 0 keeps dot 3 GONE.
        backend.answer("/driver/message/latestNews", BackendRule.success("{\"orderMesNum\":1,\"inputMesNum\":0,"
                + "\"noticeMesNum\":0,\"orderMes\":{\"content\":\"运单已签收\"}}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_dot).getVisibility());

        BackendRule.click(main.findViewById(R.id.btn_message));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class,
                Started.next(MessageCenterActivity.class)).setup().get();
        backend.settle();
        assertEquals("运单已签收", text(centre, R.id.tv_content1));
        assertEquals("暂无消息", text(centre, R.id.tv_content2));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.v_dot1).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.v_dot3).getVisibility());

        // A push: the centre and the main screen's dot reload.
        backend.answer("/driver/message/latestNews", BackendRule.success("{\"orderMesNum\":1,\"inputMesNum\":0,"
                + "\"noticeMesNum\":1,\"orderMes\":{\"content\":\"运单已签收\"},\"noticeMes\":{\"content\":\"平台通知\"}}"));
        backend.answer("/driver/message/count", BackendRule.success("{\"count\":0}"));
        // One event refreshes both screens: the centre's third row and dot appear, and the main
        // dot is hidden because the count is now 0.
        EventBus.getDefault().post(new MessageEvent());
        backend.settle();
        assertEquals("平台通知", text(centre, R.id.tv_content3));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.v_dot3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.v_dot).getVisibility());

        BackendRule.click(centre.findViewById(R.id.btn_notify_message));
        // The notice row opens the notification list with kind "m3" as a string extra.
        assertEquals("m3", Started.next(UserNotificationActivity.class).getStringExtra("type"));
    }

    @Test
    public void notificationsAndANearbyCargoRow() {
        BackendRule.logIn(1);
        // Two rows are answered: an m1 order row and an m6 nearby-cargo row whose registId is
        // D1002.
        backend.answer("/driver/message/list", BackendRule.success("{\"rows\":["
                + "{\"infoType\":\"m1\",\"content\":\"运单已签收\",\"registId\":\"B2003\",\"createDt\":\"2024-05-06 08:30:00\"},"
                + "{\"infoType\":\"m6\",\"content\":\"附近有新货源\",\"registId\":\"D1002\",\"createDt\":\"2024-05-06 07:31:00\"}]}"));
        UserNotificationActivity list = Robolectric.buildActivity(UserNotificationActivity.class,
                new Intent().putExtra("type", "m1")).setup().get();
        // The first request is checked before settle. It asks for page 1 with a page size of 20,
        // and the type extra "m1" does not appear in the path.
        String path = backend.request("/driver/message/list").getPath();
        assertEquals("/driver/message/list?pageNumber=1&pageSize=20", path);
        backend.settle();
        RecyclerView rows = list.findViewById(R.id.user_notification_listview);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The m1 row shows the title "运单状态" rather than its content.
        assertEquals("运单状态", ((TextView) first.findViewById(R.id.notification_list_title)).getText().toString());

        // Only the nearby-cargo row opens something: its demand.
        Started.clear();
        first.findViewById(R.id.rellay_item).performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rellay_item).performClick();
        assertEquals("D1002", Started.next(DemandDetailActivity.class).getStringExtra("orderId"));

        // A push reloads the list.
        EventBus.getDefault().post(new MessageEvent());
        backend.settle();
        // Two list requests are expected in total: the one at setup and the one the push
        // triggered.
        assertEquals(2, backend.requests("/driver/message/list").size());
    }
}
