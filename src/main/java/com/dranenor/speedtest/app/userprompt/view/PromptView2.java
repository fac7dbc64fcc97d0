/*
 * Minimal contract for a prompt view: show it, match prompts, and handle dismiss requests.
 */
package com.dranenor.speedtest.app.userprompt.view;

import com.dranenor.speedtest.app.userprompt.UserPrompt;

public interface PromptView2 {
    void show();

    boolean isForPrompt(UserPrompt prompt);

    void onDismissRequested(Boolean res);
}
