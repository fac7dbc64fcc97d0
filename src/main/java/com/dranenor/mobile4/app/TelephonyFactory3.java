/*
 * Supplies ImsRcsRegistrationMonitor by passing a Context and a PermissionChecker to
 * AppModule.provideImsRcsRegistrationMonitor. get() resolves both providers and calls the static
 * provideTelephony, which throws NullPointerException through Dagger's Preconditions if the module
 * returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.telephony.ImsRcsRegistrationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelephonyFactory3 implements Factory<ImsRcsRegistrationMonitor> {
    private final Provider<Context> contextProvider;
    private final AppModule module;
    /**
     * Yields the PermissionChecker that is handed to the monitor alongside the context.
     */
    private final Provider<PermissionChecker> permissionsProvider;

    private TelephonyFactory3(AppModule appModule, Provider<Context> contextProvider, Provider<PermissionChecker> permissionsProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.permissionsProvider = permissionsProvider;
    }

    public static TelephonyFactory3 create(AppModule appModule, Provider<Context> contextProvider, Provider<PermissionChecker> permissionsProvider) {
        return new TelephonyFactory3(appModule, contextProvider, permissionsProvider);
    }

    public static ImsRcsRegistrationMonitor provideTelephony(AppModule appModule, Context context, PermissionChecker permissionChecker) {
        // The context comes first, then the permission checker, matching the module method's
        // parameters.
        return Preconditions.checkNotNullFromProvides(appModule.provideImsRcsRegistrationMonitor(context, permissionChecker));
    }

    @Override
    public ImsRcsRegistrationMonitor get() {
        // Each call resolves the providers and asks the module again.
        return provideTelephony(this.module, this.contextProvider.get(), this.permissionsProvider.get());
    }
}
