/*
 * Called once per startCrop; onError also comes when the crop itself failed.
 */
package com.ixtano.wuliu.activity.library.cropView.callback;

import android.net.Uri;

/**
 * Result of writing the cropped image to the save Uri, delivered on the main thread.
 */
public interface SaveCallback {

    void onSuccess(Uri outputUri);

    void onError();
}
