/*
 * Shows short toasts through the application's context, skipping empty messages.
 */
package com.ixtano.wuliu.activity.util;

import android.widget.Toast;

import com.ixtano.wuliu.activity.app.MyApplication;

/**
 * Short toasts on the application context, so no screen has to be passed in.
 */
public class ToastUtil {

    public static void showToast(String text) {
        // Null or blank text shows nothing, so callers can pass a server message without checking
        // it.
        if (StringUtil.isNullOrEmpty(text)) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
