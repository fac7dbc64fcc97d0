/*
 * Builds a TelephonyDisplayInfoMonitor from a Context, a PermissionsManager and a
 * PermissionsChecker. On each get it passes them, in that order, to the module and null-checks the
 * result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TelephonyDisplayInfoMonitor from AppModule.provideTelephony. permissionProvider
 * holds the PermissionsManager, and permissionsProvider holds the PermissionsChecker. Their names
 * differ by one letter, so keep them in this order.
 */
@SuppressWarnings("unchecked")
public final class TelephonyFactory4 implements Factory<TelephonyDisplayInfoMonitor> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PermissionsManager> permissionProvider;

    private final Provider<PermissionsChecker> permissionsProvider;

    /**
     * Private, so create is the way in, and its parameter order matches this one.
     */
    private TelephonyFactory4(AppModule module, Provider<Context> contextProvider,
            Provider<PermissionsManager> permissionProvider, Provider<PermissionsChecker> permissionsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionProvider = permissionProvider;
        this.permissionsProvider = permissionsProvider;
    }

    public static TelephonyFactory4 create(AppModule module,
            Provider<Context> contextProvider, Provider<PermissionsManager> permissionProvider,
            Provider<PermissionsChecker> permissionsProvider) {
        return new TelephonyFactory4(module, contextProvider, permissionProvider, permissionsProvider);
    }

    /**
     * Static, so a caller already holding all three values can build a monitor without a factory.
     */
    public static TelephonyDisplayInfoMonitor provideTelephony(AppModule module, Context context,
            PermissionsManager permission, PermissionsChecker permissions) {
        // The module method actually called is providesTelephonyDisplayInfoMonitor. A null return
        // throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesTelephonyDisplayInfoMonitor(context, permission, permissions));
    }

    @Override
    public TelephonyDisplayInfoMonitor get() {
        // Providers are resolved on every call in the order context, manager, checker. None of the
        // values is cached, so the module is asked for a new monitor each time.
        return provideTelephony(module, contextProvider.get(), permissionProvider.get(), permissionsProvider.get());
    }
}
