/*
 * Supplies a HomeScreenUserIntent that the module builds from HomeScreenManager and the
 * Downdetector dialog analytics. get() resolves both providers and delegates to provideUserIntent,
 * which null-checks and casts the module's result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeScreenDialogPresenterProvider implements Factory<HomeScreenUserIntent> {
    private final Provider<DowndetectorDialogAnalytics> dialogAnalyticsProvider;
    private final Provider<HomeScreenManager> managerProvider;
    private final HomeScreenModule module;

    private HomeScreenDialogPresenterProvider(HomeScreenModule homeScreenModule, Provider<HomeScreenManager> managerProvider, Provider<DowndetectorDialogAnalytics> dialogAnalyticsProvider) {
        this.module = homeScreenModule;
        this.managerProvider = managerProvider;
        this.dialogAnalyticsProvider = dialogAnalyticsProvider;
    }

    public static HomeScreenDialogPresenterProvider create(HomeScreenModule homeScreenModule, Provider<HomeScreenManager> managerProvider, Provider<DowndetectorDialogAnalytics> dialogAnalyticsProvider) {
        return new HomeScreenDialogPresenterProvider(homeScreenModule, managerProvider, dialogAnalyticsProvider);
    }

    public static HomeScreenUserIntent provideUserIntent(HomeScreenModule homeScreenModule, HomeScreenManager homeScreenManager, DowndetectorDialogAnalytics downdetectorDialogAnalytics) {
        // checkNotNullFromProvides raises NullPointerException on null. The cast then fails with
        // ClassCastException if the module returned an object of another type.
        return (HomeScreenUserIntent) Preconditions.checkNotNullFromProvides(homeScreenModule.provideUserIntent(homeScreenManager, downdetectorDialogAnalytics));
    }

    @Override
    public HomeScreenUserIntent get() {
        // No caching: both dependencies are fetched and the module is called on every get().
        return provideUserIntent(this.module, this.managerProvider.get(), this.dialogAnalyticsProvider.get());
    }
}
