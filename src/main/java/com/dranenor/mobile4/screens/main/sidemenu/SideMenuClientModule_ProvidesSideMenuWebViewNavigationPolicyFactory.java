/*
 * Builds a SideMenuWebViewNavigationManager. It draws a SideMenuView, SideMenuAnalyticsManager and
 * AccountAnalytics from three providers and passes them to the module's
 * providesSideMenuWebViewNavigationPolicy. get() and direct component calls share the static
 * method, so both get the same null check.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory implements Factory {
    private final SideMenuClientModule module;

    /**
     * Raw providers; get() casts their results, so each must be bound to the type named in its
     * field, or ClassCastException follows.
     */
    private final Provider sideMenuProvider;

    private final Provider sideMenuAnalyticsManagerProvider;

    private final Provider accountAnalyticsProvider;

    public SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory(SideMenuClientModule module,
                                                                               Provider sideMenuProvider,
                                                                               Provider sideMenuAnalyticsManagerProvider,
                                                                               Provider accountAnalyticsProvider) {
        this.module = module;
        this.sideMenuProvider = sideMenuProvider;
        this.sideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
        this.accountAnalyticsProvider = accountAnalyticsProvider;
    }

    public static SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory create(SideMenuClientModule module,
                                                                                            Provider sideMenuProvider,
                                                                                            Provider sideMenuAnalyticsManagerProvider,
                                                                                            Provider accountAnalyticsProvider) {
        return new SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory(module, sideMenuProvider, sideMenuAnalyticsManagerProvider, accountAnalyticsProvider);
    }

    public static SideMenuWebViewNavigationManager providesSideMenuWebViewNavigationPolicy(SideMenuClientModule instance,
                                                                                           SideMenuView sideMenu,
                                                                                           SideMenuAnalyticsManager sideMenuAnalyticsManager,
                                                                                           AccountAnalytics accountAnalytics) {
        // Delegates to the module and turns a null result into a NullPointerException; the module
        // method's name matches this one, so searching by name finds the construction logic.
        return Preconditions.checkNotNullFromProvides(instance.providesSideMenuWebViewNavigationPolicy(sideMenu, sideMenuAnalyticsManager, accountAnalytics));
    }

    @Override
    public SideMenuWebViewNavigationManager get() {
        // Each call fetches a SideMenuView, analytics manager and account analytics in that order;
        // whether the SideMenuView is the same one handed to SideMenuHomeFragment depends on
        // provider scoping.
        return providesSideMenuWebViewNavigationPolicy(module, (SideMenuView) sideMenuProvider.get(), (SideMenuAnalyticsManager) sideMenuAnalyticsManagerProvider.get(), (AccountAnalytics) accountAnalyticsProvider.get());
    }
}
