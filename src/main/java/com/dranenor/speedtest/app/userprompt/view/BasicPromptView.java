/*
 * Builds a dialog for a FeedbackPrompt from its title and message plus a single Ok button, and
 * passes user actions back to the prompt. onCreateView fills a builder from the prompt; an Ok
 * click goes through acknowledgePrompt to the prompt's onAcknowledge, and cancelling the dialog
 * reaches its onCancel. Both handlers return silently when getPrompt gives null.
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
 * Displays a dialog with an Ok button.
 */
public abstract class BasicPromptView extends PromptViewBase<FeedbackPrompt> {
    /**
     * The click routes through the static acknowledgePrompt with the outer instance, which calls
     * the private handler.
     */
    private final ClickListener mButtonListener = new ClickListener() {
        @Override
        protected void onButtonClick(View view) {
            acknowledgePrompt(BasicPromptView.this);
        }
    };

    private void onUserAcknowledge() {
        FeedbackPrompt c = getPrompt();
        if (c == null) {
            return;
        }
        c.onAcknowledge();
    }

    private void onUserCancel() {
        FeedbackPrompt c = getPrompt();
        if (c == null) {
            return;
        }
        c.onCancel();
    }

    static void acknowledgePrompt(BasicPromptView view) {
        view.onUserAcknowledge();
    }

    /**
     * Dialog cancellation (for example back or an outside tap) calls the prompt's onCancel, which
     * is separate from acknowledging.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        onUserCancel();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        UserPromptBuilder builder = getPromptView();

        FeedbackPrompt basicPrompt = getPrompt();

        // With no prompt, the builder gets no title, message or button and still creates a view.
        if (basicPrompt != null) {
            String message = basicPrompt.getMessage();
            if (message != null) {
                builder.setMessage(message);
            }

            String title = basicPrompt.getTitle();
            if (title != null) {
                builder.setTitle(title);
            }

            // The Ok button is added only when a prompt is present, so its click always has a
            // prompt to acknowledge at build time.
            builder.setPositiveButton(R.string.dranenor_basicprompt_ok, mButtonListener);
        }

        return builder.createView(inflater, container);
    }
}
