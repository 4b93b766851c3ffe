/*
 * Helpers for the wallet tests: texts flattens what a screen shows into one string, text reads a
 * single view, and next checks which screen an activity started.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Test helper of the wallet tests: what a screen shows, and the screen it opened.
 */
class Screens {

    /**
     * The texts of the shown views under the view, each followed by "|".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped together with all its
     * children, a TextView adds its text, and any other group is descended. For example, visible
     * "A", a gone group holding "B" and visible "C" give "A|C|".
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The intent of the next screen the activity started, checked to open the given screen.
     */
    static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen; if none was started it returns null, and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
