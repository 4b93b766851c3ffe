/*
 * Writes small solid PNG files for screens that read pictures from disk, and answers the image
 * picker a screen opens with such a crop.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.util.FileUtil;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Test helper: a small real picture where the picker leaves its crop, and a picture picked for a
 * screen's image tile as SelectImageActivity (type 1) hands it back.
 */
public class Pictures {

    public static File writeCrop() throws Exception {
        return write(new File(FileUtil.getDataPath() + "camera/imageCrop"), 16, 12);
    }

    public static File write(File file, int width, int height) throws Exception {
        // Missing folders are created first; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Filled blue so the file holds a decodable, non-empty picture.
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Taps the tile and answers the picker it opens; returns the request code.
     */
    public static int pick(Activity activity, View tile) throws Exception {
        BackendRule.click(tile);
        return answer(activity);
    }

    /**
     * Checks the picker the screen opened last and answers it with a cropped picture; returns the
     * request code.
     */
    public static int answer(Activity activity) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Also removes the picker from the plain start queue, so a later getNextStartedActivity
        // does not return it.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), started.intent.getComponent().getClassName());
        // The default 0 makes a missing type extra fail too.
        assertEquals(1, started.intent.getIntExtra("type", 0));
        // Written before the result arrives, as the screen reads the crop on receiving it; the
        // result carries no data.
        writeCrop();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Returned so a test can tell which tile's request was answered.
        return started.requestCode;
    }
}
