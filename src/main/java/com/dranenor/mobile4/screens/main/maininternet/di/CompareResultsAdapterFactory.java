/*
 * Dagger factory that yields the CompareResultsAnalytics from CompareResultsCardModule alone, with
 * no other dependency to resolve.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;


/**
 * CompareResultsAnalytics needs nothing but CompareResultsCardModule. Each get() asks the module again,
 * with no caching here.
 */
@SuppressWarnings("unused")
public final class CompareResultsAdapterFactory implements dagger.internal.Factory<CompareResultsAnalytics> {
    private final CompareResultsCardModule module;

    private CompareResultsAdapterFactory(CompareResultsCardModule module) {
        this.module = module;
    }

    @Override
    public CompareResultsAnalytics get() {
        return provideCompareResultsAdapter(module);
    }

    /**
     * Holds the module only; no object is built until get().
     */
    public static CompareResultsAdapterFactory create(CompareResultsCardModule module) {
        return new CompareResultsAdapterFactory(module);
    }

    /**
     * Returns the module's providesCompareResultsAnalytics result unchanged, or throws
     * NullPointerException through checkNotNullFromProvides if that result is null.
     */
    public static CompareResultsAnalytics provideCompareResultsAdapter(CompareResultsCardModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesCompareResultsAnalytics());
    }
}
