/*
 * Resolves an interactor and five prompt, side menu and analytics collaborators from providers and
 * passes them to the module's provideResultDetailPresenter. create only stores the module and the
 * providers. Each get resolves all six providers again and calls the static providePresenter,
 * which wraps the module call in a null check.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that supplies ResultDetailPresenter through
 * ResultDetailModule.provideResultDetailPresenter. It combines the interactor with the prompt,
 * side menu and analytics dependencies.
 */
public final class ResultDetailPresenter_Factory implements Factory<ResultDetailPresenter> {
    /**
     * The module is stored as is, not wrapped in a Provider, so every presenter comes from the
     * same module instance.
     */
    private final ResultDetailModule module;
    private final Provider<ResultDetailInteractor> interactorProvider;
    /**
     * Field names differ from the provided types: userPromptRouterProvider gives
     * UserConfirmationPromptManager, userPromptManagerProvider gives FeedbackPromptManager,
     * sideMenuActionsProvider gives SideMenuAnalyticsManager, inputTextPromptQueueProvider gives
     * InputTextConfirmationPromptManager and analyticsTrackerProvider gives PersonalBestAnalytics.
     */
    private final Provider<UserConfirmationPromptManager> userPromptRouterProvider;
    private final Provider<FeedbackPromptManager> userPromptManagerProvider;
    private final Provider<SideMenuAnalyticsManager> sideMenuActionsProvider;
    private final Provider<InputTextConfirmationPromptManager> inputTextPromptQueueProvider;
    private final Provider<PersonalBestAnalytics> analyticsTrackerProvider;

    private ResultDetailPresenter_Factory(ResultDetailModule module,
                                          Provider<ResultDetailInteractor> interactorProvider,
                                          Provider<UserConfirmationPromptManager> userPromptRouterProvider,
                                          Provider<FeedbackPromptManager> userPromptManagerProvider,
                                          Provider<SideMenuAnalyticsManager> sideMenuActionsProvider,
                                          Provider<InputTextConfirmationPromptManager> inputTextPromptQueueProvider,
                                          Provider<PersonalBestAnalytics> analyticsTrackerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.userPromptRouterProvider = userPromptRouterProvider;
        this.userPromptManagerProvider = userPromptManagerProvider;
        this.sideMenuActionsProvider = sideMenuActionsProvider;
        this.inputTextPromptQueueProvider = inputTextPromptQueueProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public ResultDetailPresenter get() {
        // No presenter is cached here: each get resolves every provider and invokes the module
        // again. Every argument has a distinct type, so swapping two of them fails to compile
        // instead of passing the wrong collaborator.
        return providePresenter(module, interactorProvider.get(), userPromptRouterProvider.get(), userPromptManagerProvider.get(),
                sideMenuActionsProvider.get(), inputTextPromptQueueProvider.get(), analyticsTrackerProvider.get());
    }

    public static ResultDetailPresenter_Factory create(ResultDetailModule module,
                                                       Provider<ResultDetailInteractor> interactorProvider,
                                                       Provider<UserConfirmationPromptManager> userPromptRouterProvider,
                                                       Provider<FeedbackPromptManager> userPromptManagerProvider,
                                                       Provider<SideMenuAnalyticsManager> sideMenuActionsProvider,
                                                       Provider<InputTextConfirmationPromptManager> inputTextPromptQueueProvider,
                                                       Provider<PersonalBestAnalytics> analyticsTrackerProvider) {
        // The private constructor leaves create as the entry point; it only stores references and
        // resolves no provider.
        return new ResultDetailPresenter_Factory(module, interactorProvider, userPromptRouterProvider,
                userPromptManagerProvider, sideMenuActionsProvider, inputTextPromptQueueProvider,
                analyticsTrackerProvider);
    }

    /**
     * The arguments follow the module method's parameter order.
     */
    public static ResultDetailPresenter providePresenter(ResultDetailModule instance,
                                                    ResultDetailInteractor interactor,
                                                    UserConfirmationPromptManager userPromptRouter,
                                                    FeedbackPromptManager userPromptManager,
                                                    SideMenuAnalyticsManager sideMenuActions,
                                                    InputTextConfirmationPromptManager inputTextPromptQueue,
                                                    PersonalBestAnalytics analyticsTracker) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // get never yields a null presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultDetailPresenter(interactor,
                userPromptRouter, userPromptManager, sideMenuActions, inputTextPromptQueue, analyticsTracker));
    }
}
