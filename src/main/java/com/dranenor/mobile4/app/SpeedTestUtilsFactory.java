/*
 * Produces a SimOperatorResolver from a CellStateTracker through AppModule.provideSpeedTestUtils.
 * create stores the module and the Provider, and each get() resolves the tracker and calls the
 * static method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.CellStateTracker;
import com.dranenor.speedtestengine.SimOperatorResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpeedTestUtilsFactory implements Factory<SimOperatorResolver> {
    private final AppModule module;
    /**
     * Despite the name, supplies the CellStateTracker given to the module.
     */
    private final Provider<CellStateTracker> utilsProvider;

    private SpeedTestUtilsFactory(AppModule module, Provider<CellStateTracker> utilsProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
    }

    @Override public SimOperatorResolver get() {
        return provideSpeedTestUtils(module, utilsProvider.get());
    }

    public static SpeedTestUtilsFactory create(AppModule module,
                                               Provider<CellStateTracker> utilsProvider) {
        return new SpeedTestUtilsFactory(module, utilsProvider);
    }

    /**
     * A null module result becomes a NullPointerException.
     */
    public static SimOperatorResolver provideSpeedTestUtils(AppModule instance,
                                                            CellStateTracker utils) {
        return Preconditions.checkNotNullFromProvides(instance.provideSpeedTestUtils(utils));
    }
}
