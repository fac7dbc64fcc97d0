/*
 * Supplies an ImsMmTelRegistrationMonitor built by AppModule.provideTelephony from the Context and
 * a PermissionChecker. Each get() resolves both Providers, Context first, then goes through the
 * static provideTelephony.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.telephony.ImsMmTelRegistrationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelephonyFactory2 implements Factory<ImsMmTelRegistrationMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PermissionChecker> permissionProvider;

    private TelephonyFactory2(AppModule module,
                              Provider<Context> contextProvider,
                              Provider<PermissionChecker> permissionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionProvider = permissionProvider;
    }

    /**
     * No monitor is cached, so reuse depends on the Providers and the module.
     */
    @Override public ImsMmTelRegistrationMonitor get() {
        return provideTelephony(module, contextProvider.get(), permissionProvider.get());
    }

    public static TelephonyFactory2 create(AppModule module,
                                           Provider<Context> contextProvider,
                                           Provider<PermissionChecker> permissionProvider) {
        return new TelephonyFactory2(module, contextProvider, permissionProvider);
    }

    /**
     * The parameter types differ, so swapping them fails to compile. A null result raises a
     * NullPointerException.
     */
    public static ImsMmTelRegistrationMonitor provideTelephony(AppModule instance, Context context,
                                                               PermissionChecker permission) {
        return Preconditions.checkNotNullFromProvides(instance.provideTelephony(context, permission));
    }
}
