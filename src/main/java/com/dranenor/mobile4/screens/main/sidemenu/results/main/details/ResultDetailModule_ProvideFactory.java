/*
 * Builds the ResultsPrompFeedHandler by passing a UserConfirmationPromptManager and a
 * RemovableUserPromptFeed from their providers to ResultDetailModule.providesUserPromptRemover. It
 * uses the same create, get and static provider method layout as the other factories in this
 * package.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ResultsPrompFeedHandler, the type of the lifecycleObserver field in
 * ResultDetailFragment.
 */
public final class ResultDetailModule_ProvideFactory implements Factory<ResultsPrompFeedHandler> {
    /**
     * Held as a plain reference so every provision goes through the same module instance.
     */
    private final ResultDetailModule module;
    private final Provider<UserConfirmationPromptManager> userPromptRouterProvider;
    private final Provider<RemovableUserPromptFeed> replaceablePromptFeedProvider;

    private ResultDetailModule_ProvideFactory(ResultDetailModule module,
                                              Provider<UserConfirmationPromptManager> userPromptRouterProvider,
                                              Provider<RemovableUserPromptFeed> replaceablePromptFeedProvider) {
        this.module = module;
        this.userPromptRouterProvider = userPromptRouterProvider;
        this.replaceablePromptFeedProvider = replaceablePromptFeedProvider;
    }

    @Override
    public ResultsPrompFeedHandler get() {
        // Both providers are resolved on every get and the module method runs again each time;
        // nothing is cached here.
        return provideSideMenuRouter(module, userPromptRouterProvider.get(), replaceablePromptFeedProvider.get());
    }

    public static ResultDetailModule_ProvideFactory create(ResultDetailModule module,
                                                           Provider<UserConfirmationPromptManager> userPromptRouterProvider,
                                                           Provider<RemovableUserPromptFeed> replaceablePromptFeedProvider) {
        // The private constructor leaves create as the way to obtain an instance.
        return new ResultDetailModule_ProvideFactory(module, userPromptRouterProvider, replaceablePromptFeedProvider);
    }

    /**
     * Returns the module's providesUserPromptRemover result after checkNotNullFromProvides, which
     * throws a NullPointerException when the module returns null.
     */
    public static ResultsPrompFeedHandler provideSideMenuRouter(ResultDetailModule instance,
                                                                 UserConfirmationPromptManager userPromptRouter,
                                                                 RemovableUserPromptFeed replaceablePromptFeed) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.providesUserPromptRemover(userPromptRouter, replaceablePromptFeed));
    }
}
