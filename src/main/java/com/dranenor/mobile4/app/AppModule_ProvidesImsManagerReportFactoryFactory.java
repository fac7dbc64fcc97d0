package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds an ImsManagerReportFactory from a Context and both IMS registration monitors. Each get()
 * call fetches all three and calls the module method again.
 */
public final class AppModule_ProvidesImsManagerReportFactoryFactory implements c {
    private final AppModule module;
    private final f contextProvider;
    private final f imsMmTelRegistrationInfoMonitorProvider;
    private final f imsRcsRegistrationInfoMonitorProvider;

    /**
     * The two monitor providers are both typed f and sit side by side. Passing them in swapped
     * order compiles, but get() throws ClassCastException because the MmTel and Rcs monitors are
     * cast to different types.
     */
    public AppModule_ProvidesImsManagerReportFactoryFactory(AppModule module, f contextProvider, f imsMmTelRegistrationInfoMonitorProvider, f imsRcsRegistrationInfoMonitorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.imsMmTelRegistrationInfoMonitorProvider = imsMmTelRegistrationInfoMonitorProvider;
        this.imsRcsRegistrationInfoMonitorProvider = imsRcsRegistrationInfoMonitorProvider;
    }

    public static AppModule_ProvidesImsManagerReportFactoryFactory create(AppModule module, f contextProvider, f imsMmTelRegistrationInfoMonitorProvider, f imsRcsRegistrationInfoMonitorProvider) {
        return new AppModule_ProvidesImsManagerReportFactoryFactory(module, contextProvider, imsMmTelRegistrationInfoMonitorProvider, imsRcsRegistrationInfoMonitorProvider);
    }

    public static ImsManagerReportFactory providesImsManagerReportFactory(AppModule instance, Context context, ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor, ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor) {
        return (ImsManagerReportFactory) e.e(instance.providesImsManagerReportFactory(context, imsMmTelRegistrationInfoMonitor, imsRcsRegistrationInfoMonitor));
    }

    @Override
    public ImsManagerReportFactory get() {
        return providesImsManagerReportFactory(module, (Context) contextProvider.get(), (ImsMmTelRegistrationInfoMonitor) imsMmTelRegistrationInfoMonitorProvider.get(), (ImsRcsRegistrationInfoMonitor) imsRcsRegistrationInfoMonitorProvider.get());
    }
}
