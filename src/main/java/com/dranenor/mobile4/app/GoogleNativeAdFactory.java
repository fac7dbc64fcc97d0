/*
 * Builds the DfpRequestHelper for Dagger from nine providers plus the AppModule. Each get resolves
 * all nine in a fixed order and passes the values, by position, to providesDfpRequestHelper, then
 * null-checks the result. The same argument order runs through the constructor, create,
 * provideGoogleNativeAd and the module call, so a new dependency has to go in at the same position
 * in all four.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.contextualindicators.NetworkScores;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the DfpRequestHelper built by AppModule.providesDfpRequestHelper. Field names do not
 * follow their types: settingsProvider holds the CurrentLocationManager, and dataProvider holds
 * the SettingsDb.
 */
@SuppressWarnings("unchecked")
public final class GoogleNativeAdFactory implements Factory<DfpRequestHelper> {
    private final AppModule module;

    /**
     * Gives the Android Context, the first value passed after the module.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AdsManager> adProvider;

    private final Provider<SpeedTestHandler> engineProvider;

    private final Provider<ConfigurationHandler> configProvider;

    private final Provider<CurrentLocationManager> settingsProvider;

    private final Provider<ConnectivityChangeCoordinator> networkProvider;

    private final Provider<PermissionsChecker> permissionsProvider;

    private final Provider<NetworkScores> contextualIndicatorsProvider;

    private final Provider<SettingsDb> dataProvider;

    /**
     * Private, so instances come only from create. The parameter order here matches the field list
     * and the order in create.
     */
    private GoogleNativeAdFactory(AppModule module, Provider<Context> contextProvider,
            Provider<AdsManager> adProvider, Provider<SpeedTestHandler> engineProvider,
            Provider<ConfigurationHandler> configProvider, Provider<CurrentLocationManager> settingsProvider,
            Provider<ConnectivityChangeCoordinator> networkProvider, Provider<PermissionsChecker> permissionsProvider,
            Provider<NetworkScores> contextualIndicatorsProvider,
            Provider<SettingsDb> dataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.adProvider = adProvider;
        this.engineProvider = engineProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.permissionsProvider = permissionsProvider;
        this.contextualIndicatorsProvider = contextualIndicatorsProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Only stores the providers. None of them is queried until get runs, so building the factory
     * costs no dependency lookups.
     */
    public static GoogleNativeAdFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<AdsManager> adProvider,
            Provider<SpeedTestHandler> engineProvider, Provider<ConfigurationHandler> configProvider,
            Provider<CurrentLocationManager> settingsProvider, Provider<ConnectivityChangeCoordinator> networkProvider,
            Provider<PermissionsChecker> permissionsProvider,
            Provider<NetworkScores> contextualIndicatorsProvider,
            Provider<SettingsDb> dataProvider) {
        return new GoogleNativeAdFactory(module, contextProvider, adProvider, engineProvider,
                configProvider, settingsProvider, networkProvider, permissionsProvider,
                contextualIndicatorsProvider, dataProvider);
    }

    /**
     * Static, so code that already holds all nine values can get a helper without building a
     * factory or its providers.
     */
    public static DfpRequestHelper provideGoogleNativeAd(AppModule module,
            Context context, AdsManager ads, SpeedTestHandler engine,
            ConfigurationHandler config, CurrentLocationManager settings, ConnectivityChangeCoordinator network,
            PermissionsChecker permissions, NetworkScores contextualIndicators,
            SettingsDb data) {
        // A null from the module becomes a NullPointerException. Otherwise the helper is returned
        // as the module built it.
        return Preconditions.checkNotNullFromProvides(module.providesDfpRequestHelper(context, ads, engine,
                config, settings, network, permissions, contextualIndicators, data));
    }

    @Override
    public DfpRequestHelper get() {
        // Each call resolves all nine providers, left to right from context to data, before the
        // module runs. A provider that throws stops the build before providesDfpRequestHelper is
        // reached.
        return provideGoogleNativeAd(module, contextProvider.get(), adProvider.get(),
                engineProvider.get(), configProvider.get(), settingsProvider.get(), networkProvider.get(), permissionsProvider.get(), contextualIndicatorsProvider.get(), dataProvider.get());
    }
}
