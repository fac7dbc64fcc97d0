/*
 * Hands a ServerSelectionLogger to the graph by calling
 * AppModule.providesServerSelectionAnalyticsReporter with a SettingsDb and a ServerManager. get()
 * resolves sessionProvider, then configProvider, on each call and passes both through the static
 * provideAnalytics.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.ServerSelectionLogger;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsProviderFactory implements Factory<ServerSelectionLogger> {
    private final AppModule module;
    /**
     * Supplies the SettingsDb, passed as the mobileSettings argument.
     */
    private final Provider<SettingsDb> sessionProvider;
    /**
     * Supplies the ServerManager, despite the configuration-style name.
     */
    private final Provider<ServerManager> configProvider;

    private AnalyticsProviderFactory(AppModule module, Provider<SettingsDb> sessionProvider, Provider<ServerManager> configProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ServerSelectionLogger get() {
        return provideAnalytics(module, sessionProvider.get(), configProvider.get());
    }

    public static AnalyticsProviderFactory create(AppModule module, Provider<SettingsDb> sessionProvider, Provider<ServerManager> configProvider) {
        return new AnalyticsProviderFactory(module, sessionProvider, configProvider);
    }

    /**
     * A null from the module method raises NullPointerException through checkNotNullFromProvides
     * instead of entering the graph.
     */
    public static ServerSelectionLogger provideAnalytics(AppModule instance, SettingsDb mobileSettings, ServerManager serverManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesServerSelectionAnalyticsReporter(mobileSettings, serverManager));
    }
}
