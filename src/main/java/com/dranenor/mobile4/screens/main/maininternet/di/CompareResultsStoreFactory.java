/*
 * Dagger factory that turns one CompareResultsInteractor into the CompareResultsPresenter through
 * CompareResultsCardModule.providesCompareResultsPresenter.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractor;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;


/**
 * Wraps a CompareResultsInteractor into a CompareResultsPresenter. The source is fetched on each get(), so
 * whether stores share one source depends on that binding.
 */
@SuppressWarnings("unused")
public final class CompareResultsStoreFactory implements dagger.internal.Factory<CompareResultsPresenter> {
    private final CompareResultsCardModule module;

    /**
     * AnalyticCompareFactory's store provider takes this same CompareResultsPresenter type. When
     * this factory is bound there, each analytics build also asks this provider for an interactor.
     */
    private final dagger.internal.Provider<CompareResultsInteractor> compareResultsSourceProvider;

    private CompareResultsStoreFactory(CompareResultsCardModule module, dagger.internal.Provider<CompareResultsInteractor> compareResultsSourceProvider) {
        this.module = module;
        this.compareResultsSourceProvider = compareResultsSourceProvider;
    }

    @Override
    public CompareResultsPresenter get() {
        return provideCompareResultsStore(module, compareResultsSourceProvider.get());
    }

    public static CompareResultsStoreFactory create(CompareResultsCardModule module, dagger.internal.Provider<CompareResultsInteractor> compareResultsSourceProvider) {
        return new CompareResultsStoreFactory(module, compareResultsSourceProvider);
    }

    /**
     * Throws NullPointerException if the module returns null; the interactor is passed through as
     * given.
     */
    public static CompareResultsPresenter provideCompareResultsStore(CompareResultsCardModule instance, CompareResultsInteractor compareResultsSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesCompareResultsPresenter(compareResultsSource));
    }
}
