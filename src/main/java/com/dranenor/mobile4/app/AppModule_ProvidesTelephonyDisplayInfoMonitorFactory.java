/*
 * Builds a TelephonyDisplayInfoMonitor from three inputs: a Context, a PermissionsManager and a
 * PermissionsChecker. get() resolves each input through its own Provider and passes them to the
 * AppModule in that order, then rejects a null result. The static helper accepts already-resolved
 * inputs for callers that have them. No monitor is cached in this class.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTelephonyDisplayInfoMonitorFactory implements Factory<TelephonyDisplayInfoMonitor> {
    private final Provider<Context> contextProvider;
    private final AppModule module;
    /**
     * Both permission collaborators are held as providers, so neither is created until a monitor
     * is requested.
     */
    private final Provider<PermissionsChecker> permissionsCheckerProvider;
    private final Provider<PermissionsManager> permissionsManagerProvider;

    /**
     * The constructor lists the permissions manager before the checker, matching the module
     * method's parameter order, while the fields are declared in a different order. Each provider
     * type differs, so a swap fails to compile.
     */
    public AppModule_ProvidesTelephonyDisplayInfoMonitorFactory(AppModule appModule, Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<PermissionsChecker> permissionsCheckerProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static AppModule_ProvidesTelephonyDisplayInfoMonitorFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<PermissionsChecker> permissionsCheckerProvider) {
        return new AppModule_ProvidesTelephonyDisplayInfoMonitorFactory(appModule, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
    }

    public static TelephonyDisplayInfoMonitor providesTelephonyDisplayInfoMonitor(AppModule appModule, Context context, PermissionsManager permissionsManager, PermissionsChecker permissionsChecker) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than handing out a null monitor.
        return Preconditions.checkNotNullFromProvides(appModule.providesTelephonyDisplayInfoMonitor(context, permissionsManager, permissionsChecker));
    }

    @Override
    public TelephonyDisplayInfoMonitor get() {
        // Arguments are evaluated left to right: Context, then the permissions manager, then the
        // permissions checker. If an earlier provider throws, the later ones are never called and
        // the module method does not run.
        return providesTelephonyDisplayInfoMonitor(this.module, this.contextProvider.get(), this.permissionsManagerProvider.get(), this.permissionsCheckerProvider.get());
    }
}
