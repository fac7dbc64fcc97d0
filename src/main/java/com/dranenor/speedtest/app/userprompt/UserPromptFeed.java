package com.dranenor.speedtest.app.userprompt;

/**
 * A source of user prompts: the prompt it wants shown now, and a listener told when that changes.
 * Feeds nest: the composite, silenceable and removable feeds wrap others.
 */
public interface UserPromptFeed {

    void setListener(UserPromptFeedListener listener);

    void clearListener();

    UserPrompt getCurrentPrompt();

    interface UserPromptFeedListener {
        void onFeedChange();
    }
}
