/*
 * Supplies an ImsMmTelRegistrationInfoMonitor by giving a Context and a PermissionsChecker to
 * AppModule.providesImsMmTelRegistrationInfoMonitor. get() fetches both from providers each time,
 * and the static helper refuses a null monitor with NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;
    /**
     * Supplies the PermissionsChecker handed to the module alongside the Context; on each call its
     * get() runs after contextProvider.get().
     */
    private final Provider permissionsCheckerProvider;

    public AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory(AppModule module, Provider contextProvider, Provider permissionsCheckerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory create(AppModule module, Provider contextProvider, Provider permissionsCheckerProvider) {
        return new AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory(module, contextProvider, permissionsCheckerProvider);
    }

    public static ImsMmTelRegistrationInfoMonitor providesImsMmTelRegistrationInfoMonitor(AppModule instance, Context context, PermissionsChecker permissionsChecker) {
        return Preconditions.checkNotNullFromProvides(instance.providesImsMmTelRegistrationInfoMonitor(context, permissionsChecker));
    }

    @Override
    public ImsMmTelRegistrationInfoMonitor get() {
        // Both raw provider results are cast, so a binding of the wrong type surfaces as
        // ClassCastException here before the module is reached.
        return providesImsMmTelRegistrationInfoMonitor(module, (Context) contextProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
    }
}
