/*
 * Builds a one-button dialog for a FeedbackPrompt. onCreateView copies the prompt's message and
 * title into the builder and adds an OK button. That button's listener goes through handlePositive
 * to confirm, which calls onAcknowledge. Cancelling the dialog calls onCancel on the prompt
 * instead. Both paths return early when no prompt is bound, and subclasses only supply the layout
 * and tag names.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.appcommon.R;
import com.dranenor.speedtest.app.userprompt.FeedbackPrompt;

/**
 * Single-button prompt driving a FeedbackPrompt; subclasses only supply the tags.
 */
public abstract class ActionPromptView extends PromptViewBase<FeedbackPrompt> {

    /**
     * Created together with the fragment; its clicks reach confirm only while the prompt is
     * resumed, as the base ClickListener checks.
     */
    private final ClickListener positiveListener = new ConfirmClickListener(this);

    @Override
    public void onCancel(DialogInterface dialog) {
        notifyCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        UserPromptBuilder builder = getPromptView();
        FeedbackPrompt prompt = getPrompt();
        // With no bound prompt the builder gets neither text nor the OK button.
        if (prompt != null) {
            final String message = prompt.getMessage();
            if (message != null) {
                builder.setMessage(message);
            }

            final String title = prompt.getTitle();
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setPositiveButton(R.string.prompt_button_ok, positiveListener);
        }

        return builder.createView(inflater, container);
    }

    private void confirm() {
        final FeedbackPrompt prompt = getPrompt();
        if (prompt == null) {
            return;
        }
        prompt.onAcknowledge();
    }

    private void notifyCancel() {
        final FeedbackPrompt prompt = getPrompt();
        if (prompt == null) {
            return;
        }
        prompt.onCancel();
    }

    static void handlePositive(ActionPromptView actionView) {
        actionView.confirm();
    }
}
