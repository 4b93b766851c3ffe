/*
 * Walks the evaluation screen's three sections, received, given and waybills to rate, each filled
 * from its own endpoint into one shared list view. It then rates a waybill in the publish screen.
 * Answers are queued up front because each section's request goes out when the section is shown,
 * and settle runs before rows are read. The second test checks that a refused rating keeps the
 * publish screen open.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.complain.CommentListActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.PublishCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Evaluations received and given, and rating a finished waybill.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Holders exist only for laid-out positions, so the list must have settled before this is
     * called.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void receivedGivenAndRateAWaybill() {
        // Both tests log in before building a screen.
        BackendRule.logIn(1);
        backend.answer("/driver/evaluate/list", BackendRule.success("{\"rows\":[{\"memberName\":\"恒运物流\",\"content\":\"准时送达\",\"level\":5}]}"));
        backend.answer("/driver/evaluate/publishList", BackendRule.success("{\"rows\":[{\"memberName\":\"长江建材\",\"content\":\"结算及时\",\"level\":4}]}"));
        backend.answer("/driver/bulletinOrder/myOrderList", BackendRule.success("{\"rows\":[{\"id\":\"B2005\",\"status\":5,"
                + "\"startTag\":\"长江建材厂\",\"endTag\":\"恒运物流园\",\"startArea\":{\"areaName\":\"芜湖市\",\"fullAddress\":\"安徽省 芜湖市\"},"
                + "\"endArea\":{\"areaName\":\"合肥市\",\"fullAddress\":\"安徽省 合肥市\"}}]}"));
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        backend.settle();
        RecyclerView list = comments.findViewById(R.id.delivery_order_list_listview);
        assertEquals("准时送达", ((TextView) row(list, 0).findViewById(R.id.comment_content)).getText().toString());
        // Level 5 becomes a five-star rating; the delta is zero because the value is exact.
        assertEquals(5f, ((RatingBar) row(list, 0).findViewById(R.id.comment_rating)).getRating(), 0f);

        // The second section replaces the rows in the same list view.
        BackendRule.click(comments.findViewById(R.id.order_section2));
        backend.settle();
        assertEquals("结算及时", ((TextView) row(list, 0).findViewById(R.id.comment_content)).getText().toString());

        // Waybills to rate, and the rating.
        BackendRule.click(comments.findViewById(R.id.order_section3));
        backend.settle();
        // The to-rate section sends status as the string "96", unlike the numeric status of the
        // waybill list.
        assertEquals("{\"status\":\"96\"}", backend.request("/driver/bulletinOrder/myOrderList").getBody().readUtf8());
        row(list, 0).findViewById(R.id.btn_view).performClick();
        // The row's button started the publish screen; building it from that intent gives it the
        // row's order id.
        PublishCommentActivity rate = Robolectric.buildActivity(PublishCommentActivity.class,
                Started.next(PublishCommentActivity.class)).setup().get();
        BackendRule.click(rate.findViewById(R.id.complaint_commit));
        // Empty text only toasts and sends nothing.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.user_sign_review_driver_rating)).setRating(4);
        ((EditText) rate.findViewById(R.id.feedback_edittext)).setText("装货快");
        BackendRule.click(rate.findViewById(R.id.complaint_commit));
        // The rating is sent as the string "4"; bodies are compared as parsed objects, so key
        // order does not matter.
        assertEquals(JSON.parseObject("{\"content\":\"装货快\",\"level\":\"4\",\"orderId\":\"B2005\"}"),
                JSON.parseObject(backend.request("/driver/evaluate/add").getBody().readUtf8()));
        // The request is recorded before its answer is handled, so the body is checked first and
        // the toast only after settle.
        backend.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
        // The list of waybills to rate reloads.
        assertEquals(2, backend.requests("/driver/bulletinOrder/myOrderList").size());
    }

    @Test
    public void aRefusedRatingStays() {
        BackendRule.logIn(1);
        backend.answer("/driver/evaluate/add", BackendRule.error("20001", "已评价"));
        // Built without an intent, so no order id is set.
        PublishCommentActivity rate = Robolectric.buildActivity(PublishCommentActivity.class).setup().get();
        ((EditText) rate.findViewById(R.id.feedback_edittext)).setText("装货快");
        BackendRule.click(rate.findViewById(R.id.complaint_commit));
        backend.settle();
        // The toast is a generic error text, not the backend's message, and the screen stays open.
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
    }
}
