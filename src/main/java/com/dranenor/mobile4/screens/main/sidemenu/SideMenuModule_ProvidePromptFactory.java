package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the SideMenuHomePromptFeedHandler by asking the module for its home prompt feed.
 */
public final class SideMenuModule_ProvidePromptFactory implements Factory {

    private final SideMenuHomeModule module;

    private final Provider prompt;

    private final Provider dialog;

    private SideMenuModule_ProvidePromptFactory(SideMenuHomeModule module, Provider prompt,
            Provider dialog) {
        this.module = module;
        this.prompt = prompt;
        this.dialog = dialog;
    }

    public static SideMenuModule_ProvidePromptFactory create(SideMenuHomeModule module, Provider prompt,
            Provider dialog) {
        return new SideMenuModule_ProvidePromptFactory(module, prompt, dialog);
    }

    public static SideMenuHomePromptFeedHandler provideInstance(SideMenuHomeModule module,
            UserPromptRouter prompt, RemovableUserPromptFeed dialog) {
        return Preconditions.checkNotNullFromProvides(module.provideSideMenuHomePromptFeed(prompt, dialog));
    }

    @Override
    public SideMenuHomePromptFeedHandler get() {
        // The prompt provider must yield a UserPromptRouter and the dialog provider a
        // RemovableUserPromptFeed, or the cast throws at get().
        return provideInstance(module, (UserPromptRouter) prompt.get(),
                (RemovableUserPromptFeed) dialog.get());
    }
}
