/*
 * Supplies an ImsRcsRegistrationInfoMonitor by giving a Context and a PermissionsChecker to
 * AppModule.providesImsRcsRegistrationInfoMonitor. get() resolves both through providers on every
 * call, and the static helper turns a null result into NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesImsRcsRegistrationInfoMonitorFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;
    private final Provider permissionsCheckerProvider;

    public AppModule_ProvidesImsRcsRegistrationInfoMonitorFactory(AppModule module, Provider contextProvider, Provider permissionsCheckerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static AppModule_ProvidesImsRcsRegistrationInfoMonitorFactory create(AppModule module, Provider contextProvider, Provider permissionsCheckerProvider) {
        return new AppModule_ProvidesImsRcsRegistrationInfoMonitorFactory(module, contextProvider, permissionsCheckerProvider);
    }

    public static ImsRcsRegistrationInfoMonitor providesImsRcsRegistrationInfoMonitor(AppModule instance, Context context, PermissionsChecker permissionsChecker) {
        // The static form lets callers pass their own Context and checker without going through
        // the providers, and it keeps the same null check.
        return Preconditions.checkNotNullFromProvides(instance.providesImsRcsRegistrationInfoMonitor(context, permissionsChecker));
    }

    @Override
    public ImsRcsRegistrationInfoMonitor get() {
        // The Context is resolved before the PermissionsChecker because arguments are evaluated
        // left to right.
        return providesImsRcsRegistrationInfoMonitor(module, (Context) contextProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
    }
}
