package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds an ImsMmTelRegistrationInfoMonitor from a Context and a PermissionsChecker. Both are
 * fetched from their providers on every get() call.
 */
public final class AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory implements c {
    private final AppModule module;
    private final f contextProvider;
    private final f permissionsCheckerProvider;

    /**
     * Context comes before the permissions checker. Both providers share type f, so reversing them
     * is caught only by the cast in get().
     */
    public AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory(AppModule module, f contextProvider, f permissionsCheckerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory create(AppModule module, f contextProvider, f permissionsCheckerProvider) {
        return new AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory(module, contextProvider, permissionsCheckerProvider);
    }

    public static ImsMmTelRegistrationInfoMonitor providesImsMmTelRegistrationInfoMonitor(AppModule instance, Context context, PermissionsChecker permissionsChecker) {
        return (ImsMmTelRegistrationInfoMonitor) e.e(instance.providesImsMmTelRegistrationInfoMonitor(context, permissionsChecker));
    }

    @Override
    public ImsMmTelRegistrationInfoMonitor get() {
        return providesImsMmTelRegistrationInfoMonitor(module, (Context) contextProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
    }
}
