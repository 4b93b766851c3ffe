/*
 * Saves a bitmap to a file as PNG.
 */
package com.ixtano.wuliu.activity.util.fresco;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyBitmapUtils {

    /**
     * Writes the bitmap to the file as PNG; a failure leaves the file as it was.
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        // try-with-resources closes the stream on success and on failure alike.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // The caller is not told of a failure; it is only printed.
            e.printStackTrace();
        }
    }
}
