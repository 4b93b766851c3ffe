package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for IntentBuilder of the Easemob (Hyphenate) helpdesk UI kit, which no registry serves.
 * The kit's chat screen is absent, so the intent built here names no screen; the app asks for it
 * only while ChatClient.isLoggedInBefore() is true, which the stand-in never is.
 */
public class IntentBuilder {

    public IntentBuilder(Context context) {
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        return this;
    }

    public Intent build() {
        return new Intent();
    }
}
