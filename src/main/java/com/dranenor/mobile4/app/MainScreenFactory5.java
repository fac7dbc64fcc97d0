/*
 * Produces an InstallReferrerManager from an install referrer client, the SettingsDb and an
 * AppVisibilityDetector by calling AppModule.providesInstallReferrerManager. create stores the
 * providers. get resolves them and delegates to the static provide, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.mobile4.screens.main.InstallReferrerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the InstallReferrerManager, not a main-screen object, from three dependencies through
 * AppModule.provideInstallReferrerManager.
 */
public final class MainScreenFactory5 implements Factory<InstallReferrerManager> {
    private final AppModule appComponent;
    /**
     * Uses the Play install referrer library's client type, written fully qualified, which needs
     * no import.
     */
    private final Provider<com.android.installreferrer.api.InstallReferrerClient> installReferrerClientProvider;
    private final Provider<SettingsDb> settingsDbProvider;
    private final Provider<AppVisibilityDetector> appVisibilityDetectorProvider;

    private MainScreenFactory5(AppModule appComponent, Provider<com.android.installreferrer.api.InstallReferrerClient> installReferrerClientProvider, Provider<SettingsDb> settingsDbProvider, Provider<AppVisibilityDetector> appVisibilityDetectorProvider) {
        this.appComponent = appComponent;
        this.installReferrerClientProvider = installReferrerClientProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.appVisibilityDetectorProvider = appVisibilityDetectorProvider;
    }

    public static MainScreenFactory5 create(AppModule appComponent, Provider<com.android.installreferrer.api.InstallReferrerClient> installReferrerClientProvider, Provider<SettingsDb> settingsDbProvider, Provider<AppVisibilityDetector> appVisibilityDetectorProvider) {
        return new MainScreenFactory5(appComponent, installReferrerClientProvider, settingsDbProvider, appVisibilityDetectorProvider);
    }

    public static InstallReferrerManager provide(AppModule appComponent, com.android.installreferrer.api.InstallReferrerClient installReferrerClient, SettingsDb settingsDb, AppVisibilityDetector appVisibilityDetector) {
        // The arguments go to the module in the order client, settings store, visibility detector.
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appComponent.providesInstallReferrerManager(installReferrerClient, settingsDb, appVisibilityDetector));
    }

    @Override
    public InstallReferrerManager get() {
        // The three providers are queried left to right on every call, so each get asks for a new
        // manager from the module. This factory keeps no instance.
        return provide(this.appComponent, this.installReferrerClientProvider.get(), this.settingsDbProvider.get(), this.appVisibilityDetectorProvider.get());
    }
}
