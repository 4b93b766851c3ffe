/*
 * Reaches UserBindCompanyActivity the way a driver does, from the profile tab's company row after
 * the driver info request. It then checks both states of the screen: searching a company by phone
 * and requesting a bind, and showing an already bound company without search or commit. Each test
 * stubs the endpoint its state needs before start() builds the screen, and start() settles after
 * each step so answers land before views are read.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindCompanyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile tab's "绑定车队" row asks for the driver's info and opens the screen for a
 * verified driver.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBindCompanyActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Its id is what the detail intent and the bind body must carry; its name and contactName
     * appear in different row fields.
     */
    private static final String COMPANY = "{\"id\":\"C501\",\"name\":\"合肥恒运物流有限公司\",\"contactName\":\"王经理\",\"evaluation\":4}";

    private Activity start() {
        // The click settles before the started intent is read, so this info answer has arrived by
        // then.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"D1\",\"status\":1}"));
        View profile = MainUserProfileFragmentTest.openProfileTab(backend, 1);
        BackendRule.click(profile.findViewById(R.id.profile_menu_company_btn));
        backend.settle();
        // The profile view's context is its hosting MainActivity, whose start queue holds the bind
        // screen.
        Intent intent = shadowOf((Activity) profile.getContext()).getNextStartedActivity();
        assertEquals(UserBindCompanyActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so it gets the same extras, then settled so its first
        // requests complete.
        Activity activity = Robolectric.buildActivity(UserBindCompanyActivity.class, intent).setup().get();
        backend.settle();
        return activity;
    }

    private static View row(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.user_bind_company_listview);
        // Exactly one row is required; the search answer holds two companies, so this proves only
        // the first is shown.
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    @Test
    public void searchAndBind() {
        backend.answer("/driver/enterprise/search", BackendRule.success("{\"rows\":[" + COMPANY
                + ",{\"id\":\"C502\",\"name\":\"另一家\"}]}"));
        SystemSp.sharedInstance().isFirstLoad = false;
        Activity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_bind_company_search_linlay).getVisibility());

        ((TextView) activity.findViewById(R.id.user_bind_company_search_edittext)).setText("13900000001");
        BackendRule.click(activity.findViewById(R.id.search_driver_btn));
        backend.settle();
        // The search sends only the phone typed into the field.
        assertEquals("{\"phone\":\"13900000001\"}", backend.request("/driver/enterprise/search").getBody().readUtf8());
        // Only the first company found is shown; a tap opens its details.
        assertEquals("合肥恒运物流有限公司", ((TextView) row(activity).findViewById(R.id.user_bind_company_car_info)).getText().toString());
        BackendRule.click(row(activity).findViewById(R.id.rellay_item));
        Intent owner = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnerDetailActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals("C501", owner.getStringExtra("companyId"));

        // A refused bind shows the server's message; the next click, answered with success,
        // returns to the main screen.
        backend.answer("/driver/driver/Bind", BackendRule.error("40000", "您已申请绑定，请等待审核"));
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        backend.settle();
        assertEquals("您已申请绑定，请等待审核", ShadowToast.getTextOfLatestToast());
        backend.answer("/driver/driver/Bind", BackendRule.EMPTY_SUCCESS);
        BackendRule.click(activity.findViewById(R.id.commit_btn));
        backend.settle();
        // get(1) is the second bind request, and its body holds the id of the company the search
        // found.
        assertEquals("{\"companyId\":\"C501\"}", backend.requests("/driver/driver/Bind").get(1).getBody().readUtf8());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alreadyBound() {
        backend.answer("/driver/enterprise/myOwner", BackendRule.success(COMPANY));
        Activity activity = start();
        // With a company already bound, the search bar and commit button are hidden and the row
        // shows its contact name.
        assertEquals(View.GONE, activity.findViewById(R.id.user_bind_company_search_linlay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.commit_btn).getVisibility());
        assertEquals("王经理", ((TextView) row(activity).findViewById(R.id.user_bind_company_name)).getText().toString());
    }
}
