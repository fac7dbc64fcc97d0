package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsSource;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedTestController;

/**
 * Builds CompareResultsSource from a SpeedTestController and a CompareResultsManager.
 * TopOutageStateFactory uses the same controller type, so whether both share one controller
 * depends on how SpeedTestController is bound.
 */
@SuppressWarnings("unused")
public final class CompareResultsSourceFactory implements dagger.internal.Factory<CompareResultsSource> {
    private final CompareResultsModule module;

    private final dagger.internal.Provider<SpeedTestController> speedTestProvider;

    private final dagger.internal.Provider<CompareResultsManager> compareManagerProvider;

    private CompareResultsSourceFactory(CompareResultsModule module,
                                        dagger.internal.Provider<SpeedTestController> speedTestProvider,
                                        dagger.internal.Provider<CompareResultsManager> compareManagerProvider) {
        this.module = module;
        this.speedTestProvider = speedTestProvider;
        this.compareManagerProvider = compareManagerProvider;
    }

    @Override
    public CompareResultsSource get() {
        // The controller is resolved before the manager, because arguments evaluate left to right.
        return provideCompareResultsSource(module, speedTestProvider.get(), compareManagerProvider.get());
    }

    public static CompareResultsSourceFactory create(CompareResultsModule module,
                                                     dagger.internal.Provider<SpeedTestController> speedTestProvider,
                                                     dagger.internal.Provider<CompareResultsManager> compareManagerProvider) {
        return new CompareResultsSourceFactory(module, speedTestProvider, compareManagerProvider);
    }

    /**
     * A null source from the module throws NullPointerException.
     */
    public static CompareResultsSource provideCompareResultsSource(CompareResultsModule instance, SpeedTestController controller, CompareResultsManager compareManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCompareResultsSource(controller, compareManager));
    }
}
