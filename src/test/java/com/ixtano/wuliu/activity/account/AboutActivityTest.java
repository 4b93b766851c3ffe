/*
 * Robolectric test of AboutActivity: the customer service contacts loaded from the backend are
 * shown, the phone button dials the loaded number, the chat button only toasts, and opened with
 * type 1 the page shows just the QR code.
 */
package com.ixtano.wuliu.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer service: the contacts from the backend, the phone, and the chat (a stand-in with no
 * session here).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void serviceContactsShowAndThePhoneIsDialled() {
        backend.answer("/driver/system/content/get/customer_service.json",
                BackendRule.success("{\"phone\":\"400-800-1234\",\"time\":\"9:00-18:00\",\"im\":\"kefu1\"}"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // settle lets the contact request be answered and delivered before the texts are read.
        backend.settle();
        assertEquals("400-800-1234", ((TextView) about.findViewById(R.id.about_phone)).getText().toString());
        assertEquals("9:00-18:00", ((TextView) about.findViewById(R.id.about_time)).getText().toString());

        BackendRule.click(about.findViewById(R.id.about_phone_btn));
        Intent call = shadowOf(about).getNextStartedActivity();
        // The dial intent carries the number from the backend answer, so it comes from the loaded
        // contacts, not from a built-in value.
        assertEquals("tel:400-800-1234", call.getData().toString());

        BackendRule.click(about.findViewById(R.id.about_chat_btn));
        // The chat button's result is checked only by its toast.
        assertEquals("在线客服暂不可用，请拨打客服电话", ShadowToast.getTextOfLatestToast());

        // From the profile's QR button only the service's code is shown.
        AboutActivity qr = Robolectric.buildActivity(AboutActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // type 1 hides the contact block and shows the QR block.
        assertEquals(View.GONE, qr.findViewById(R.id.about_service_layout).getVisibility());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.about_qrcode_layout).getVisibility());
    }
}
