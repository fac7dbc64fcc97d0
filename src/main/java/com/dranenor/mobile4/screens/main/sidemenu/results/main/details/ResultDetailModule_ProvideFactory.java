package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandler;
import com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ResultsPromptFeedHandler, the type of the lifecycleObserver field in
 * ResultDetailFragment.
 */
public final class ResultDetailModule_ProvideFactory implements Factory<ResultsPromptFeedHandler> {
    private final ResultDetailModule module;
    private final Provider<UserPromptRouter> userPromptRouterProvider;
    private final Provider<ReplaceablePromptFeed> replaceablePromptFeedProvider;

    private ResultDetailModule_ProvideFactory(ResultDetailModule module,
                                              Provider<UserPromptRouter> userPromptRouterProvider,
                                              Provider<ReplaceablePromptFeed> replaceablePromptFeedProvider) {
        this.module = module;
        this.userPromptRouterProvider = userPromptRouterProvider;
        this.replaceablePromptFeedProvider = replaceablePromptFeedProvider;
    }

    @Override
    public ResultsPromptFeedHandler get() {
        // Both providers are resolved on every call, so each get() goes back to the module for a
        // handler.
        return provideSideMenuRouter(module, userPromptRouterProvider.get(), replaceablePromptFeedProvider.get());
    }

    public static ResultDetailModule_ProvideFactory create(ResultDetailModule module,
                                                           Provider<UserPromptRouter> userPromptRouterProvider,
                                                           Provider<ReplaceablePromptFeed> replaceablePromptFeedProvider) {
        return new ResultDetailModule_ProvideFactory(module, userPromptRouterProvider, replaceablePromptFeedProvider);
    }

    /**
     * This static name differs from the module method it calls, provideResultsPromptFeedHandler.
     * Callers must use this name.
     */
    public static ResultsPromptFeedHandler provideSideMenuRouter(ResultDetailModule instance,
                                                                 UserPromptRouter userPromptRouter,
                                                                 ReplaceablePromptFeed replaceablePromptFeed) {
        return (ResultsPromptFeedHandler) dagger.internal.e.e(
                instance.provideResultsPromptFeedHandler(userPromptRouter, replaceablePromptFeed));
    }
}
