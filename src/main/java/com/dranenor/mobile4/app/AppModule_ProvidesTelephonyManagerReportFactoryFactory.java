/*
 * Produces a TelephonyManagerReportFactory from four inputs: a Context, a PermissionsChecker, a
 * SignalStrengthMonitor and a ServiceStateReportFactory. get() pulls each input from its Provider
 * and passes all four to the AppModule, then null-checks the result. Every call repeats this,
 * since nothing is stored between calls. The static helper lets a caller that already holds the
 * four inputs skip the providers.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.telephony.SignalStrengthMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTelephonyManagerReportFactoryFactory implements Factory<TelephonyManagerReportFactory> {
    private final Provider<Context> contextProvider;
    private final AppModule module;
    /**
     * Provides the PermissionsChecker passed as the module method's second argument.
     */
    private final Provider<PermissionsChecker> permissionCheckerProvider;
    private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;
    /**
     * Provides the SignalStrengthMonitor, the third argument to the module method.
     */
    private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

    /**
     * Providers arrive in module-parameter order (Context, checker, signal monitor, service state
     * factory). Each has a distinct generic type, so a misordered call to create is a compile
     * error.
     */
    public AppModule_ProvidesTelephonyManagerReportFactoryFactory(AppModule appModule, Provider<Context> contextProvider, Provider<PermissionsChecker> permissionCheckerProvider, Provider<SignalStrengthMonitor> signalStrengthMonitorProvider, Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.signalStrengthMonitorProvider = signalStrengthMonitorProvider;
        this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
    }

    public static AppModule_ProvidesTelephonyManagerReportFactoryFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<PermissionsChecker> permissionCheckerProvider, Provider<SignalStrengthMonitor> signalStrengthMonitorProvider, Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
        return new AppModule_ProvidesTelephonyManagerReportFactoryFactory(appModule, contextProvider, permissionCheckerProvider, signalStrengthMonitorProvider, serviceStateReportFactoryProvider);
    }

    public static TelephonyManagerReportFactory providesTelephonyManagerReportFactory(AppModule appModule, Context context, PermissionsChecker permissionsChecker, SignalStrengthMonitor signalStrengthMonitor, ServiceStateReportFactory serviceStateReportFactory) {
        // A null report factory from the module triggers a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.providesTelephonyManagerReportFactory(context, permissionsChecker, signalStrengthMonitor, serviceStateReportFactory));
    }

    @Override
    public TelephonyManagerReportFactory get() {
        // Resolution order follows argument order: Context, permissions checker, signal strength
        // monitor, then service state report factory. Each is requested once per get(), and an
        // exception from any provider skips the remaining providers and the module call.
        return providesTelephonyManagerReportFactory(this.module, this.contextProvider.get(), this.permissionCheckerProvider.get(), this.signalStrengthMonitorProvider.get(), this.serviceStateReportFactoryProvider.get());
    }
}
