/*
 * One call per startLoad; onSuccess comes after the image is shown.
 */
package com.ixtano.wuliu.activity.library.cropView.callback;

/**
 * Result of CropImageView.startLoad, delivered on the main thread.
 */
public interface LoadCallback {

    void onSuccess();

    void onError();
}
