package com.hyphenate.helpdesk.easeui;

/**
 * Stand-in for UIProvider of the Easemob (Hyphenate) helpdesk UI kit, which no registry serves.
 */
public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private final Notifier notifier = new Notifier();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public Notifier getNotifier() {
        return notifier;
    }
}
