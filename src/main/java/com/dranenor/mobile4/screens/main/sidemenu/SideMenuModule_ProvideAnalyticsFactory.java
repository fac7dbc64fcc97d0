/*
 * Produces a SideMenuWebViewNavigationManager by calling SideMenuModule.provideNavigationManager
 * with a SideMenuView, a SideMenuAnalyticsManager and an AccountAnalytics, in that order. create
 * only stores the providers. Each get() reads all three providers, casts their values, and calls
 * the module again; a null result throws NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuModule_ProvideAnalyticsFactory implements Factory {

    private final SideMenuModule module;

    /**
     * Yields the SideMenuView that becomes the module's first argument.
     */
    private final Provider sideMenuAnalytics;

    /**
     * Yields the SideMenuAnalyticsManager, passed second.
     */
    private final Provider accountAnalytics;

    /**
     * Yields the AccountAnalytics, passed third.
     */
    private final Provider analyticsSettings;

    private SideMenuModule_ProvideAnalyticsFactory(SideMenuModule module,
            Provider sideMenuAnalytics, Provider accountAnalytics,
            Provider analyticsSettings) {
        this.module = module;
        this.sideMenuAnalytics = sideMenuAnalytics;
        this.accountAnalytics = accountAnalytics;
        this.analyticsSettings = analyticsSettings;
    }

    public static SideMenuModule_ProvideAnalyticsFactory create(SideMenuModule module,
            Provider sideMenuAnalytics,
            Provider accountAnalytics,
            Provider analyticsSettings) {
        return new SideMenuModule_ProvideAnalyticsFactory(module, sideMenuAnalytics,
                accountAnalytics, analyticsSettings);
    }

    /**
     * The parameter named presenter carries the SideMenuView, and the one named analyticsSettings
     * carries the AccountAnalytics.
     */
    public static SideMenuWebViewNavigationManager provideInstance(SideMenuModule module, SideMenuView presenter,
            SideMenuAnalyticsManager sideMenuAnalytics, AccountAnalytics analyticsSettings) {
        return Preconditions.checkNotNullFromProvides(
                module.provideNavigationManager(presenter, sideMenuAnalytics, analyticsSettings));
    }

    /**
     * Casts follow position, not field names: the first provider must yield a SideMenuView, or the
     * cast throws ClassCastException.
     */
    @Override
    public SideMenuWebViewNavigationManager get() {
        return provideInstance(module, (SideMenuView) sideMenuAnalytics.get(),
                (SideMenuAnalyticsManager) accountAnalytics.get(),
                (AccountAnalytics) analyticsSettings.get());
    }
}
