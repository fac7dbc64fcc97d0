/*
 * Dagger factory for TopOutageInteractor. Its get() resolves a SpeedTestController and then a
 * TopOutageStore, passes both to TopOutageModule.provideTopOutageState and turns a null result
 * into a NullPointerException.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.commoncardsframework.topOutage.TopOutageStore;
import com.dranenor.commoncardsframework.topOutage.TopOutageInteractor;

/**
 * Builds TopOutageInteractor in TopOutageModule from a SpeedTestController and a TopOutageStore source. Both
 * providers are queried again on each get().
 */
@SuppressWarnings("unused")
public final class TopOutageStateFactory implements dagger.internal.Factory<TopOutageInteractor> {
    private final TopOutageModule module;

    /**
     * SpeedTestController here is a different type from the SpeedtestManager that
     * CompareResultsSourceFactory takes.
     */
    private final dagger.internal.Provider<SpeedTestController> speedTestProvider;

    private final dagger.internal.Provider<TopOutageStore> topOutageProvider;

    private TopOutageStateFactory(TopOutageModule module, dagger.internal.Provider<SpeedTestController> speedTestProvider, dagger.internal.Provider<TopOutageStore> topOutageProvider) {
        this.module = module;
        this.speedTestProvider = speedTestProvider;
        this.topOutageProvider = topOutageProvider;
    }

    @Override
    public TopOutageInteractor get() {
        // Argument order matches the module parameters, controller then source. If the controller
        // provider throws, the store provider is never asked.
        return provideTopOutageState(module, speedTestProvider.get(), topOutageProvider.get());
    }

    public static TopOutageStateFactory create(TopOutageModule module, dagger.internal.Provider<SpeedTestController> speedTestProvider, dagger.internal.Provider<TopOutageStore> topOutageProvider) {
        return new TopOutageStateFactory(module, speedTestProvider, topOutageProvider);
    }

    public static TopOutageInteractor provideTopOutageState(TopOutageModule instance, SpeedTestController controller,
                                                       TopOutageStore source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageState(controller, source));
    }
}
