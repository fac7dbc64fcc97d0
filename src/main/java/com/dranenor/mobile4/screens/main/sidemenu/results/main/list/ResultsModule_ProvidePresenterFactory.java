/*
 * Dagger factory for ResultsListPresenter. get() reads the interactor, item mapper, confirmation
 * prompt manager, account analytics and charts repository from their providers. It passes them,
 * with the module, to providePresenter, whose result must not be null. The constructor is private,
 * so instances come only from create.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsModule_ProvidePresenterFactory implements Factory<ResultsListPresenter> {
    private final ResultsModule module;

    /**
     * Supplies the ResultsInteractor, the type that the module's provideInteractor builds.
     */
    private final Provider<ResultsInteractor> interactorProvider;

    /**
     * Supplies the ResultItemMapper passed as formatter; the module's provideResultsViewFactory
     * returns this type.
     */
    private final Provider<ResultItemMapper> formatterProvider;

    /**
     * Supplies the UserConfirmationPromptManager that is passed as userPromptRouter.
     */
    private final Provider<UserConfirmationPromptManager> userPromptProvider;

    private final Provider<AccountAnalytics> analyticsProvider;

    /**
     * Supplies the ChartsRepository passed as chartsRepository; the module's
     * provideChartViewItemFactory returns this type.
     */
    private final Provider<ChartsRepository> chartsProvider;

    private ResultsModule_ProvidePresenterFactory(ResultsModule module,
            Provider<ResultsInteractor> interactorProvider, Provider<ResultItemMapper> formatterProvider,
            Provider<UserConfirmationPromptManager> userPromptProvider, Provider<AccountAnalytics> analyticsProvider,
            Provider<ChartsRepository> chartsProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.formatterProvider = formatterProvider;
        this.userPromptProvider = userPromptProvider;
        this.analyticsProvider = analyticsProvider;
        this.chartsProvider = chartsProvider;
    }

    @Override
    public ResultsListPresenter get() {
        // Each provider is read once per call, in providePresenter's parameter order: interactor,
        // formatter, prompt manager, analytics, charts repository.
        return proxyProvidePresenter(module, interactorProvider.get(), formatterProvider.get(), userPromptProvider.get(), analyticsProvider.get(), chartsProvider.get());
    }

    public static ResultsModule_ProvidePresenterFactory create(ResultsModule module,
            Provider<ResultsInteractor> interactorProvider, Provider<ResultItemMapper> formatterProvider,
            Provider<UserConfirmationPromptManager> userPromptProvider, Provider<AccountAnalytics> analyticsProvider,
            Provider<ChartsRepository> chartsProvider) {
        return new ResultsModule_ProvidePresenterFactory(module, interactorProvider, formatterProvider, userPromptProvider, analyticsProvider, chartsProvider);
    }

    public static ResultsListPresenter proxyProvidePresenter(ResultsModule instance,
            ResultsInteractor interactor, ResultItemMapper formatter, UserConfirmationPromptManager userPromptRouter,
            AccountAnalytics accountAnalytics, ChartsRepository chartsRepository) {
        // checkNotNullFromProvides throws NullPointerException if providePresenter returns null,
        // so the injected presenter field never receives null from this factory.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(interactor, formatter, userPromptRouter, accountAnalytics, chartsRepository));
    }
}
