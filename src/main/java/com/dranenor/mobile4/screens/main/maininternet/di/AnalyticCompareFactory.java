/*
 * Produces the compare-results card's analytics object as a Dagger factory. Each get() takes one
 * value from each of five providers and hands them, with the CompareResultsCardModule, to the
 * static provideAnalyticCompare. That method calls the module's
 * providesCompareResultsCardAnalytics and rejects a null result. The factory holds only the module
 * and the providers given to create() and keeps no built instance, so every get() runs the whole
 * chain again, including whatever each provider resolves underneath. Callers that already hold all
 * five objects can call the static method directly and skip the providers.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.DispatcherProvider;

/**
 * Builds CompareResultsCardAnalytics from five dependencies. The visibility listener comes before
 * CardsManager, matching provideAnalyticCompare. Keep that order the same in the constructor,
 * create(), get() and the static method.
 */
@SuppressWarnings("unused")
public final class AnalyticCompareFactory implements dagger.internal.Factory<CompareResultsCardAnalytics> {
    /**
     * Module that does the real construction; every get() call reuses this same module.
     */
    private final CompareResultsCardModule module;

    /**
     * Source of the CompareResultsAnalytics, which becomes the first argument to the module.
     */
    private final dagger.internal.Provider<CompareResultsAnalytics> compareResultsAdapterProvider;

    private final dagger.internal.Provider<CompareResultsPresenter> compareResultsStoreProvider;

    /**
     * Supplies the CardsScrollMonitor that the static method receives as cardVisibilityListener.
     */
    private final dagger.internal.Provider<CardsScrollMonitor> cardProvider;

    /**
     * Supplies the CardsManager, which is passed after the scroll monitor.
     */
    private final dagger.internal.Provider<CardsManager> mainViewProvider;

    private final dagger.internal.Provider<DispatcherProvider> appDataProvider;

    /**
     * Private, so instances come only from create(), which forwards the same six arguments in the
     * same order.
     */
    private AnalyticCompareFactory(CompareResultsCardModule module, dagger.internal.Provider<CompareResultsAnalytics> compareResultsAdapterProvider, dagger.internal.Provider<CompareResultsPresenter> compareResultsStoreProvider, dagger.internal.Provider<CardsScrollMonitor> cardProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        this.module = module;
        this.compareResultsAdapterProvider = compareResultsAdapterProvider;
        this.compareResultsStoreProvider = compareResultsStoreProvider;
        this.cardProvider = cardProvider;
        this.mainViewProvider = mainViewProvider;
        this.appDataProvider = appDataProvider;
    }

    /**
     * If any provider throws, get() stops there, the later providers are not asked and the module
     * is never called.
     */
    @Override
    public CompareResultsCardAnalytics get() {
        // Evaluated left to right: adapter, store, listener, CardsManager, dispatcher. If the
        // store comes from CompareResultsStoreFactory, fetching it also resolves a
        // CompareResultsInteractor, which in turn needs a SpeedtestManager and a
        // CompareResultsManager.
        return provideAnalyticCompare(module, compareResultsAdapterProvider.get(), compareResultsStoreProvider.get(), cardProvider.get(), mainViewProvider.get(), appDataProvider.get());
    }

    /**
     * Stores the providers without calling them, so nothing is resolved until get().
     */
    public static AnalyticCompareFactory create(CompareResultsCardModule module, dagger.internal.Provider<CompareResultsAnalytics> compareResultsAdapterProvider, dagger.internal.Provider<CompareResultsPresenter> compareResultsStoreProvider, dagger.internal.Provider<CardsScrollMonitor> cardProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        return new AnalyticCompareFactory(module, compareResultsAdapterProvider, compareResultsStoreProvider, cardProvider, mainViewProvider, appDataProvider);
    }

    /**
     * Returns the module's object unchanged, or throws NullPointerException through Dagger's
     * checkNotNullFromProvides if the module returns null.
     */
    public static CompareResultsCardAnalytics provideAnalyticCompare(CompareResultsCardModule instance,
                                                                   CompareResultsAnalytics compareResultsAdapter,
                                                                   CompareResultsPresenter compareResultsStore,
                                                                   CardsScrollMonitor cardVisibilityListener,
                                                                   CardsManager mainView,
                                                                   DispatcherProvider dispatcherProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesCompareResultsCardAnalytics(compareResultsAdapter, compareResultsStore,
                cardVisibilityListener, mainView, dispatcherProvider));
    }
}
