/*
 * Builds CombinedActiveCellNetworkChangeMonitor by forwarding three provider results to
 * AppModule.providesCombinedActiveCellNetworkChangeMonitor. get() reads the providers fresh each
 * time and delegates to the static provideTelephonyHelper. Callers that already hold built inputs
 * may call that method directly.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds CombinedActiveCellNetworkChangeMonitor from three providers: ActiveSubscriptionMonitor, PermissionsChecker,
 * PermissionsManager, in that order.
 */
public final class TelephonyHelperFactory implements Factory<CombinedActiveCellNetworkChangeMonitor> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    /**
     * Stores the providers without reading them. A wrong or null provider surfaces only when get()
     * runs, as a ClassCastException or NullPointerException at that point.
     */
    private TelephonyHelperFactory(AppModule module, Provider ting, Provider ting2, Provider ting3) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
    }

    @Override
    public CombinedActiveCellNetworkChangeMonitor get() {
        // PermissionsChecker and PermissionsManager are different types. Swapping ting2 and ting3
        // compiles but fails here.
        return provideTelephonyHelper(module, (ActiveSubscriptionMonitor) ting.get(), (PermissionsChecker) ting2.get(), (PermissionsManager) ting3.get());
    }

    /**
     * This only builds the factory; no provider is called until get().
     */
    public static TelephonyHelperFactory create(AppModule module, Provider ting, Provider ting2, Provider ting3) {
        return new TelephonyHelperFactory(module, ting, ting2, ting3);
    }

    /**
     * The parameters pass to the module in the same order. A null result throws
     * NullPointerException.
     */
    public static CombinedActiveCellNetworkChangeMonitor provideTelephonyHelper(AppModule module, ActiveSubscriptionMonitor subscriptionMonitor, PermissionsChecker permissionChecker, PermissionsManager permissionsManager) {
        return Preconditions.checkNotNullFromProvides(module.providesCombinedActiveCellNetworkChangeMonitor(subscriptionMonitor, permissionChecker, permissionsManager));
    }
}
