/*
 * A prompt carrying only a title and a message, which passes itself to the view factory to get its
 * matching view.
 */
package com.dranenor.speedtest.app.userprompt;

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

public class TextUpgradePrompt implements UserPrompt {

    private final String title;
    private final String message;

    public TextUpgradePrompt(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public long getId() {
        // The id comes from object identity, so two prompts with the same text still get unrelated
        // ids.
        return System.identityHashCode(this);
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public UserPromptView createView(PromptViewFactory view) {
        return view.createView(this);
    }
}
