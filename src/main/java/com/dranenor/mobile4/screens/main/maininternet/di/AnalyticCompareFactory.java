package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter;
import com.dranenor.commoncardsframework.compareResults.CompareResultsStore;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityListener;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardTracker;

/**
 * Builds CompareResultsCardTracker from five dependencies. The visibility listener comes before
 * CardsManager, matching provideAnalyticCompare. Keep that order the same in the constructor,
 * create(), get() and the static method.
 */
@SuppressWarnings("unused")
public final class AnalyticCompareFactory implements dagger.internal.Factory<CompareResultsCardTracker> {
    private final CompareResultsModule module;

    private final dagger.internal.Provider<CompareResultsAdapter> compareResultsAdapterProvider;

    private final dagger.internal.Provider<CompareResultsStore> compareResultsStoreProvider;

    private final dagger.internal.Provider<CardVisibilityListener> cardProvider;

    private final dagger.internal.Provider<CardsManager> mainViewProvider;

    private final dagger.internal.Provider<DispatcherProvider> appDataProvider;

    private AnalyticCompareFactory(CompareResultsModule module, dagger.internal.Provider<CompareResultsAdapter> compareResultsAdapterProvider, dagger.internal.Provider<CompareResultsStore> compareResultsStoreProvider, dagger.internal.Provider<CardVisibilityListener> cardProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        this.module = module;
        this.compareResultsAdapterProvider = compareResultsAdapterProvider;
        this.compareResultsStoreProvider = compareResultsStoreProvider;
        this.cardProvider = cardProvider;
        this.mainViewProvider = mainViewProvider;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public CompareResultsCardTracker get() {
        // Evaluated left to right: adapter, store, listener, CardsManager, dispatcher. If the
        // store comes from CompareResultsStoreFactory, fetching it also resolves a
        // CompareResultsSource, which in turn needs a SpeedTestController and a
        // CompareResultsManager.
        return provideAnalyticCompare(module, compareResultsAdapterProvider.get(), compareResultsStoreProvider.get(), cardProvider.get(), mainViewProvider.get(), appDataProvider.get());
    }

    public static AnalyticCompareFactory create(CompareResultsModule module, dagger.internal.Provider<CompareResultsAdapter> compareResultsAdapterProvider, dagger.internal.Provider<CompareResultsStore> compareResultsStoreProvider, dagger.internal.Provider<CardVisibilityListener> cardProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        return new AnalyticCompareFactory(module, compareResultsAdapterProvider, compareResultsStoreProvider, cardProvider, mainViewProvider, appDataProvider);
    }

    /**
     * This is the static path for already resolved values. A null tracker from the module throws
     * NullPointerException.
     */
    public static CompareResultsCardTracker provideAnalyticCompare(CompareResultsModule instance,
                                                                   CompareResultsAdapter compareResultsAdapter,
                                                                   CompareResultsStore compareResultsStore,
                                                                   CardVisibilityListener cardVisibilityListener,
                                                                   CardsManager mainView,
                                                                   DispatcherProvider dispatcherProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticCompare(compareResultsAdapter, compareResultsStore,
                cardVisibilityListener, mainView, dispatcherProvider));
    }
}
