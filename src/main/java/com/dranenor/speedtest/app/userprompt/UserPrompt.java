package com.dranenor.speedtest.app.userprompt;

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

/**
 * A prompt a feed offers. Its id ties it to the view showing it; the view is made by the factory.
 * (UserPrompt.kt beside this file is the other generation's prompt base, kept out of the build.)
 */
public interface UserPrompt {

    long getId();

    UserPromptView createView(PromptViewFactory viewFactory);
}
