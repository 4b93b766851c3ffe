/*
 * Covers the complaint flow from a start screen that lists the waybills one can complain about.
 * The form takes a type, text and picture, with or without a waybill, and two lists show the
 * complaints made and received, one of them with its outcome. start() logs in, queues the type
 * list and the waybill list and builds the start screen, so every test begins there. Each later
 * screen is built from the intent the previous one started, taken with Started.next. Pictures go
 * through Pictures.answer and the queued upload answer, and bodies are compared as parsed JSON so
 * key order does not matter.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainListActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.StartComplainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Complain about a waybill or in general; my complaints and their outcomes.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The first %s is the area name; the second ends the full address after the province, giving
     * for example "安徽省 芜湖市".
     */
    private static final String AREA = "{\"areaName\":\"%s\",\"fullAddress\":\"安徽省 %s\"}";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Holders exist only for laid-out positions, so the list must have settled first.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Queues two types, whose value strings become complaintType, and one status-5 waybill whose
     * distance is 142000.
     */
    private StartComplainActivity start() {
        BackendRule.logIn(1);
        backend.answer("/driver/complaint/type_list", BackendRule.success("[{\"value\":\"1\",\"text\":\"货损\"},{\"value\":\"2\",\"text\":\"拖欠运费\"}]"));
        backend.answer("/driver/bulletinOrder/myOrderList", BackendRule.success("{\"rows\":[{\"id\":\"B2004\",\"status\":5,"
                + "\"startTag\":\"长江建材厂\",\"endTag\":\"恒运物流园\",\"startArea\":" + String.format(AREA, "芜湖市", "芜湖市")
                + ",\"endArea\":" + String.format(AREA, "合肥市", "合肥市") + ",\"distance\":{\"distance\":142000}}]}"));
        StartComplainActivity start = Robolectric.buildActivity(StartComplainActivity.class).setup().get();
        backend.settle();
        return start;
    }

    @Test
    public void complainAboutAWaybill() throws Exception {
        StartComplainActivity start = start();
        RecordedRequest orders = backend.request("/driver/bulletinOrder/myOrderList");
        // Paged through the query, first page of ten, while the status goes in the body as the
        // string "97".
        assertEquals("/driver/bulletinOrder/myOrderList?pageNumber=1&pageSize=10", orders.getPath());
        assertEquals("{\"status\":\"97\"}", orders.getBody().readUtf8());

        // Choosing a row starts the complaint form for that waybill.
        row(start, R.id.compliant_order_list_listview, 0).findViewById(R.id.btn_view).performClick();
        Intent intent = Started.next(ComplainActivity.class);
        assertEquals(1, intent.getIntExtra("type", 0));
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
        backend.settle();
        assertEquals("长江建材厂", text(complain, R.id.delivery_order_detail_starting_point_area));
        // The city line is the full address with the province's trailing character dropped: "安徽省
        // 芜湖市" shows as "安徽 芜湖市".
        assertEquals("安徽 芜湖市", text(complain, R.id.delivery_order_starting_point_city));
        // 142000 from the nested distance becomes 142 km.
        assertEquals("142km", text(complain, R.id.delivery_order_detail_density));

        // Row 1 is the second type, whose value "2" becomes complaintType.
        row(complain, R.id.select_complaint_listview, 1).performClick();
        ((EditText) complain.findViewById(R.id.feedback_edittext)).setText("运费拖欠一个月");
        // Queued before the picture tap, since answering the picker uploads right away.
        backend.answer("/driver/system/upload/file", BackendRule.success("{\"id\":\"IMG1\",\"url\":\"https://img.example/up-2.jpg\"}"));
        BackendRule.click(complain.findViewById(R.id.complaint_img));
        Pictures.answer(complain);
        backend.settle();
        BackendRule.click(complain.findViewById(R.id.complaint_commit));
        // additionalImg is the last path segment of the uploaded url ("up-2.jpg"), not the upload
        // id, and orderId comes from the chosen row.
        assertEquals(JSON.parseObject("{\"complaintContent\":\"运费拖欠一个月\",\"complaintType\":\"2\",\"additionalImg\":\"up-2.jpg\",\"orderId\":\"B2004\"}"),
                JSON.parseObject(backend.request("/driver/complaint/add").getBody().readUtf8()));
        // The body is recorded before its answer is handled, so the toast and finishing are
        // checked only after settle.
        backend.settle();
        assertEquals("投诉成功，请耐心等待工作人员处理", ShadowToast.getTextOfLatestToast());
        assertTrue(complain.isFinishing());
    }

    @Test
    public void aGeneralComplaintAndItsRefusal() {
        StartComplainActivity start = start();
        // The no-waybill button opens the same form with no waybill, so the waybill block is
        // hidden.
        BackendRule.click(start.findViewById(R.id.complain_no_order));
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, Started.next(ComplainActivity.class)).setup().get();
        backend.settle();
        assertEquals(View.GONE, complain.findViewById(R.id.combine_order).getVisibility());

        // Empty text is rejected before any request is sent.
        BackendRule.click(complain.findViewById(R.id.complaint_commit));
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        // Queued so the submit below is refused with a message.
        backend.answer("/driver/complaint/add", BackendRule.error("20001", "请选择投诉类型"));
        row(complain, R.id.select_complaint_listview, 0).performClick();
        ((EditText) complain.findViewById(R.id.feedback_edittext)).setText("客服电话打不通");
        BackendRule.click(complain.findViewById(R.id.complaint_commit));
        // With no waybill the body has no orderId, and with no picture no additionalImg.
        assertEquals(JSON.parseObject("{\"complaintContent\":\"客服电话打不通\",\"complaintType\":\"1\"}"),
                JSON.parseObject(backend.request("/driver/complaint/add").getBody().readUtf8()));
        backend.settle();
        // Here the backend's message becomes the toast, and the form stays open.
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        assertFalse(complain.isFinishing());
    }

    @Test
    public void myComplaintsAndTheirOutcomes() {
        StartComplainActivity start = start();
        // History rows are complaints made, cover rows complaints received, and info returns one
        // complaint.
        backend.answer("/driver/complaint/history_list", BackendRule.success("{\"rows\":[{\"id\":\"CP02\",\"complaintTypeStr\":\"货损\",\"complaintContent\":\"货物受潮\"}]}"));
        backend.answer("/driver/complaint/cover_list", BackendRule.success("{\"rows\":[{\"id\":\"CP03\",\"complaintTypeStr\":\"拖欠运费\",\"orderNo\":\"YD1\"}]}"));
        backend.answer("/driver/complaint/info", BackendRule.success("{\"id\":\"CP03\",\"complaintTypeStr\":\"拖欠运费\",\"orderNo\":\"YD1\","
                + "\"complaintContent\":\"货主未结运费\",\"status\":1,\"handleResult\":\"运费已结清\",\"distance\":142000}"));
        BackendRule.click(start.findViewById(R.id.complaint_list));
        ComplainListActivity list = Robolectric.buildActivity(ComplainListActivity.class, Started.next(ComplainListActivity.class)).setup().get();
        backend.settle();
        // Paged like the waybill list, first page of ten.
        assertTrue(backend.request("/driver/complaint/history_list").getPath().endsWith("?pageNumber=1&pageSize=10"));
        assertEquals("货物受潮", ((TextView) row(list, R.id.delivery_order_list_listview, 0).findViewById(R.id.complaint_content)).getText().toString());

        // Complaints about me, and one of them with its outcome.
        BackendRule.click(list.findViewById(R.id.order_section2));
        backend.settle();
        // The second section fills the same list view with the cover rows.
        View complaint = row(list, R.id.delivery_order_list_listview, 0);
        assertEquals("运单号：YD1", ((TextView) complaint.findViewById(R.id.complaint_order_no)).getText().toString());
        complaint.findViewById(R.id.item_cell).performClick();
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, Started.next(ComplainDetailActivity.class)).setup().get();
        // The info request goes out as the detail screen is created, with the tapped complaint's
        // id; it is read before settle since recording does not wait for the answer.
        assertEquals("{\"id\":\"CP03\"}", backend.request("/driver/complaint/info").getBody().readUtf8());
        backend.settle();
        assertEquals("货主未结运费", text(detail, R.id.complaint_content));
        // Here distance is a plain number rather than an object, and 142000 still shows as 142 km.
        assertEquals("142km", text(detail, R.id.delivery_order_detail_density));
        // With status 1 and a result, the result block shows the handler's text.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.complaint_result_view).getVisibility());
        assertEquals("运费已结清", text(detail, R.id.result_content));
    }
}
