/*
 * Supplies a SideMenuAnalyticsManager from AppModule.providesSideMenuAnalyticsManager, which takes
 * no arguments, so this factory holds only the module. Each get() calls that method again, and a
 * null result raises a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSideMenuAnalyticsManagerFactory implements Factory<SideMenuAnalyticsManager> {
    private final AppModule module;

    public AppModule_ProvidesSideMenuAnalyticsManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesSideMenuAnalyticsManagerFactory create(AppModule module) {
        return new AppModule_ProvidesSideMenuAnalyticsManagerFactory(module);
    }

    public static SideMenuAnalyticsManager providesSideMenuAnalyticsManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesSideMenuAnalyticsManager());
    }

    @Override
    public SideMenuAnalyticsManager get() {
        // No provider is consulted; the module alone decides which instance is returned.
        return providesSideMenuAnalyticsManager(module);
    }
}
