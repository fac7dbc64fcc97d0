/*
 * Assembles an ImsManagerReportFactory from the Context and two IMS registration monitors, MMTel
 * and RCS, through AppModule.provideTelephonyReporter. create stores the module and three
 * Providers. Each get() resolves them in parameter order and calls the static
 * provideTelephonyReporter, which rejects a null module result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.telephony.ImsMmTelRegistrationMonitor;
import com.dranenor.telephony.ImsRcsRegistrationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelephonyReporterFactory implements Factory<ImsManagerReportFactory> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    /**
     * Yields the ImsMmTelRegistrationMonitor, the same type TelephonyFactory2 produces.
     * phoneStateProvider below yields the RCS monitor.
     */
    private final Provider<ImsMmTelRegistrationMonitor> telephonyHelperProvider;
    private final Provider<ImsRcsRegistrationMonitor> phoneStateProvider;

    private TelephonyReporterFactory(AppModule module,
                                     Provider<Context> contextProvider,
                                     Provider<ImsMmTelRegistrationMonitor> telephonyHelperProvider,
                                     Provider<ImsRcsRegistrationMonitor> phoneStateProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.telephonyHelperProvider = telephonyHelperProvider;
        this.phoneStateProvider = phoneStateProvider;
    }

    /**
     * Nothing is cached here; every call resolves all three inputs and reaches the module again.
     */
    @Override public ImsManagerReportFactory get() {
        return provideTelephonyReporter(module, contextProvider.get(),
                telephonyHelperProvider.get(), phoneStateProvider.get());
    }

    public static TelephonyReporterFactory create(AppModule module,
                                                  Provider<Context> contextProvider,
                                                  Provider<ImsMmTelRegistrationMonitor> telephonyHelperProvider,
                                                  Provider<ImsRcsRegistrationMonitor> phoneStateProvider) {
        return new TelephonyReporterFactory(module, contextProvider, telephonyHelperProvider,
                phoneStateProvider);
    }

    /**
     * The three parameter types are distinct, so a misordered call is a compile error. A null
     * result throws a NullPointerException.
     */
    public static ImsManagerReportFactory provideTelephonyReporter(AppModule instance,
                                                                   Context context,
                                                                   ImsMmTelRegistrationMonitor telephonyHelper,
                                                                   ImsRcsRegistrationMonitor phoneState) {
        return Preconditions.checkNotNullFromProvides(instance.provideTelephonyReporter(context,
                telephonyHelper, phoneState));
    }
}
