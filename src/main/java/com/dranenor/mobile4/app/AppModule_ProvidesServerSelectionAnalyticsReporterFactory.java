/*
 * Supplies a ServerSelectionLogger by resolving a settings store and a server manager and passing
 * them to AppModule.providesServerSelectionAnalyticsReporter. The method name speaks of an
 * analytics reporter, but the bound type is ServerSelectionLogger, and that type is what gets
 * injected. No instance is kept, so each get() builds a new one through the module method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.ServerSelectionLogger;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesServerSelectionAnalyticsReporterFactory implements Factory<ServerSelectionLogger> {
    private final AppModule module;

    private final Provider<SettingsDb> settingsDbProvider;

    private final Provider<ServerManager> serverManagerProvider;

    public AppModule_ProvidesServerSelectionAnalyticsReporterFactory(AppModule module, Provider<SettingsDb> settingsDbProvider, Provider<ServerManager> serverManagerProvider) {
        this.module = module;
        this.settingsDbProvider = settingsDbProvider;
        this.serverManagerProvider = serverManagerProvider;
    }

    public static AppModule_ProvidesServerSelectionAnalyticsReporterFactory create(AppModule module, Provider<SettingsDb> settingsDbProvider, Provider<ServerManager> serverManagerProvider) {
        return new AppModule_ProvidesServerSelectionAnalyticsReporterFactory(module, settingsDbProvider, serverManagerProvider);
    }

    public static ServerSelectionLogger providesServerSelectionAnalyticsReporter(AppModule instance, SettingsDb settingsDb, ServerManager serverManager) {
        // The not-null check turns a null module result into an immediate NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.providesServerSelectionAnalyticsReporter(settingsDb, serverManager));
    }

    @Override
    public ServerSelectionLogger get() {
        // The settings store is fetched before the server manager, matching the parameter order of
        // the module method.
        return providesServerSelectionAnalyticsReporter(module, settingsDbProvider.get(), serverManagerProvider.get());
    }
}
