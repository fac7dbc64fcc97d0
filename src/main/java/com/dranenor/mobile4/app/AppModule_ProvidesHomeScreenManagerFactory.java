/*
 * Supplies a HomeScreenManager to Dagger by handing a SettingsDb and an InstallReferrerManager,
 * each pulled from its own provider, to AppModule.providesHomeScreenManager. The static create and
 * providesHomeScreenManager methods let callers build the factory or invoke the module method
 * directly. get() ties them together by resolving both dependencies first.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.InstallReferrerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesHomeScreenManagerFactory implements Factory {
    private final AppModule module;
    private final Provider settingsDbProvider;
    private final Provider installReferrerManagerProvider;

    public AppModule_ProvidesHomeScreenManagerFactory(AppModule module, Provider settingsDbProvider, Provider installReferrerManagerProvider) {
        this.module = module;
        this.settingsDbProvider = settingsDbProvider;
        this.installReferrerManagerProvider = installReferrerManagerProvider;
    }

    public static AppModule_ProvidesHomeScreenManagerFactory create(AppModule module, Provider settingsDbProvider, Provider installReferrerManagerProvider) {
        return new AppModule_ProvidesHomeScreenManagerFactory(module, settingsDbProvider, installReferrerManagerProvider);
    }

    public static HomeScreenManager providesHomeScreenManager(AppModule instance, SettingsDb settingsDb, InstallReferrerManager installReferrerManager) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // consumers never receive a null manager.
        return Preconditions.checkNotNullFromProvides(instance.providesHomeScreenManager(settingsDb, installReferrerManager));
    }

    @Override
    public HomeScreenManager get() {
        // The providers are raw, so each result is cast, and a binding of the wrong type fails
        // here with ClassCastException.
        return providesHomeScreenManager(module, (SettingsDb) settingsDbProvider.get(), (InstallReferrerManager) installReferrerManagerProvider.get());
    }
}
