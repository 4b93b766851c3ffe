package com.hyphenate.helpdesk.callback;

/**
 * Stand-in for the callback of the Easemob (Hyphenate) helpdesk SDK, which no registry serves.
 */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
