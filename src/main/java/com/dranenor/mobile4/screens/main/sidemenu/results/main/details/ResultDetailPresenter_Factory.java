package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.speedtest.app.userprompt.InputTextPromptQueue;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtest.sidemenu.SideMenuActions;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that supplies DetailsPresenter through
 * ResultDetailModule.provideResultDetailPresenter. It combines the interactor with the prompt,
 * side menu and analytics dependencies.
 */
public final class ResultDetailPresenter_Factory implements Factory<DetailsPresenter> {
    /**
     * The module is held directly, not through a Provider, because its method is what builds the
     * presenter.
     */
    private final ResultDetailModule module;
    private final Provider<ResultDetailInteractor> interactorProvider;
    private final Provider<UserPromptRouter> userPromptRouterProvider;
    private final Provider<UserPromptManager> userPromptManagerProvider;
    private final Provider<SideMenuActions> sideMenuActionsProvider;
    private final Provider<InputTextPromptQueue> inputTextPromptQueueProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private ResultDetailPresenter_Factory(ResultDetailModule module,
                                          Provider<ResultDetailInteractor> interactorProvider,
                                          Provider<UserPromptRouter> userPromptRouterProvider,
                                          Provider<UserPromptManager> userPromptManagerProvider,
                                          Provider<SideMenuActions> sideMenuActionsProvider,
                                          Provider<InputTextPromptQueue> inputTextPromptQueueProvider,
                                          Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.userPromptRouterProvider = userPromptRouterProvider;
        this.userPromptManagerProvider = userPromptManagerProvider;
        this.sideMenuActionsProvider = sideMenuActionsProvider;
        this.inputTextPromptQueueProvider = inputTextPromptQueueProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Each get() resolves all six providers and calls the module method again. Sharing of
     * presenters is therefore decided by the bindings and the module, not here. The interactor
     * provider may itself build a new ResultDetailInteractor on every call.
     */
    @Override
    public DetailsPresenter get() {
        return providePresenter(module, interactorProvider.get(), userPromptRouterProvider.get(), userPromptManagerProvider.get(),
                sideMenuActionsProvider.get(), inputTextPromptQueueProvider.get(), analyticsTrackerProvider.get());
    }

    /**
     * Only stores the providers. None of them is called until get().
     */
    public static ResultDetailPresenter_Factory create(ResultDetailModule module,
                                                       Provider<ResultDetailInteractor> interactorProvider,
                                                       Provider<UserPromptRouter> userPromptRouterProvider,
                                                       Provider<UserPromptManager> userPromptManagerProvider,
                                                       Provider<SideMenuActions> sideMenuActionsProvider,
                                                       Provider<InputTextPromptQueue> inputTextPromptQueueProvider,
                                                       Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ResultDetailPresenter_Factory(module, interactorProvider, userPromptRouterProvider,
                userPromptManagerProvider, sideMenuActionsProvider, inputTextPromptQueueProvider,
                analyticsTrackerProvider);
    }

    /**
     * The cast matches the return of the module method, and the arguments follow that method's
     * parameter order.
     */
    public static DetailsPresenter providePresenter(ResultDetailModule instance,
                                                    ResultDetailInteractor interactor,
                                                    UserPromptRouter userPromptRouter,
                                                    UserPromptManager userPromptManager,
                                                    SideMenuActions sideMenuActions,
                                                    InputTextPromptQueue inputTextPromptQueue,
                                                    AnalyticsTracker analyticsTracker) {
        return (DetailsPresenter) dagger.internal.e.e(instance.provideResultDetailPresenter(interactor,
                userPromptRouter, userPromptManager, sideMenuActions, inputTextPromptQueue, analyticsTracker));
    }
}
