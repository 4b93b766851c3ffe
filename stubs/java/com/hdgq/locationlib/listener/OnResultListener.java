package com.hdgq.locationlib.listener;

/**
 * Stand-in for the result listener of the hdgq freight location SDK, which no registry serves.
 */
public interface OnResultListener {
    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
