/*
 * Assembles a SensorBuilderSet through AppModule.provideAsyncReportBuilder from four inputs: a
 * ReportBuilderConfigProvider, a SensorReportBuilderFactory, the Android SensorManager and a
 * SensorListenerManager. The factory holds only the module and the four Providers set by create.
 * Each get() resolves all four in argument order and routes them through the static
 * provideAsyncReportBuilder, which rejects a null module result.
 */
package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorReportBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AsyncReportBuilderFactory implements Factory<SensorBuilderSet> {
    private final AppModule module;
    /**
     * Field names do not match their types: reportFactoryProvider yields the
     * ReportBuilderConfigProvider, and builderConfigProvider yields the
     * SensorReportBuilderFactory. The parameters of provideAsyncReportBuilder follow the same
     * crossed naming.
     */
    private final Provider<ReportBuilderConfigProvider> reportFactoryProvider;
    private final Provider<SensorReportBuilderFactory> builderConfigProvider;
    private final Provider<SensorManager> sensorManagerProvider;
    private final Provider<SensorListenerManager> sensorListenerProvider;

    private AsyncReportBuilderFactory(AppModule module,
                                      Provider<ReportBuilderConfigProvider> reportFactoryProvider,
                                      Provider<SensorReportBuilderFactory> builderConfigProvider,
                                      Provider<SensorManager> sensorManagerProvider,
                                      Provider<SensorListenerManager> sensorListenerProvider) {
        this.module = module;
        this.reportFactoryProvider = reportFactoryProvider;
        this.builderConfigProvider = builderConfigProvider;
        this.sensorManagerProvider = sensorManagerProvider;
        this.sensorListenerProvider = sensorListenerProvider;
    }

    /**
     * Each call asks every Provider and the module again, so whether callers share one
     * SensorBuilderSet depends on what those return. A Provider that throws stops the call before
     * the later Providers are asked.
     */
    @Override public SensorBuilderSet get() {
        return provideAsyncReportBuilder(module, reportFactoryProvider.get(),
                builderConfigProvider.get(), sensorManagerProvider.get(),
                sensorListenerProvider.get());
    }

    public static AsyncReportBuilderFactory create(AppModule module,
                                                   Provider<ReportBuilderConfigProvider> reportFactoryProvider,
                                                   Provider<SensorReportBuilderFactory> builderConfigProvider,
                                                   Provider<SensorManager> sensorManagerProvider,
                                                   Provider<SensorListenerManager> sensorListenerProvider) {
        return new AsyncReportBuilderFactory(module, reportFactoryProvider, builderConfigProvider,
                sensorManagerProvider, sensorListenerProvider);
    }

    /**
     * All four parameter types differ, so passing arguments out of order fails to compile instead
     * of silently swapping inputs. A null result from the module throws a NullPointerException.
     */
    public static SensorBuilderSet provideAsyncReportBuilder(AppModule instance,
                                                             ReportBuilderConfigProvider reportFactory,
                                                             SensorReportBuilderFactory builderConfig,
                                                             SensorManager sensorManager,
                                                             SensorListenerManager sensorListeners) {
        return Preconditions.checkNotNullFromProvides(instance.provideAsyncReportBuilder(reportFactory,
                builderConfig, sensorManager, sensorListeners));
    }
}
