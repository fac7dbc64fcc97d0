/*
 * Builds an ImsManagerReportFactory from a Context plus the MMTEL and RCS registration monitors,
 * each drawn from its own provider. get() resolves all three and hands them to
 * AppModule.providesImsManagerReportFactory via the static helper, which throws
 * NullPointerException on a null result. Because the monitors come from providers, whether the
 * report factory shares monitor instances with other consumers depends on how those providers are
 * bound, not on this class.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesImsManagerReportFactoryFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;
    private final Provider imsMmTelRegistrationInfoMonitorProvider;
    private final Provider imsRcsRegistrationInfoMonitorProvider;

    public AppModule_ProvidesImsManagerReportFactoryFactory(AppModule module, Provider contextProvider, Provider imsMmTelRegistrationInfoMonitorProvider, Provider imsRcsRegistrationInfoMonitorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.imsMmTelRegistrationInfoMonitorProvider = imsMmTelRegistrationInfoMonitorProvider;
        this.imsRcsRegistrationInfoMonitorProvider = imsRcsRegistrationInfoMonitorProvider;
    }

    public static AppModule_ProvidesImsManagerReportFactoryFactory create(AppModule module, Provider contextProvider, Provider imsMmTelRegistrationInfoMonitorProvider, Provider imsRcsRegistrationInfoMonitorProvider) {
        return new AppModule_ProvidesImsManagerReportFactoryFactory(module, contextProvider, imsMmTelRegistrationInfoMonitorProvider, imsRcsRegistrationInfoMonitorProvider);
    }

    public static ImsManagerReportFactory providesImsManagerReportFactory(AppModule instance, Context context, ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor, ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor) {
        return Preconditions.checkNotNullFromProvides(instance.providesImsManagerReportFactory(context, imsMmTelRegistrationInfoMonitor, imsRcsRegistrationInfoMonitor));
    }

    @Override
    public ImsManagerReportFactory get() {
        // Providers are queried in argument order: Context, then the MMTEL monitor, then the RCS
        // monitor. If an earlier one throws, the later ones are not called and no report factory
        // is built.
        return providesImsManagerReportFactory(module, (Context) contextProvider.get(), (ImsMmTelRegistrationInfoMonitor) imsMmTelRegistrationInfoMonitorProvider.get(), (ImsRcsRegistrationInfoMonitor) imsRcsRegistrationInfoMonitorProvider.get());
    }
}
