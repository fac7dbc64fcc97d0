package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TelephonyDisplayInfoMonitor from AppModule.provideTelephony. permissionProvider
 * holds the PermissionsManager, and permissionsProvider holds the PermissionChecker. Their names
 * differ by one letter, so keep them in this order.
 */
@SuppressWarnings("unchecked")
public final class TelephonyFactory4 implements Factory<TelephonyDisplayInfoMonitor> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PermissionsManager> permissionProvider;

    private final Provider<PermissionChecker> permissionsProvider;

    private TelephonyFactory4(AppModule module, Provider<Context> contextProvider,
            Provider<PermissionsManager> permissionProvider, Provider<PermissionChecker> permissionsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionProvider = permissionProvider;
        this.permissionsProvider = permissionsProvider;
    }

    public static TelephonyFactory4 create(AppModule module,
            Provider<Context> contextProvider, Provider<PermissionsManager> permissionProvider,
            Provider<PermissionChecker> permissionsProvider) {
        return new TelephonyFactory4(module, contextProvider, permissionProvider, permissionsProvider);
    }

    public static TelephonyDisplayInfoMonitor provideTelephony(AppModule module, Context context,
            PermissionsManager permission, PermissionChecker permissions) {
        return Preconditions.checkNotNullFromProvides(module.provideTelephony(context, permission, permissions));
    }

    /**
     * All three providers are resolved on every call, in argument order: context, manager,
     * checker.
     */
    @Override
    public TelephonyDisplayInfoMonitor get() {
        return provideTelephony(module, contextProvider.get(), permissionProvider.get(), permissionsProvider.get());
    }
}
