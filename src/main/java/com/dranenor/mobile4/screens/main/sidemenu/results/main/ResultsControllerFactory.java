/*
 * Supplies the results screen's ResultsPrompFeedHandler by giving a UserPromptRouter, a
 * FeedbackPromptManager and a RemovableUserPromptFeed to ResultsModule.provideResultsController,
 * which merges the first two into one CompositePromptFeed. create keeps the module and the three
 * providers. get reads each provider once and calls the static proxy in argument order. The result
 * is the handler type that ResultsMembersInjector writes into MainResultsFragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the ResultsPrompFeedHandler that ResultsModule.provideResultsController
 * builds.
 */
public final class ResultsControllerFactory implements Factory<ResultsPrompFeedHandler> {
    private final ResultsModule module;
    /**
     * Supplies the UserPromptRouter, which is the first argument and the first member of the
     * composite feed.
     */
    private final Provider<UserPromptRouter> promptProvider;
    /**
     * Supplies the FeedbackPromptManager, which is the second argument.
     */
    private final Provider<FeedbackPromptManager> userPromptProvider;
    /**
     * Supplies the RemovableUserPromptFeed, which the module keeps apart from the composite it
     * builds.
     */
    private final Provider<RemovableUserPromptFeed> dialogProvider;

    private ResultsControllerFactory(ResultsModule module, Provider<UserPromptRouter> promptProvider, Provider<FeedbackPromptManager> userPromptProvider, Provider<RemovableUserPromptFeed> dialogProvider) {
        this.module = module;
        this.promptProvider = promptProvider;
        this.userPromptProvider = userPromptProvider;
        this.dialogProvider = dialogProvider;
    }

    public static ResultsControllerFactory create(ResultsModule module, Provider<UserPromptRouter> promptProvider, Provider<FeedbackPromptManager> userPromptProvider, Provider<RemovableUserPromptFeed> dialogProvider) {
        return new ResultsControllerFactory(module, promptProvider, userPromptProvider, dialogProvider);
    }

    /**
     * Throws a NullPointerException if provideResultsController returns null.
     */
    public static ResultsPrompFeedHandler proxyProvideResultsController(ResultsModule instance, UserPromptRouter router, FeedbackPromptManager promptManager, RemovableUserPromptFeed dialogFeed) {
        return Preconditions.checkNotNullFromProvides(instance.provideResultsController(router, promptManager, dialogFeed));
    }

    @Override
    public ResultsPrompFeedHandler get() {
        // Nothing is cached here, so each call builds a new composite feed and handler through the
        // module.
        return proxyProvideResultsController(module, promptProvider.get(), userPromptProvider.get(), dialogProvider.get());
    }
}
