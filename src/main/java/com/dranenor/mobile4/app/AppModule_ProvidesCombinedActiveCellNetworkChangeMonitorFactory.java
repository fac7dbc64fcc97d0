/*
 * Produces the CombinedActiveCellNetworkChangeMonitor that AppModule assembles from an
 * ActiveSubscriptionMonitor, a PermissionsChecker and a PermissionsManager. Construction stores
 * the module and the three providers without calling them. Each get call asks every provider once,
 * casts the values and passes them to the static method, which calls the module and throws
 * NullPointerException on a null result. The factory holds no instance of its own, so sharing
 * across get calls depends on the providers and the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory implements Factory {
    private final AppModule module;

    /**
     * The providers are raw types, so their values are cast in get. A mismatched binding shows up
     * there as ClassCastException rather than when the factory is built.
     */
    private final Provider activeSubscriptionMonitorProvider;

    private final Provider permissionsCheckerProvider;

    private final Provider permissionsManagerProvider;

    public AppModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory(AppModule module, Provider activeSubscriptionMonitorProvider, Provider permissionsCheckerProvider, Provider permissionsManagerProvider) {
        this.module = module;
        this.activeSubscriptionMonitorProvider = activeSubscriptionMonitorProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
    }

    @Override
    public CombinedActiveCellNetworkChangeMonitor get() {
        // The providers are asked in argument order, left to right. If one throws, the later ones
        // are not called and the module is skipped.
        return providesCombinedActiveCellNetworkChangeMonitor(module, (ActiveSubscriptionMonitor) activeSubscriptionMonitorProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get(), (PermissionsManager) permissionsManagerProvider.get());
    }

    public static AppModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory create(AppModule module, Provider activeSubscriptionMonitorProvider, Provider permissionsCheckerProvider, Provider permissionsManagerProvider) {
        return new AppModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory(module, activeSubscriptionMonitorProvider, permissionsCheckerProvider, permissionsManagerProvider);
    }

    public static CombinedActiveCellNetworkChangeMonitor providesCombinedActiveCellNetworkChangeMonitor(AppModule instance, ActiveSubscriptionMonitor activeSubscriptionMonitor, PermissionsChecker permissionsChecker, PermissionsManager permissionsManager) {
        // Lets a caller supply already-resolved dependencies and bypass the three providers.
        return Preconditions.checkNotNullFromProvides(instance.providesCombinedActiveCellNetworkChangeMonitor(activeSubscriptionMonitor, permissionsChecker, permissionsManager));
    }

}
