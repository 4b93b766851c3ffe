/*
 * Checks paging in UserTotalListActivity: bills of type 1 load ten per request, and scrolling to
 * the end asks for the next page number. Loading stops only when a page comes back empty. After
 * that the list shows an end-of-list item, and further scrolls send nothing. An empty first page
 * instead shows the empty hint.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bills, a page of 10 at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTotalListActivityTest {

    private static final String PATH = "/driver/account/list";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void billsLoadPageAfterPageUntilOneComesBackEmpty() {
        BackendRule.logIn(1);
        backend.answer(PATH, page(0, 10));
        Activity activity = Robolectric.buildActivity(UserTotalListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_account_listview);
        // Ten rows plus one extra item at the end give 11.
        BackendRule.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("/driver/account/list?pageNumber=1&pageSize=10", backend.request(PATH).getPath());
        assertEquals("{\"type\":1}", backend.request(PATH).getBody().readUtf8());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        // scrolled to the end: the next page, then the empty one after a short page
        backend.answer(PATH, page(10, 3));
        // A short page of 3 does not stop loading: 10 + 3 rows plus the extra item give 14.
        scrollToEnd(list);
        BackendRule.waitFor(() -> list.getAdapter().getItemCount() == 14);
        // Page 3 comes back empty, which is what ends the paging.
        backend.answer(PATH, page(13, 0));
        scrollToEnd(list);
        BackendRule.waitFor(() -> backend.requests(PATH).size() == 3);
        // settle is called before the checks so the empty page's answer has been applied.
        backend.settle();
        assertTrue(backend.requests(PATH).get(1).getPath().endsWith("pageNumber=2&pageSize=10"));
        assertTrue(backend.requests(PATH).get(2).getPath().endsWith("pageNumber=3&pageSize=10"));
        assertTrue(Screens.texts(list).contains("没有更多了"));
        // Once paging has ended, a further scroll sends no fourth request and the count stays 14.
        scrollToEnd(list);
        backend.settle();
        assertEquals(3, backend.requests(PATH).size());
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void noBillsShowTheEmptyHint() {
        BackendRule.logIn(1);
        backend.answer(PATH, page(0, 0));
        Activity activity = Robolectric.buildActivity(UserTotalListActivity.class).setup().get();
        BackendRule.waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    private static void scrollToEnd(RecyclerView list) {
        // A distance far beyond the content reaches the bottom; idling gives the scroll a chance
        // to trigger a load.
        list.scrollBy(0, 100000);
        BackendRule.idleFor(50);
    }

    /**
     * Builds a success answer with count rows numbered from from, commas only between rows:
     * page(10, 3) gives ids AF10 to AF12 with counts 10 to 12, and a count of 0 gives an empty
     * rows array.
     */
    private static String page(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"id\":\"AF").append(i).append("\",\"count\":").append(i)
                    .append(",\"remark\":\"运费收入\",\"createDt\":\"2024-04-30 10:00:00\"}");
        }
        return BackendRule.success("{\"rows\":[" + rows + "]}");
    }
}
