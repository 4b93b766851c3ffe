package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.util.FileUtil;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper: the picture picker (SelectImageActivity with type 1) comes back with a crop, as it
 * does once the user picked and cropped a picture.
 */
public final class Pictures {

    private Pictures() {
    }

    /**
     * The screen has just opened the picker; the crop is left where the picker leaves it and the
     * picker answers RESULT_OK without data.
     */
    public static void pick(Activity activity) throws IOException {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("type", 0));
        File crop = new File(FileUtil.getDataPath() + "camera/imageCrop");
        crop.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(crop)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    }
}
