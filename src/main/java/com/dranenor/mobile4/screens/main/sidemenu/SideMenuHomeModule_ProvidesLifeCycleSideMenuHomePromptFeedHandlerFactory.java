/*
 * Builds a SideMenuHomePromptFeedHandler from a UserPromptRouter and a RemovableUserPromptFeed
 * taken from two providers. It delegates to the module's provideSideMenuHomePromptFeed. The
 * factory's own method names differ from that module method, so look there for the real
 * construction.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuHomeModule_ProvidesLifeCycleSideMenuHomePromptFeedHandlerFactory implements Factory {
    private final SideMenuHomeModule module;

    /**
     * Named for a confirmation prompt manager but cast to UserPromptRouter in get(); a provider
     * bound to any other type throws ClassCastException.
     */
    private final Provider userConfirmationPromptManagerProvider;

    private final Provider removableUserPromptFeedProvider;

    public SideMenuHomeModule_ProvidesLifeCycleSideMenuHomePromptFeedHandlerFactory(SideMenuHomeModule module,
                                                                                    Provider userConfirmationPromptManagerProvider,
                                                                                    Provider removableUserPromptFeedProvider) {
        this.module = module;
        this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
        this.removableUserPromptFeedProvider = removableUserPromptFeedProvider;
    }

    public static SideMenuHomeModule_ProvidesLifeCycleSideMenuHomePromptFeedHandlerFactory create(SideMenuHomeModule module,
                                                                                                  Provider userConfirmationPromptManagerProvider,
                                                                                                  Provider removableUserPromptFeedProvider) {
        return new SideMenuHomeModule_ProvidesLifeCycleSideMenuHomePromptFeedHandlerFactory(module, userConfirmationPromptManagerProvider, removableUserPromptFeedProvider);
    }

    public static SideMenuHomePromptFeedHandler providesLifeCycleSideMenuHomePromptFeedHandler(SideMenuHomeModule instance,
                                                                                               UserPromptRouter userConfirmationPromptManager,
                                                                                               RemovableUserPromptFeed removableUserPromptFeed) {
        // Calls provideSideMenuHomePromptFeed, not a method named like this one, and rejects a
        // null result with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSideMenuHomePromptFeed(userConfirmationPromptManager, removableUserPromptFeed));
    }

    @Override
    public SideMenuHomePromptFeedHandler get() {
        // Both providers are queried on every call, router first and then the feed.
        return providesLifeCycleSideMenuHomePromptFeedHandler(module, (UserPromptRouter) userConfirmationPromptManagerProvider.get(), (RemovableUserPromptFeed) removableUserPromptFeedProvider.get());
    }
}
