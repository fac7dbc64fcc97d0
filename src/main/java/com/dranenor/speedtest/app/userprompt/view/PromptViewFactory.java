package com.dranenor.speedtest.app.userprompt.view;

import com.dranenor.speedtest.app.userprompt.UserPrompt;

/**
 * Makes the view for a prompt. (PromptViewFactory.kt beside this file is the other generation's
 * factory, kept out of the build.)
 */
public interface PromptViewFactory {
    UserPromptView createView(UserPrompt prompt);
}
