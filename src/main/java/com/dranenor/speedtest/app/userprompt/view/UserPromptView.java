package com.dranenor.speedtest.app.userprompt.view;

import com.dranenor.speedtest.app.userprompt.UserPrompt;

/**
 * What shows one prompt on screen.
 */
public interface UserPromptView {
    void show();

    /**
     * true hides at once; false lets the view animate out first.
     */
    void hide(Boolean immediate);

    boolean isAssociatedPrompt(UserPrompt prompt);
}
