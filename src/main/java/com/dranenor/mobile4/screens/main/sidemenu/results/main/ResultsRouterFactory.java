package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtest.sidemenu.SideMenuActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the ResultsRouter that ResultsModule.provideResultsRouter builds from five
 * providers.
 */
public final class ResultsRouterFactory implements Factory<ResultsRouter> {
    private final ResultsModule module;
    /**
     * Supplies the ResultsRepository, which is the first router argument.
     */
    private final Provider<ResultsRepository> accountProvider;
    private final Provider<UserPromptRouter> promptProvider;
    private final Provider<UserPromptManager> userPromptProvider;
    /**
     * Supplies the SideMenuActions, which is the fourth argument.
     */
    private final Provider<SideMenuActions> sideMenuProvider;
    private final Provider<ResultsNavigator> navigatorProvider;

    private ResultsRouterFactory(ResultsModule module, Provider<ResultsRepository> accountProvider, Provider<UserPromptRouter> promptProvider, Provider<UserPromptManager> userPromptProvider, Provider<SideMenuActions> sideMenuProvider, Provider<ResultsNavigator> navigatorProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.promptProvider = promptProvider;
        this.userPromptProvider = userPromptProvider;
        this.sideMenuProvider = sideMenuProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ResultsRouterFactory create(ResultsModule module, Provider<ResultsRepository> accountProvider, Provider<UserPromptRouter> promptProvider, Provider<UserPromptManager> userPromptProvider, Provider<SideMenuActions> sideMenuProvider, Provider<ResultsNavigator> navigatorProvider) {
        return new ResultsRouterFactory(module, accountProvider, promptProvider, userPromptProvider, sideMenuProvider, navigatorProvider);
    }

    /**
     * This is static so a caller holding all five values can skip the providers. The order is
     * repository, prompt router, prompt manager, side-menu actions, navigator.
     */
    public static ResultsRouter proxyProvideResultsRouter(ResultsModule instance, ResultsRepository resultsRepository, UserPromptRouter userPromptRouter, UserPromptManager userPromptManager, SideMenuActions sideMenuActions, ResultsNavigator resultsNavigator) {
        return Preconditions.checkNotNullFromProvides(instance.provideResultsRouter(resultsRepository, userPromptRouter, userPromptManager, sideMenuActions, resultsNavigator));
    }

    @Override
    public ResultsRouter get() {
        // Each call queries all five providers, and the module builds a new ResultsRouterImpl.
        return proxyProvideResultsRouter(module, accountProvider.get(), promptProvider.get(), userPromptProvider.get(), sideMenuProvider.get(), navigatorProvider.get());
    }
}
