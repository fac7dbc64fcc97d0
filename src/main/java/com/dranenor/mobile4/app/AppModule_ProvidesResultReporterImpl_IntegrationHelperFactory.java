/*
 * Assembles the ResultReporterImpl.IntegrationHelper, the object
 * AppModule_ProvidesResultReporterFactory passes to providesResultReporter, by calling
 * AppModule.providesResultReporterImpl_IntegrationHelper with 23 dependencies. These include the
 * app Context, two ExecutorServices, metrics, settings, device, location, signal, SIM, VPN,
 * permission and configuration sources, and the persistence handler. The constructor or create
 * stores the module and 23 Providers; get() resolves every Provider in the module's argument order
 * and forwards them through the static helper, which throws a NullPointerException if the module
 * returns null. No state is kept between calls, so each get() resolves all 23 dependencies and
 * runs the module method again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.location.Geocoder;

import com.dranenor.framework.O2Provider;
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.Salter;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.ResultReporterImpl;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandlerMetrics;
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler;
import com.dranenor.speedtestengine.SpeedTestSimListener;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.telephony.SignalStrengthMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesResultReporterImpl_IntegrationHelperFactory implements Factory<ResultReporterImpl.IntegrationHelper> {
    /**
     * Fields are listed in a different order from the constructor and from get(). Only the order
     * used in get() decides which value lands in which module argument.
     */
    private final Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider;
    /**
     * This executor fills the second ExecutorService argument, executorService2, of the module
     * method.
     */
    private final Provider<ExecutorService> backgroundExecutorProvider;
    private final Provider<ConfigurationProvider> configurationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceIdManager> deviceIdManagerProvider;
    private final Provider<DeviceReport.Factory> deviceReportFactoryProvider;
    private final Provider<SpeedTestSimListener> dualSimListenerProvider;
    /**
     * Holds a Provider whose value is itself an O2Provider of Geocoder. get() passes that
     * O2Provider through to the module as is, without taking a Geocoder out of it.
     */
    private final Provider<O2Provider<Geocoder>> geocoderProvider;
    private final Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider;
    private final Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider;
    private final Provider<LocationReport> locationReportProvider;
    private final Provider<SpeedTestHandlerMetrics> metricsProvider;
    private final AppModule module;
    private final Provider<PermissionsChecker> permissionsCheckerProvider;
    private final Provider<FailedPartialConfigProvider> failedPartialConfigProvider;
    private final Provider<RootedDeviceChecker> rootedDeviceCheckerProvider;
    private final Provider<ReportVpnInfo> reportVpnInfoProvider;
    private final Provider<Salter> salterProvider;
    private final Provider<SettingsDb> settingsProvider;
    private final Provider<TraceRouteReportBuilder> traceRouteReportBuilderProvider;
    /**
     * Supplies the ZDBBEvents argument, which comes fifth in the module call after the metrics.
     */
    private final Provider<ZDBBEvents> zddbProvider;
    private final Provider<SpeedTestResultPersistenceHandler> speedTestResultPersistenceHandlerProvider;
    private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;
    /**
     * This executor fills the first ExecutorService argument of the module method, ahead of
     * backgroundExecutorProvider.
     */
    private final Provider<ExecutorService> serialBackgroundWorkerProvider;

    /**
     * The parameter order matches the module method, with the serial worker before the background
     * executor. Both are ExecutorService Providers, so swapping them here or in get() still
     * compiles but hands each executor to the other's role. Nothing is checked; a null Provider
     * only fails once get() reaches it.
     */
    public AppModule_ProvidesResultReporterImpl_IntegrationHelperFactory(AppModule appModule, Provider<Context> contextProvider, Provider<ExecutorService> serialBackgroundWorkerProvider, Provider<ExecutorService> backgroundExecutorProvider, Provider<SpeedTestHandlerMetrics> metricsProvider, Provider<ZDBBEvents> zddbProvider, Provider<SettingsDb> settingsProvider, Provider<RootedDeviceChecker> rootedDeviceCheckerProvider, Provider<TraceRouteReportBuilder> traceRouteReportBuilderProvider, Provider<Salter> salterProvider, Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider, Provider<SpeedTestSimListener> dualSimListenerProvider, Provider<SignalStrengthMonitor> signalStrengthMonitorProvider, Provider<LocationReport> locationReportProvider, Provider<PermissionsChecker> permissionsCheckerProvider, Provider<DeviceReport.Factory> deviceReportFactoryProvider, Provider<O2Provider<Geocoder>> geocoderProvider, Provider<ReportVpnInfo> reportVpnInfoProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<ConfigurationProvider> configurationProvider, Provider<FailedPartialConfigProvider> failedPartialConfigProvider, Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider, Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider, Provider<SpeedTestResultPersistenceHandler> speedTestResultPersistenceHandlerProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.metricsProvider = metricsProvider;
        this.zddbProvider = zddbProvider;
        this.settingsProvider = settingsProvider;
        this.rootedDeviceCheckerProvider = rootedDeviceCheckerProvider;
        this.traceRouteReportBuilderProvider = traceRouteReportBuilderProvider;
        this.salterProvider = salterProvider;
        this.backgroundLocationRefresherProvider = backgroundLocationRefresherProvider;
        this.dualSimListenerProvider = dualSimListenerProvider;
        this.signalStrengthMonitorProvider = signalStrengthMonitorProvider;
        this.locationReportProvider = locationReportProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.deviceReportFactoryProvider = deviceReportFactoryProvider;
        this.geocoderProvider = geocoderProvider;
        this.reportVpnInfoProvider = reportVpnInfoProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
        this.configurationProvider = configurationProvider;
        this.failedPartialConfigProvider = failedPartialConfigProvider;
        this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
        this.legacyDeviceIdDataSourceProvider = legacyDeviceIdDataSourceProvider;
        this.speedTestResultPersistenceHandlerProvider = speedTestResultPersistenceHandlerProvider;
    }

    /**
     * Takes the same 24 parameters in the same order as the constructor and simply forwards them.
     */
    public static AppModule_ProvidesResultReporterImpl_IntegrationHelperFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<ExecutorService> serialBackgroundWorkerProvider, Provider<ExecutorService> backgroundExecutorProvider, Provider<SpeedTestHandlerMetrics> metricsProvider, Provider<ZDBBEvents> zddbProvider, Provider<SettingsDb> settingsProvider, Provider<RootedDeviceChecker> rootedDeviceCheckerProvider, Provider<TraceRouteReportBuilder> traceRouteReportBuilderProvider, Provider<Salter> salterProvider, Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider, Provider<SpeedTestSimListener> dualSimListenerProvider, Provider<SignalStrengthMonitor> signalStrengthMonitorProvider, Provider<LocationReport> locationReportProvider, Provider<PermissionsChecker> permissionsCheckerProvider, Provider<DeviceReport.Factory> deviceReportFactoryProvider, Provider<O2Provider<Geocoder>> geocoderProvider, Provider<ReportVpnInfo> reportVpnInfoProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<ConfigurationProvider> configurationProvider, Provider<FailedPartialConfigProvider> failedPartialConfigProvider, Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider, Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider, Provider<SpeedTestResultPersistenceHandler> speedTestResultPersistenceHandlerProvider) {
        return new AppModule_ProvidesResultReporterImpl_IntegrationHelperFactory(appModule, contextProvider, serialBackgroundWorkerProvider, backgroundExecutorProvider, metricsProvider, zddbProvider, settingsProvider, rootedDeviceCheckerProvider, traceRouteReportBuilderProvider, salterProvider, backgroundLocationRefresherProvider, dualSimListenerProvider, signalStrengthMonitorProvider, locationReportProvider, permissionsCheckerProvider, deviceReportFactoryProvider, geocoderProvider, reportVpnInfoProvider, deviceIdManagerProvider, configurationProvider, failedPartialConfigProvider, legacyNetworkDataSourceProvider, legacyDeviceIdDataSourceProvider, speedTestResultPersistenceHandlerProvider);
    }

    /**
     * executorService and executorService2 are matched by position only. As get() calls it, the
     * first is the serial background worker and the second is the background executor. Direct
     * callers must keep that order themselves.
     */
    public static ResultReporterImpl.IntegrationHelper providesResultReporterImpl_IntegrationHelper(AppModule appModule, Context context, ExecutorService executorService, ExecutorService executorService2, SpeedTestHandlerMetrics speedTestHandlerMetrics, ZDBBEvents zDBBEvents, SettingsDb settingsDb, RootedDeviceChecker rootedDeviceChecker, TraceRouteReportBuilder traceRouteReportBuilder, Salter salter, CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher, SpeedTestSimListener speedTestSimListener, SignalStrengthMonitor signalStrengthMonitor, LocationReport locationReport, PermissionsChecker permissionsChecker, DeviceReport.Factory factory, O2Provider<Geocoder> o2Provider, ReportVpnInfo reportVpnInfo, DeviceIdManager deviceIdManager, ConfigurationProvider configurationProvider, FailedPartialConfigProvider failedPartialConfigProvider, LegacyNetworkDataSource legacyNetworkDataSource, LegacyDeviceIdDataSource legacyDeviceIdDataSource, SpeedTestResultPersistenceHandler speedTestResultPersistenceHandler) {
        // The module receives every argument except the module itself, unchanged and in the same
        // order. A null return is turned into a NullPointerException before any caller sees it.
        return Preconditions.checkNotNullFromProvides(appModule.providesResultReporterImpl_IntegrationHelper(context, executorService, executorService2, speedTestHandlerMetrics, zDBBEvents, settingsDb, rootedDeviceChecker, traceRouteReportBuilder, salter, backgroundLocationRefresher, speedTestSimListener, signalStrengthMonitor, locationReport, permissionsChecker, factory, o2Provider, reportVpnInfo, deviceIdManager, configurationProvider, failedPartialConfigProvider, legacyNetworkDataSource, legacyDeviceIdDataSource, speedTestResultPersistenceHandler));
    }

    @Override
    public ResultReporterImpl.IntegrationHelper get() {
        // The 23 Provider.get() calls run left to right and all finish before the module is
        // invoked. For example, if serialBackgroundWorkerProvider yields executor A and
        // backgroundExecutorProvider yields B, the module receives (context, A, B, metrics, ...).
        // An exception from any Provider stops the call, and no helper is built.
        return providesResultReporterImpl_IntegrationHelper(this.module, this.contextProvider.get(), this.serialBackgroundWorkerProvider.get(), this.backgroundExecutorProvider.get(), this.metricsProvider.get(), this.zddbProvider.get(), this.settingsProvider.get(), this.rootedDeviceCheckerProvider.get(), this.traceRouteReportBuilderProvider.get(), this.salterProvider.get(), this.backgroundLocationRefresherProvider.get(), this.dualSimListenerProvider.get(), this.signalStrengthMonitorProvider.get(), this.locationReportProvider.get(), this.permissionsCheckerProvider.get(), this.deviceReportFactoryProvider.get(), this.geocoderProvider.get(), this.reportVpnInfoProvider.get(), this.deviceIdManagerProvider.get(), this.configurationProvider.get(), this.failedPartialConfigProvider.get(), this.legacyNetworkDataSourceProvider.get(), this.legacyDeviceIdDataSourceProvider.get(), this.speedTestResultPersistenceHandlerProvider.get());
    }
}
