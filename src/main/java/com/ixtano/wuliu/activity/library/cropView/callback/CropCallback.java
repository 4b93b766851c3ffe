/*
 * Exactly one of these is called for each startCrop.
 */
package com.ixtano.wuliu.activity.library.cropView.callback;

import android.graphics.Bitmap;

/**
 * Result of CropImageView.startCrop's cropping step, delivered on the main thread.
 */
public interface CropCallback {

    void onSuccess(Bitmap cropped);

    void onError();
}
