/*
 * Tests the service tab of the main screen: the wallet page's figures, its panel switch, and the
 * buttons that open the other wallet and points screens. Each click is followed by taking the one
 * intent it started, so the intents are read in the order the screens were opened. The points menu
 * is built from a captured intent and is shown to move the main screen's pager back to the shop
 * page.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopWalletActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserDepositActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPointMenuActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTransferActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWalletActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet page of the service tab; the tab's ways to the other wallet and points screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each main screen requests the driver record on start; status 1 keeps it from starting a
     * verification screen, so the next started intent in each test is the one a click caused.
     */
    @Before
    public void verifiedDriver() {
        // The main screen checks the driver on start; a verified one is sent no verify screen.
        backend.answer("/driver/driver/info", BackendRule.success("{\"id\":\"DR1\",\"status\":1}"));
    }

    @Test
    public void walletShowsFiguresAndOpensItsScreens() {
        BackendRule.logIn(1);
        // recommandAuthedUser and week show as given, and weekIn appears only on the second panel.
        backend.answer("/driver/user/wallet", BackendRule.success("{\"payed\":\"9800.00\",\"paying\":\"3780.00\","
                + "\"balance\":\"6800.00\",\"recommandAuthedUser\":3,\"week\":\"2\",\"lastWeek\":\"1\","
                + "\"weekIn\":\"5600.00\",\"lastWeekIn\":\"4200.00\",\"recommand\":\"4\"}"));
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // main_tab_btn3 opens the service tab and service_tab2 its wallet page, which is what
        // requests the wallet.
        BackendRule.click(main.findViewById(R.id.main_tab_btn3));
        BackendRule.click(main.findViewById(R.id.service_tab2));
        // Takes the recorded wallet request, showing the page asked for it before the wait below.
        backend.request("/driver/user/wallet");
        TextView balance = main.findViewById(R.id.tv_balance);
        BackendRule.waitFor(() -> "6800.00".equals(balance.getText().toString()));
        assertEquals("9800.00", text(main, R.id.tv_amount_payed));
        assertEquals("3780.00", text(main, R.id.tv_amount_pending));
        assertEquals("3", text(main, R.id.tv_recommand_authed));
        // The unauthenticated-referral count shows "0" with this reply.
        assertEquals("0", text(main, R.id.tv_recommand_unauth));
        assertEquals("2", text(main, R.id.tv_week));

        // btn_tab switches to the referral panel
        assertEquals(View.GONE, main.findViewById(R.id.ll_tab2).getVisibility());
        BackendRule.click(main.findViewById(R.id.btn_tab));
        // btn_tab shows ll_tab2, where weekIn is displayed as "5600.00".
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tab2).getVisibility());
        assertEquals("5600.00", text(main, R.id.tv_week2));

        // Each assertOpens takes one started intent, so the order of these calls matches the
        // clicks.
        assertOpens(main, R.id.btn_chargeout, UserWithDrawActivity.class);
        assertOpens(main, R.id.rl_bill_detail, UserTotalListActivity.class);
        assertOpens(main, R.id.rl_bank_card, UserBankCardListActivity.class);
        assertOpens(main, R.id.ll_recommand, InvitDetailActivity.class);

        // "未完成运单" leads to the order tab
        BackendRule.click(main.findViewById(R.id.btn_tab));
        // After a second press of btn_tab, ll_pending turns the main pager to page 0.
        BackendRule.click(main.findViewById(R.id.ll_pending));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
    }

    @Test
    public void serviceTabLeadsToThePaymentAndPointsScreens() {
        BackendRule.logIn(1);
        // The camera permission is granted before any click, so the QR check button opens
        // CheckQRCodeActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        BackendRule.click(main.findViewById(R.id.main_tab_btn3));
        assertOpens(main, R.id.shop_fragment_check_qrcode_btn, CheckQRCodeActivity.class);
        assertOpens(main, R.id.shop_fragment_user_qrcode_btn, ShopQRCodeActivity.class);
        BackendRule.click(main.findViewById(R.id.shop_fragment_user_point_btn));
        // The points intent is kept so the points menu can be built from it later.
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPointMenuActivity.class.getName(), points.getComponent().getClassName());

        BackendRule.click(main.findViewById(R.id.service_tab3));
        // service_tab3 shows the page holding the wallet, deposit, transfer, personal-code and
        // shop-wallet buttons.
        assertOpens(main, R.id.service_wallet_btn, UserWalletActivity.class);
        assertOpens(main, R.id.service_deposit_btn, UserDepositActivity.class);
        assertOpens(main, R.id.service_transfer_btn, UserTransferActivity.class);
        assertOpens(main, R.id.service_qrcode_btn, UserQRCodeActivity.class);
        assertOpens(main, R.id.service_shop_wallet_btn, ShopWalletActivity.class);

        // the points page's "积分商城" comes back to this tab's shop page
        BackendRule.click(main.findViewById(R.id.main_tab_btn1));
        Activity menu = Robolectric.buildActivity(UserPointMenuActivity.class, points).setup().get();
        BackendRule.click(menu.findViewById(R.id.user_point_menu2));
        // The entry puts the pager on page 2 with the more layout hidden and the points button
        // shown.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.service_more_layout).getVisibility());
        assertTrue(main.findViewById(R.id.shop_fragment_user_point_btn).isShown());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and checks the class of the single intent that click started, taking it off
     * the queue.
     */
    private static void assertOpens(Activity activity, int id, Class<?> screen) {
        BackendRule.click(activity.findViewById(id));
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
