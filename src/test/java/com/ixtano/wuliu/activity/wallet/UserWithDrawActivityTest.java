/*
 * Covers UserWithDrawActivity, which on start loads the bank cards and preselects the first. With
 * no cards it shows AddBankCardDialog, which leads to UserBankCardListActivity in picker mode.
 * Entering an amount enables the commit button, and the body sent to the withdraw path holds that
 * amount and the chosen card's id. The last test follows the records button to
 * UserWithDrawListActivity and checks how a withdrawal row is laid out.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawListActivity;
import com.ixtano.wuliu.activity.ui.dialog.AddBankCardDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Withdrawing to a bank card; the withdrawal records.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWithDrawActivityTest {

    /**
     * One card, BK01, as answered by the bank list path; UserBankCardListActivityTest reuses it
     * too.
     */
    static final String CARDS = BackendRule.success("{\"rows\":[{\"id\":\"BK01\",\"cardNo\":\"6222020000001234\","
            + "\"bankName\":\"中国工商银行\",\"cardName\":\"张建国\"}]}");

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void withdrawsToTheFirstCard() {
        BackendRule.logIn(1);
        backend.answer("/driver/member/bank/list", CARDS);
        Activity activity = Robolectric.buildActivity(UserWithDrawActivity.class).setup().get();
        BackendRule.waitFor(() -> Screens.text(activity, R.id.user_bank_name).equals("中国工商银行"));
        // The card is shown by its last four digits, followed by the holder.
        assertEquals("尾号1234 张建国", Screens.text(activity, R.id.user_bank_cardno));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_card).getVisibility());

        // no amount: the button stays off
        assertFalse(activity.findViewById(R.id.commit_btn).isEnabled());
        ((EditText) activity.findViewById(R.id.user_withdraw_price)).setText("100");
        assertTrue(activity.findViewById(R.id.commit_btn).isEnabled());
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // The amount is sent as the typed string under count, next to the first card's id.
        assertEquals("{\"count\":\"100\",\"bankId\":\"BK01\"}", backend.request("/driver/pay/withdraw").getBody().readUtf8());
        BackendRule.waitFor(activity::isFinishing);
        // Success toasts and finishes with RESULT_OK for the caller.
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withNoCardOffersToAddOneAndShowsARefusal() {
        BackendRule.logIn(1);
        backend.answer("/driver/member/bank/list", BackendRule.success("{\"rows\":[]}"));
        Activity activity = Robolectric.buildActivity(UserWithDrawActivity.class).setup().get();
        // With an empty rows array, the dialog opens on its own and the no-card hint shows.
        BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddBankCardDialog);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_card).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's ok button closes it and starts the card list for a result.
        BackendRule.click(dialog.findViewById(R.id.ok_btn));
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserBankCardListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // type 1 puts the card list into picker mode, so it returns a card under bankcard.
        assertEquals(1, pick.intent.getIntExtra("type", 0));

        UserBankCardEntity card = new UserBankCardEntity();
        card.id = "BK02";
        card.cardNo = "6217000000005678";
        card.bankName = "中国建设银行";
        card.cardName = "张建国";
        // A picked card replaces the shown one, and its id is what the next withdrawal sends.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bankcard", card));
        assertEquals("尾号5678 张建国", Screens.text(activity, R.id.user_bank_cardno));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_card).getVisibility());

        // the server refuses the amount: its message shows and the screen stays
        backend.answer("/driver/pay/withdraw", BackendRule.error("20001", "可提现余额不足"));
        ((EditText) activity.findViewById(R.id.user_withdraw_price)).setText("99999");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        // The body now names BK02, the picked card.
        assertTrue(backend.request("/driver/pay/withdraw").getBody().readUtf8().contains("\"bankId\":\"BK02\""));
        BackendRule.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // no answer the app can read
        backend.answer("/driver/pay/withdraw", "-");
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        BackendRule.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recordsListTheWithdrawals() {
        BackendRule.logIn(1);
        backend.answer("/driver/account/list", BackendRule.success("{\"rows\":[{\"count\":-3000.0,\"totalCount\":1200.0,"
                + "\"payNo\":\"BK202404200001\",\"statusString\":\"提现成功\",\"remark\":\"提现\",\"remark1\":\"中国工商银行(1234)\","
                + "\"createDt\":\"2024-04-20 09:00:00\"}]}"));
        Activity withdraw = Robolectric.buildActivity(UserWithDrawActivity.class).setup().get();
        BackendRule.click(withdraw.findViewById(R.id.withdraw_list_btn));
        Intent intent = Screens.next(withdraw, UserWithDrawListActivity.class);
        Activity records = Robolectric.buildActivity(UserWithDrawListActivity.class, intent).setup().get();
        RecordedRequest request = backend.request("/driver/account/list");
        // Records use type 4 and ask for one page of up to 100 rows.
        assertEquals("/driver/account/list?pageNumber=1&pageSize=100", request.getPath());
        assertEquals("{\"type\":4}", request.getBody().readUtf8());
        View list = records.findViewById(R.id.user_account_listview);
        // The first line joins remark and remark1 with two spaces.
        BackendRule.waitFor(() -> Screens.texts(list).contains("提现  中国工商银行(1234)|"));
        String row = Screens.texts(list);
        // The row also shows the signed amount with 元, the balance after it, the payNo in brackets
        // and the status text.
        assertTrue(row, row.contains("-3000.0元|") && row.contains("余额：1200.0|")
                && row.contains("[银行流水号：BK202404200001]|") && row.contains("提现成功|"));
    }
}
