/*
 * Supplies a SettingsProcessor from a Context, the speed test engine, the current location
 * manager, the settings store and a default engine configuration source. The first four are
 * resolved to values on each get(). The default engine configuration is passed as its provider
 * instead, so AppModule.providesSettingsProcessor can obtain that configuration later, or more
 * than once, rather than receiving one fixed value at creation. Both get() and the static method
 * reject a null module result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.settings.SettingsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSettingsProcessorFactory implements Factory<SettingsProcessor> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SpeedTestEngine> speedTestEngineProvider;

    private final Provider<CurrentLocationManager> currentLocationManagerProvider;

    private final Provider<SettingsDb> settingsDbProvider;

    /**
     * Declared as a raw Provider, so its element type is not checked at compile time. get()
     * compiles only because this value is also accepted as the javax.inject.Provider parameter of
     * providesSettingsProcessor.
     */
    private final Provider defaultEngineConfigProvider;

    public AppModule_ProvidesSettingsProcessorFactory(AppModule module, Provider<Context> contextProvider, Provider<SpeedTestEngine> speedTestEngineProvider, Provider<CurrentLocationManager> currentLocationManagerProvider, Provider<SettingsDb> settingsDbProvider, Provider defaultEngineConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.speedTestEngineProvider = speedTestEngineProvider;
        this.currentLocationManagerProvider = currentLocationManagerProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.defaultEngineConfigProvider = defaultEngineConfigProvider;
    }

    public static AppModule_ProvidesSettingsProcessorFactory create(AppModule module, Provider<Context> contextProvider, Provider<SpeedTestEngine> speedTestEngineProvider, Provider<CurrentLocationManager> currentLocationManagerProvider, Provider<SettingsDb> settingsDbProvider, Provider defaultEngineConfigProvider) {
        return new AppModule_ProvidesSettingsProcessorFactory(module, contextProvider, speedTestEngineProvider, currentLocationManagerProvider, settingsDbProvider, defaultEngineConfigProvider);
    }

    /**
     * The last parameter is a javax.inject.Provider, unlike the dagger.internal.Provider fields,
     * so callers of this static method may pass any javax.inject provider.
     */
    public static SettingsProcessor providesSettingsProcessor(AppModule instance, Context context, SpeedTestEngine speedTestEngine, CurrentLocationManager currentLocationManager, SettingsDb settingsDb, javax.inject.Provider defaultEngineConfig) {
        return Preconditions.checkNotNullFromProvides(instance.providesSettingsProcessor(context, speedTestEngine, currentLocationManager, settingsDb, defaultEngineConfig));
    }

    /**
     * The other four providers are queried in parameter order, context first, and an exception
     * from one stops the rest.
     */
    @Override
    public SettingsProcessor get() {
        // the provider itself is handed over, not its value
        return providesSettingsProcessor(module, contextProvider.get(), speedTestEngineProvider.get(), currentLocationManagerProvider.get(), settingsDbProvider.get(), defaultEngineConfigProvider);
    }
}
