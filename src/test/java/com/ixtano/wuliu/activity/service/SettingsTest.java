/*
 * Checks that turning off the message sound and the location service on their own screens is
 * reflected on the settings screen and saved to preferences. The settings controller is paused
 * before each child screen is built and resumed afterwards, because the status texts are asserted
 * only after a resume. The final assertions read the systemInfo preferences with a default of
 * true, so they pass only if false was actually written.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.OpenLocationServiceActivity;
import com.ixtano.wuliu.activity.ui.activity.SoundSettingActivity;
import com.ixtano.wuliu.activity.ui.activity.user.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings, turning the message sound and the location service off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void soundAndLocationOffAreKept() {
        BackendRule.logIn(1);
        // The controller is kept, not just the activity, so the test can pause and resume the
        // settings screen around each child screen.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = screen.get();
        assertEquals("已开启", text(settings, R.id.tv_sound_status));
        assertEquals("已开启", text(settings, R.id.tv_location_status));

        BackendRule.click(settings.findViewById(R.id.settings_sound));
        screen.pause();
        SoundSettingActivity sound = Robolectric.buildActivity(SoundSettingActivity.class,
                Started.next(SoundSettingActivity.class)).setup().get();
        Switch soundSwitch = sound.findViewById(R.id.sound_switchview);
        assertTrue(soundSwitch.isChecked());
        // Clicking the checked switch turns it off. Leaving through the back button finishes the
        // sound screen.
        soundSwitch.performClick();
        BackendRule.click(sound.findViewById(R.id.back_btn));
        assertTrue(sound.isFinishing());
        screen.resume();
        assertEquals("已关闭", text(settings, R.id.tv_sound_status));

        BackendRule.click(settings.findViewById(R.id.settings_location));
        screen.pause();
        OpenLocationServiceActivity location = Robolectric.buildActivity(OpenLocationServiceActivity.class,
                Started.next(OpenLocationServiceActivity.class)).setup().get();
        Switch locationSwitch = location.findViewById(R.id.open_location_switchview);
        assertTrue(locationSwitch.isChecked());
        // The location screen is left open and not finished, so resuming the settings screen alone
        // is what brings the new status "未开启".
        locationSwitch.performClick();
        screen.resume();
        assertEquals("未开启", text(settings, R.id.tv_location_status));

        // Both keys default to true here, so a false result shows that each screen wrote its off
        // state to systemInfo.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("systemInfo", Context.MODE_PRIVATE);
        assertFalse(saved.getBoolean("isSoundOpen", true));
        assertFalse(saved.getBoolean("isLocationOpened", true));
    }
}
