package com.dranenor.speedtest.app.userprompt;

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

/**
 * A prompt a feed offers. Its id ties it to the view showing it; the view is made by the factory.
 * UserConfirmationPromptBase is the prompt base that implements it (PromptOutcome = Result,
 * confirm/reject/dismiss = onUserConfirmed/onUserRejected/onUserDismissed, getState = result,
 * PromptResponder = UserPromptCompleteHandler, the identity id and createView).
 */
public interface UserPrompt {

    long getId();

    UserPromptView createView(PromptViewFactory viewFactory);
}
