package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.InstallReferrerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a HomeScreenManager through AppModule. It keeps no instance, so each get() call runs the
 * module method again with freshly fetched dependencies.
 */
public final class AppModule_ProvidesHomeScreenManagerFactory implements c {
    private final AppModule module;
    private final f settingsDbProvider;
    private final f installReferrerManagerProvider;

    /**
     * Providers are positional and share type f. Swapping settingsDbProvider and
     * installReferrerManagerProvider still compiles, but get() then throws ClassCastException.
     */
    public AppModule_ProvidesHomeScreenManagerFactory(AppModule module, f settingsDbProvider, f installReferrerManagerProvider) {
        this.module = module;
        this.settingsDbProvider = settingsDbProvider;
        this.installReferrerManagerProvider = installReferrerManagerProvider;
    }

    public static AppModule_ProvidesHomeScreenManagerFactory create(AppModule module, f settingsDbProvider, f installReferrerManagerProvider) {
        return new AppModule_ProvidesHomeScreenManagerFactory(module, settingsDbProvider, installReferrerManagerProvider);
    }

    public static HomeScreenManager providesHomeScreenManager(AppModule instance, SettingsDb settingsDb, InstallReferrerManager installReferrerManager) {
        return (HomeScreenManager) e.e(instance.providesHomeScreenManager(settingsDb, installReferrerManager));
    }

    @Override
    public HomeScreenManager get() {
        return providesHomeScreenManager(module, (SettingsDb) settingsDbProvider.get(), (InstallReferrerManager) installReferrerManagerProvider.get());
    }
}
