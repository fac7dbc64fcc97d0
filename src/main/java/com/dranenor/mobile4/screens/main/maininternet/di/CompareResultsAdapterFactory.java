package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter;

/**
 * CompareResultsAdapter needs nothing but CompareResultsModule. Each get() asks the module again,
 * with no caching here.
 */
@SuppressWarnings("unused")
public final class CompareResultsAdapterFactory implements dagger.internal.Factory<CompareResultsAdapter> {
    private final CompareResultsModule module;

    private CompareResultsAdapterFactory(CompareResultsModule module) {
        this.module = module;
    }

    @Override
    public CompareResultsAdapter get() {
        return provideCompareResultsAdapter(module);
    }

    public static CompareResultsAdapterFactory create(CompareResultsModule module) {
        return new CompareResultsAdapterFactory(module);
    }

    /**
     * Null from the module becomes a NullPointerException.
     */
    public static CompareResultsAdapter provideCompareResultsAdapter(CompareResultsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCompareResultsAdapter());
    }
}
