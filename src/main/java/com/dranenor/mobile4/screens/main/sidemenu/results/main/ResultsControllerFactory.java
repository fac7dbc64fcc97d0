package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandler;
import com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the ResultsPromptFeedHandler that ResultsModule.provideResultsController
 * builds.
 */
public final class ResultsControllerFactory implements Factory<ResultsPromptFeedHandler> {
    private final ResultsModule module;
    /**
     * Supplies the UserPromptRouter, which is the module's first argument.
     */
    private final Provider<UserPromptRouter> promptProvider;
    /**
     * Supplies the UserPromptManager, which is the second argument.
     */
    private final Provider<UserPromptManager> userPromptProvider;
    /**
     * Supplies the ReplaceablePromptFeed, which the module keeps apart from the composite it
     * builds.
     */
    private final Provider<ReplaceablePromptFeed> dialogProvider;

    private ResultsControllerFactory(ResultsModule module, Provider<UserPromptRouter> promptProvider, Provider<UserPromptManager> userPromptProvider, Provider<ReplaceablePromptFeed> dialogProvider) {
        this.module = module;
        this.promptProvider = promptProvider;
        this.userPromptProvider = userPromptProvider;
        this.dialogProvider = dialogProvider;
    }

    public static ResultsControllerFactory create(ResultsModule module, Provider<UserPromptRouter> promptProvider, Provider<UserPromptManager> userPromptProvider, Provider<ReplaceablePromptFeed> dialogProvider) {
        return new ResultsControllerFactory(module, promptProvider, userPromptProvider, dialogProvider);
    }

    public static ResultsPromptFeedHandler proxyProvideResultsController(ResultsModule instance, UserPromptRouter router, UserPromptManager promptManager, ReplaceablePromptFeed dialogFeed) {
        return Preconditions.checkNotNullFromProvides(instance.provideResultsController(router, promptManager, dialogFeed));
    }

    @Override
    public ResultsPromptFeedHandler get() {
        // All three providers are queried again on each call, and the module builds a new
        // composite and handler every time.
        return proxyProvideResultsController(module, promptProvider.get(), userPromptProvider.get(), dialogProvider.get());
    }
}
