/*
 * Reads the app-wide queue of started activities that Robolectric records. Tests can then find one
 * screen's start among other starts, or empty the queue before acting.
 */
package com.ixtano.wuliu.activity.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the screens the app asked to start, as the user would see them open.
 */
public final class Started {

    private Started() {
    }

    /**
     * The next start of the given screen, skipping the starts of other screens before it.
     */
    public static Intent next(Class<?> cls) {
        Intent intent;
        // Each call pops one intent, so starts skipped here, and the one returned, are gone for
        // later calls. Reaching the end of the queue ends in the AssertionError.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /**
     * Forgets the starts so far.
     */
    public static void clear() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }
}
