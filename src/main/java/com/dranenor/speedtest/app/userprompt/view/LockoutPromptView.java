/*
 * Shows a TextUpgradePrompt as a dialog the user cannot cancel. onCreate marks it non-cancelable,
 * and onCreateView copies the prompt's message and title into the builder without adding any
 * button. With no bound prompt the builder gets no text. The view has no click or cancel handler
 * of its own, so it closes through hide or dismiss called by other code.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.speedtest.app.userprompt.TextUpgradePrompt;

public class LockoutPromptView extends PromptViewBase<TextUpgradePrompt> {
    private static final String TAG = TextUpgradePrompt.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserPromptBuilder builder = getPromptView();
        TextUpgradePrompt prompt = getPrompt();
        if (prompt != null) {
            final String text = prompt.getMessage();
            if (text != null) {
                builder.setMessage(text);
            }

            final String title = prompt.getTitle();
            if (title != null) {
                builder.setTitle(title);
            }
        }
        // Repeats the setCancelable(false) call from onCreate just before the view is built.
        setCancelable(false);
        return builder.createView(inflater, container);
    }

    /**
     * show passes this value as the fragment tag when adding the dialog.
     */
    protected static final String layoutTag = "fragment_tag_LockoutPromptView";

    @Override
    protected String getLayoutTag() {
        return layoutTag;
    }

    @Override
    protected String getTagName() {
        return TAG;
    }
}
