/*
 * Dagger factory for CompareResultsInteractor. Each get() resolves a SpeedtestManager and then a
 * CompareResultsManager and hands both to
 * CompareResultsCardModule.providesCompareResultsInteractor. The static
 * provideCompareResultsSource holds the module call and the null check, so get() is only the
 * provider lookups plus that call. This factory keeps no instance, so each get() returns whatever
 * the module builds from fresh lookups.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractor;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;

/**
 * Builds CompareResultsInteractor from a SpeedtestManager and a CompareResultsManager.
 * TopOutageStateFactory uses the same controller type, so whether both share one controller
 * depends on how SpeedtestManager is bound.
 */
@SuppressWarnings("unused")
public final class CompareResultsSourceFactory implements dagger.internal.Factory<CompareResultsInteractor> {
    private final CompareResultsCardModule module;

    /**
     * Its value reaches the module as the parameter named controller.
     */
    private final dagger.internal.Provider<SpeedtestManager> speedTestProvider;

    private final dagger.internal.Provider<CompareResultsManager> compareManagerProvider;

    private CompareResultsSourceFactory(CompareResultsCardModule module,
                                        dagger.internal.Provider<SpeedtestManager> speedTestProvider,
                                        dagger.internal.Provider<CompareResultsManager> compareManagerProvider) {
        this.module = module;
        this.speedTestProvider = speedTestProvider;
        this.compareManagerProvider = compareManagerProvider;
    }

    @Override
    public CompareResultsInteractor get() {
        // SpeedtestManager is fetched before CompareResultsManager; if the first lookup throws,
        // the second is skipped.
        return provideCompareResultsSource(module, speedTestProvider.get(), compareManagerProvider.get());
    }

    public static CompareResultsSourceFactory create(CompareResultsCardModule module,
                                                     dagger.internal.Provider<SpeedtestManager> speedTestProvider,
                                                     dagger.internal.Provider<CompareResultsManager> compareManagerProvider) {
        return new CompareResultsSourceFactory(module, speedTestProvider, compareManagerProvider);
    }

    /**
     * A null interactor from the module throws NullPointerException instead of being returned.
     */
    public static CompareResultsInteractor provideCompareResultsSource(CompareResultsCardModule instance, SpeedtestManager controller, CompareResultsManager compareManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesCompareResultsInteractor(controller, compareManager));
    }
}
