package com.dranenor.speedtest.app.userprompt;

/**
 * Told when the user has answered a prompt (confirmed, rejected, dismissed); the prompt holds the
 * answer.
 */
public interface UserPromptCompleteHandler {
    void onPromptComplete(UserPrompt prompt);
}
