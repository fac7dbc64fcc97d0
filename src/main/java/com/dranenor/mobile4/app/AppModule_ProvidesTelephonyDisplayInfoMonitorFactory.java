package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Fields are declared in a different order from the constructor parameters. The constructor,
 * create() and get() all use context, permissions manager, permissions checker.
 */
public final class AppModule_ProvidesTelephonyDisplayInfoMonitorFactory implements c<TelephonyDisplayInfoMonitor> {
    private final f<Context> contextProvider;
    private final AppModule module;
    private final f<PermissionsChecker> permissionsCheckerProvider;
    private final f<PermissionsManager> permissionsManagerProvider;

    /**
     * The two permission types are distinct, so swapping manager and checker here fails to compile
     * rather than mis-wiring.
     */
    public AppModule_ProvidesTelephonyDisplayInfoMonitorFactory(AppModule appModule, f<Context> contextProvider, f<PermissionsManager> permissionsManagerProvider, f<PermissionsChecker> permissionsCheckerProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static AppModule_ProvidesTelephonyDisplayInfoMonitorFactory create(AppModule appModule, f<Context> contextProvider, f<PermissionsManager> permissionsManagerProvider, f<PermissionsChecker> permissionsCheckerProvider) {
        return new AppModule_ProvidesTelephonyDisplayInfoMonitorFactory(appModule, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
    }

    public static TelephonyDisplayInfoMonitor providesTelephonyDisplayInfoMonitor(AppModule appModule, Context context, PermissionsManager permissionsManager, PermissionsChecker permissionsChecker) {
        return (TelephonyDisplayInfoMonitor) e.e(appModule.providesTelephonyDisplayInfoMonitor(context, permissionsManager, permissionsChecker));
    }

    /**
     * Arguments are evaluated left to right: context, then permissions manager, then permissions
     * checker. If one throws, the later ones are skipped and the module is not called.
     */
    @Override
    public TelephonyDisplayInfoMonitor get() {
        return providesTelephonyDisplayInfoMonitor(this.module, this.contextProvider.get(), this.permissionsManagerProvider.get(), this.permissionsCheckerProvider.get());
    }
}
