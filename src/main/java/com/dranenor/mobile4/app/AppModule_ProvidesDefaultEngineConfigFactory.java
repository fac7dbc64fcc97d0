/*
 * Supplies the default SpeedTestConfig for the engine by calling
 * AppModule.providesDefaultEngineConfig on each get, with no dependencies of its own.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.config.SpeedTestConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDefaultEngineConfigFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesDefaultEngineConfigFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesDefaultEngineConfigFactory create(AppModule module) {
        return new AppModule_ProvidesDefaultEngineConfigFactory(module);
    }

    public static SpeedTestConfig providesDefaultEngineConfig(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.providesDefaultEngineConfig());
    }

    @Override // javax.inject.Provider
    public SpeedTestConfig get() {
        // Each call reaches the module again; whether the same config object comes back is up to
        // the module method.
        return providesDefaultEngineConfig(this.module);
    }
}
