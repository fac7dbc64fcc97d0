/*
 * Builds the MainResultsUserIntent, the type that ResultsMembersInjector places in
 * MainResultsFragment's userIntents field. create keeps the module and providers for the results
 * repository, the confirmation prompt manager, the feedback prompt manager, the side menu
 * analytics and the result list model. get reads each provider once, in that order, and forwards
 * the values through the static proxy to ResultsModule.provideResultsRouter, which wraps them in a
 * MainResultsUserIntentImpl.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the MainResultsUserIntent that ResultsModule.provideResultsRouter builds from five
 * providers.
 */
public final class ResultsRouterFactory implements Factory<MainResultsUserIntent> {
    private final ResultsModule module;
    /**
     * Supplies the ResultsManager, which is the first router argument.
     */
    private final Provider<ResultsManager> accountProvider;
    /**
     * Supplies the UserConfirmationPromptManager, the second argument, which the module names
     * userPromptRouter.
     */
    private final Provider<UserConfirmationPromptManager> promptProvider;
    /**
     * Supplies the FeedbackPromptManager, the third argument.
     */
    private final Provider<FeedbackPromptManager> userPromptProvider;
    /**
     * Supplies the SideMenuAnalyticsManager, which is the fourth argument.
     */
    private final Provider<SideMenuAnalyticsManager> sideMenuProvider;
    /**
     * Supplies the ResultListModel, which is passed last as resultsNavigator.
     */
    private final Provider<ResultListModel> navigatorProvider;

    private ResultsRouterFactory(ResultsModule module, Provider<ResultsManager> accountProvider, Provider<UserConfirmationPromptManager> promptProvider, Provider<FeedbackPromptManager> userPromptProvider, Provider<SideMenuAnalyticsManager> sideMenuProvider, Provider<ResultListModel> navigatorProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.promptProvider = promptProvider;
        this.userPromptProvider = userPromptProvider;
        this.sideMenuProvider = sideMenuProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ResultsRouterFactory create(ResultsModule module, Provider<ResultsManager> accountProvider, Provider<UserConfirmationPromptManager> promptProvider, Provider<FeedbackPromptManager> userPromptProvider, Provider<SideMenuAnalyticsManager> sideMenuProvider, Provider<ResultListModel> navigatorProvider) {
        return new ResultsRouterFactory(module, accountProvider, promptProvider, userPromptProvider, sideMenuProvider, navigatorProvider);
    }

    public static MainResultsUserIntent proxyProvideResultsRouter(ResultsModule instance, ResultsManager resultsRepository, UserConfirmationPromptManager userPromptRouter, FeedbackPromptManager userPromptManager, SideMenuAnalyticsManager sideMenuActions, ResultListModel resultsNavigator) {
        // checkNotNullFromProvides turns a null from provideResultsRouter into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideResultsRouter(resultsRepository, userPromptRouter, userPromptManager, sideMenuActions, resultsNavigator));
    }

    @Override
    public MainResultsUserIntent get() {
        // Nothing is cached here, so each call yields a new MainResultsUserIntentImpl from the
        // module.
        return proxyProvideResultsRouter(module, accountProvider.get(), promptProvider.get(), userPromptProvider.get(), sideMenuProvider.get(), navigatorProvider.get());
    }
}
