/*
 * Covers UserBankCardListActivity in its two modes against the bank list path. Opened with type 1
 * it is a picker whose tapped card is returned. Opened plain it is a manager, where the manage
 * button reveals edit and delete on each row. The one-card answer is shared from
 * UserWithDrawActivityTest, so both tests start by waiting for that single row to be bound.
 * Editing and deleting each end in a fresh list request, which the tests count to know the screen
 * has reloaded.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Listing, picking, editing and deleting bank cards.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBankCardListActivityTest {

    private static final String LIST = "/driver/member/bank/list";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aTappedCardIsPicked() {
        BackendRule.logIn(1);
        // The list is loaded as the screen opens, so its answer must be set before the activity is
        // built.
        backend.answer(LIST, UserWithDrawActivityTest.CARDS);
        // type 1 switches the screen into picker mode, with its own title and taps that return a
        // card.
        Activity activity = Robolectric.buildActivity(UserBankCardListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_bank_card_list);
        BackendRule.waitFor(() -> list.getChildCount() == 1);
        assertEquals("选择银行卡", Screens.text(activity, R.id.tv_title));
        // As the expected string shows, Screens.texts joins the row's texts, each followed by |:
        // bank, number and holder.
        assertTrue(Screens.texts(list).contains("中国工商银行|6222020000001234|开户人：张建国|"));
        BackendRule.click(list.getChildAt(0).findViewById(R.id.rellay_item));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked card travels back as a serializable UserBankCardEntity under bankcard.
        assertEquals("BK01", ((UserBankCardEntity) shadowOf(activity).getResultIntent()
                .getSerializableExtra("bankcard")).id);
    }

    @Test
    public void cardsAreEditedAndDeleted() {
        BackendRule.logIn(1);
        backend.answer(LIST, UserWithDrawActivityTest.CARDS);
        Activity activity = Robolectric.buildActivity(UserBankCardListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_bank_card_list);
        BackendRule.waitFor(() -> list.getChildCount() == 1);
        // not a picker: a tap on the card does nothing
        BackendRule.click(list.getChildAt(0).findViewById(R.id.rellay_item));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Manage toggles the row buttons; idling 50 ms lets the list rebind before the edit
        // button's visibility is read.
        BackendRule.click(activity.findViewById(R.id.btn_manage));
        BackendRule.idleFor(50);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_edit).getVisibility());
        BackendRule.click(row.findViewById(R.id.btn_edit));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserBindBankCardActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The card to edit is passed under card, the extra UserBindBankCardActivity reads for edit
        // mode.
        assertEquals("BK01", ((UserBankCardEntity) edit.intent.getSerializableExtra("card")).id);
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        // An OK result from the edit screen reloads the list, so a second list request appears.
        BackendRule.waitFor(() -> backend.requests(LIST).size() == 2);

        // A refused delete shows a fixed failure toast, not the server message.
        backend.answer("/driver/member/bank/del", BackendRule.error("20001", "银行卡使用中"));
        delete(list);
        BackendRule.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        backend.answer("/driver/member/bank/del", BackendRule.success("{}"));
        // The empty list answer is set before the successful delete, so the reload that follows
        // shows the empty hint and no rows.
        backend.answer(LIST, BackendRule.success("{\"rows\":[]}"));
        delete(list);
        // get(1) is the second delete request; its body carries only the card id.
        assertEquals("{\"id\":\"BK01\"}", backend.requests("/driver/member/bank/del").get(1).getBody().readUtf8());
        BackendRule.waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getChildCount());
    }

    /**
     * Deletes the single row through its button and the confirm dialog, then waits for one more
     * delete request than were counted on entry, so it can be called again after earlier deletes.
     */
    private void delete(RecyclerView list) {
        int asked = backend.requests("/driver/member/bank/del").size();
        // Waiting for the row also covers the list being rebuilt by an earlier reload.
        BackendRule.waitFor(() -> list.getChildCount() == 1);
        BackendRule.click(list.getChildAt(0).findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.waitFor(() -> backend.requests("/driver/member/bank/del").size() == asked + 1);
    }
}
