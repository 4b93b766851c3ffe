/*
 * Covers the feedback screen: sending feedback with a chosen type, text and picture, a refusal,
 * and the history section that leads to a thread screen where feedback can be continued. Type and
 * upload answers are shared constants. Each test queues what it needs before building a screen,
 * because requests go out as the screen is created. Screens started by a tap are built from the
 * intent Started.next returns. The thread test pauses and resumes the thread screen to show it
 * reloads when it comes back to the front.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.ContinueFeedback;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Send feedback with a type, text and picture; the history and a thread; continue it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Two types; the tapped row's value string is what gets posted as the feedback type.
     */
    private static final String TYPES = BackendRule.success("[{\"value\":\"1\",\"text\":\"功能异常\"},{\"value\":\"2\",\"text\":\"体验问题\"}]");
    /**
     * Only the url's last path segment, "up-1.jpg", reaches later requests, never the id.
     */
    private static final String UPLOADED = BackendRule.success("{\"id\":\"IMG1\",\"url\":\"https://img.example/upload/up-1.jpg\"}");

    /**
     * Returns the holder rather than its view, so callers reach itemView themselves.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void sendFeedbackWithTypeTextAndPicture() throws Exception {
        BackendRule.logIn(1);
        // answer returns the rule, so answers can be chained.
        backend.answer("/driver/system/feedback/type_list", TYPES).answer("/driver/system/upload/file", UPLOADED);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        backend.settle();

        // Text and type are required, in that order.
        BackendRule.click(feedback.findViewById(R.id.commit_btn));
        // Text is checked first, so an empty form never reaches the type check.
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_edittext)).setText("回单上传慢");
        BackendRule.click(feedback.findViewById(R.id.commit_btn));
        assertEquals("请选择建议类型", ShadowToast.getTextOfLatestToast());

        // Row 1 selects the type whose value is "2".
        row(feedback, R.id.select_complaint_listview, 1).itemView.performClick();
        BackendRule.click(feedback.findViewById(R.id.advice_img));
        Pictures.answer(feedback);
        // The upload is recorded by the time the picker answer returns, so it is read before
        // settle; its part is named "file" and carries the crop file's name.
        RecordedRequest upload = backend.request("/driver/system/upload/file");
        assertTrue(upload.getBody().readUtf8().contains("name=\"file\"; filename=\"imageCrop\""));
        // Lets the upload answer arrive so its url is stored before submitting.
        backend.settle();

        BackendRule.click(feedback.findViewById(R.id.commit_btn));
        // feebackType is the chosen value "2" and additionalImg the url's last segment.
        assertEquals(JSON.parseObject("{\"feedbackContent\":\"回单上传慢\",\"feebackType\":\"2\",\"additionalImg\":\"up-1.jpg\"}"),
                JSON.parseObject(backend.request("/driver/system/feedback/add").getBody().readUtf8()));
        backend.settle();
        assertEquals("反馈发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aRefusedFeedbackShowsWhy() {
        backend.answer("/driver/system/feedback/type_list", TYPES)
                .answer("/driver/system/feedback/add", BackendRule.error("20001", "反馈过于频繁"));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        backend.settle();
        ((EditText) feedback.findViewById(R.id.feedback_edittext)).setText("回单上传慢");
        row(feedback, R.id.select_complaint_listview, 0).itemView.performClick();
        BackendRule.click(feedback.findViewById(R.id.commit_btn));
        backend.settle();
        // Here the backend's message reaches the toast and the screen stays open.
        assertEquals("反馈过于频繁", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void historyThreadAndContinue() throws Exception {
        backend.answer("/driver/system/feedback/history_list", BackendRule.success("{\"rows\":[{\"id\":\"FB01\","
                + "\"feedbackTypeStr\":\"功能异常\",\"feedbackContent\":\"上传回单失败\",\"createDt\":\"2024-04-22 20:10:00\","
                + "\"feedbackReplyDtoList\":[{\"replyContent\":\"已修复\",\"replyPeople\":0}]}]}"));
        backend.answer("/driver/system/feedback_reply/info", BackendRule.success("{\"rows\":[{\"id\":\"FB01\","
                + "\"feedbackContent\":\"上传回单失败\",\"createDt\":\"2024-04-22 20:10:00\","
                + "\"feedbackReplyDtoList\":[{\"replyContent\":\"已修复\",\"replyPeople\":0}]}]}"));
        backend.answer("/driver/system/upload/file", UPLOADED);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        BackendRule.click(feedback.findViewById(R.id.feedback_section2));
        backend.settle();
        RecyclerView.ViewHolder history = row(feedback, R.id.feedback_history_list_listview, 0);
        // The history row shows the reply's text, not the feedback's own text.
        assertEquals("已修复", ((TextView) history.itemView.findViewById(R.id.complaint_content)).getText().toString());
        history.itemView.findViewById(R.id.item_cell).performClick();

        // The thread: my feedback first, then the answer.
        ActivityController<FeedbackDetailActivity> detailScreen = Robolectric.buildActivity(FeedbackDetailActivity.class,
                Started.next(FeedbackDetailActivity.class)).setup();
        FeedbackDetailActivity detail = detailScreen.get();
        // The thread request posts the id of the tapped history row.
        assertEquals("{\"id\":\"FB01\"}", backend.request("/driver/system/feedback_reply/info").getBody().readUtf8());
        backend.settle();
        // Two entries from one record: the feedback itself and its single reply.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.feedback_detail_list_listview)).getAdapter().getItemCount());
        // The feedback comes first, labelled as mine; the reply with replyPeople 0 is labelled as
        // an answer.
        assertEquals("我", ((TextView) row(detail, R.id.feedback_detail_list_listview, 0).itemView.findViewById(R.id.reply_type)).getText().toString());
        assertEquals("答", ((TextView) row(detail, R.id.feedback_detail_list_listview, 1).itemView.findViewById(R.id.reply_type)).getText().toString());

        // Continue the thread with text and a picture.
        BackendRule.click(detail.findViewById(R.id.feedback_detail_continue));
        Intent more = Started.next(ContinueFeedback.class);
        // Paused as leaving it would, so the resume below counts as coming back to the thread.
        detailScreen.pause();
        ContinueFeedback next = Robolectric.buildActivity(ContinueFeedback.class, more).setup().get();
        BackendRule.click(next.findViewById(R.id.commit_btn));
        // Empty text toasts before any upload or request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) next.findViewById(R.id.feedback_edittext)).setText("更新后还是失败");
        BackendRule.click(next.findViewById(R.id.advice_img));
        Pictures.answer(next);
        backend.settle();
        BackendRule.click(next.findViewById(R.id.commit_btn));
        // The body carries the thread id with the new text and the image name.
        assertEquals(JSON.parseObject("{\"replyContent\":\"更新后还是失败\",\"id\":\"FB01\",\"additionalImg\":\"up-1.jpg\"}"),
                JSON.parseObject(backend.request("/driver/system/feedback/continue").getBody().readUtf8()));
        backend.settle();
        assertEquals("反馈发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(next.isFinishing());

        // Back on the thread, it reloads.
        int loads = backend.requests("/driver/system/feedback_reply/info").size();
        // Resuming sends the info request again, one more than counted.
        detailScreen.resume();
        backend.settle();
        assertEquals(loads + 1, backend.requests("/driver/system/feedback_reply/info").size());
    }
}
