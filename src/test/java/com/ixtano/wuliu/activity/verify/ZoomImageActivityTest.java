/*
 * Checks that tapping the avatar on the profile tab opens the full-screen image viewer with the
 * avatar address as the "path" extra, and that tapping the image closes the viewer.
 * MainUserProfileFragmentTest.openProfileTab opens the tab after the user-detail reply has been
 * set.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void avatarFullScreen() {
        // The profile tab's avatar opens it; a tap on the picture closes it.
        backend.answer("/driver/user/detail", BackendRule.success("{\"detail\":{\"niceName\":\"老张\",\"avatar\":\"https://img.example/u1.jpg\"}}"));
        View tab = MainUserProfileFragmentTest.openProfileTab(backend, 1);
        BackendRule.click(tab.findViewById(R.id.profile_menu_user_icon));
        // The tab's context is the hosting activity, whose started intents are recorded there.
        Intent zoom = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("https://img.example/u1.jpg", zoom.getStringExtra("path"));
        // Built from the captured intent, so the viewer gets the same path.
        Activity activity = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        BackendRule.click(activity.findViewById(R.id.zoom_image));
        assertTrue(activity.isFinishing());
    }
}
