package com.dranenor.speedtest.app.userprompt;

/**
 * The upgrade prompt's feed: it is told of newer versions the config announces and when the prompt
 * it offered is finished.
 */
public interface PromptManager extends UserPromptFeed {
    void onPromptFinished(UpgradePrompt prompt);

    void onNewVersion(String version);
}
