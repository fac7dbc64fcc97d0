package com.dranenor.speedtest.app.userprompt;

import com.dranenor.speedtest.app.userprompt.view.PromptView;
import com.dranenor.speedtest.app.userprompt.view.PromptView2;

/**
 * A prompt carrying only a title and message. Its id is identity-based, so two prompts with equal
 * text are still different prompts.
 */
public class TextUpgradePrompt implements Prompt {

    private final String title;
    private final String message;

    public TextUpgradePrompt(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public long getId() {
        return System.identityHashCode(this);
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public PromptView2 accept(PromptView view) {
        return view.visit(this);
    }
}
