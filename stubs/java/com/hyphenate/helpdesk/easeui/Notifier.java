package com.hyphenate.helpdesk.easeui;

/**
 * Stand-in for Notifier of the Easemob (Hyphenate) helpdesk UI kit, which no registry serves. No
 * chat notifications are ever posted here, so there is nothing to reset.
 */
public class Notifier {

    public void reset() {
    }
}
