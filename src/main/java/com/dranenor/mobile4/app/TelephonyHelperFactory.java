package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.CellNetworkMonitor;
import com.dranenor.speedtest.app.telephony.SubscriptionMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds CellNetworkMonitor from three providers: SubscriptionMonitor, PermissionChecker,
 * PermissionsManager, in that order.
 */
public final class TelephonyHelperFactory implements Factory<CellNetworkMonitor> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private TelephonyHelperFactory(AppModule module, Provider ting, Provider ting2, Provider ting3) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
    }

    @Override
    public CellNetworkMonitor get() {
        // PermissionChecker and PermissionsManager are different types. Swapping ting2 and ting3
        // compiles but fails here.
        return provideTelephonyHelper(module, (SubscriptionMonitor) ting.get(), (PermissionChecker) ting2.get(), (PermissionsManager) ting3.get());
    }

    public static TelephonyHelperFactory create(AppModule module, Provider ting, Provider ting2, Provider ting3) {
        return new TelephonyHelperFactory(module, ting, ting2, ting3);
    }

    /**
     * Static form taking resolved values directly.
     */
    public static CellNetworkMonitor provideTelephonyHelper(AppModule module, SubscriptionMonitor subscriptionMonitor, PermissionChecker permissionChecker, PermissionsManager permissionsManager) {
        return Preconditions.checkNotNullFromProvides(module.provideTelephonyHelper(subscriptionMonitor, permissionChecker, permissionsManager));
    }
}
