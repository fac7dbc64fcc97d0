package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsSource;
import com.dranenor.commoncardsframework.compareResults.CompareResultsStore;

/**
 * Wraps a CompareResultsSource into a CompareResultsStore. The source is fetched on each get(), so
 * whether stores share one source depends on that binding.
 */
@SuppressWarnings("unused")
public final class CompareResultsStoreFactory implements dagger.internal.Factory<CompareResultsStore> {
    private final CompareResultsModule module;

    private final dagger.internal.Provider<CompareResultsSource> compareResultsSourceProvider;

    private CompareResultsStoreFactory(CompareResultsModule module, dagger.internal.Provider<CompareResultsSource> compareResultsSourceProvider) {
        this.module = module;
        this.compareResultsSourceProvider = compareResultsSourceProvider;
    }

    @Override
    public CompareResultsStore get() {
        return provideCompareResultsStore(module, compareResultsSourceProvider.get());
    }

    public static CompareResultsStoreFactory create(CompareResultsModule module, dagger.internal.Provider<CompareResultsSource> compareResultsSourceProvider) {
        return new CompareResultsStoreFactory(module, compareResultsSourceProvider);
    }

    /**
     * A null store from the module throws NullPointerException.
     */
    public static CompareResultsStore provideCompareResultsStore(CompareResultsModule instance, CompareResultsSource compareResultsSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCompareResultsStore(compareResultsSource));
    }
}
