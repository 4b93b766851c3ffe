package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * Stand-in for ChatClient of the Easemob (Hyphenate) helpdesk SDK, which no registry serves. There
 * is no chat session here, so logging out always succeeds.
 */
public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a chat account is logged in; never, as this stand-in has no chat session.
     */
    public boolean isLoggedInBefore() {
        return false;
    }

    public void logout(boolean unbindToken, Callback callback) {
        callback.onSuccess();
    }
}
