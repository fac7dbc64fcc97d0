package com.dranenor.speedtest.app.userprompt;

/**
 * Feed of the config's one-time messages: a message dated after the last one shown is offered
 * once; dismissing it records its date.
 */
public interface OneTimePromptManager extends UserPromptFeed {
    void offerPrompt(String promptDate, String message);

    void onPromptDismissed(UserPrompt prompt);
}
