package com.dranenor.speedtest.app.userprompt;

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

/**
 * A prompt a feed offers. Its id ties it to the view showing it; the view is made by the factory.
 * The first commit's UserPrompt.kt (an abstract prompt base of the same name) is merged: its lines
 * stand in UserConfirmationPromptBase (PromptOutcome = Result, confirm/reject/dismiss =
 * onUserConfirmed/onUserRejected/onUserDismissed, getState = result, PromptResponder =
 * UserPromptCompleteHandler, the identity id and createView).
 */
public interface UserPrompt {

    long getId();

    UserPromptView createView(PromptViewFactory viewFactory);
}
