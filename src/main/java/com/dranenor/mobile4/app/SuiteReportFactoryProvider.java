package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdentifier;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.reporting.ConfigFallbackResolver;
import com.dranenor.speedtestengine.reporting.ImsRegistrationReporter;
import com.dranenor.speedtestengine.reporting.ReportController;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.ReportProviders;
import com.dranenor.speedtestengine.reporting.ReportSaver;
import com.dranenor.speedtestengine.reporting.ReportingData;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.SuiteReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet;
import com.dranenor.speedtestengine.reporting.consumer.ReportConsumer;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardStateReportProvider;
import com.dranenor.speedtestengine.reporting.models.suite.ReportJson;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyInfo;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.server.TraceRouteReporter;
import com.dranenor.speedtest.app.net.NetStatusMonitor;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.SubscriptionMonitor;
import com.dranenor.telephony.ImsMmTelRegistrationMonitor;
import com.dranenor.telephony.ImsRcsRegistrationMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.SignalStrengthTracker;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Builds a SuiteReportFactory through AppModule.provideReport. It passes the module and forty
 * dependencies, and each dependency comes from its own Provider. The class holds only these
 * references and caches no result, so every get() runs the module method again.
 */
public final class SuiteReportFactoryProvider implements Factory<SuiteReportFactory> {
  /**
   * This module instance is fixed at construction, and every get() goes through this same object.
   * The field is named component but its type is AppModule.
   */
  private final AppModule component;

  private final Provider<Context> contextProvider;

  /**
   * ExecutorService extends Executor, so an ExecutorService in the Executor slot would still
   * compile. Keep these two neighbouring positions in order by hand.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<SettingsDb> settingsProvider;

  /**
   * In this class the field names do not follow the type they carry. This field supplies a
   * ReportSaver, and listenerProvider supplies ReportingData. Match each field to its
   * provideReport parameter by generic type and position, not by name.
   */
  private final Provider<ReportSaver> reportingContextProvider;

  private final Provider<ReportingData> listenerProvider;

  private final Provider<LegacyReportCollector> legacyDataProvider;

  /**
   * The nested LocationResolver type is the one bound here, not CurrentLocationManager itself.
   */
  private final Provider<CurrentLocationManager.LocationResolver> sessionFactoryProvider;

  private final Provider<SimOperatorResolver> engineHelperProvider;

  private final Provider<SignalStrengthTracker> telephonyManagerProvider;

  private final Provider<TraceRouteReporter> serverSelectorProvider;

  private final Provider<EnvironmentReport> engineProvider;

  private final Provider<AppReport.AppReportFactory> builderProvider;

  private final Provider<ServerManager> configProvider;

  private final Provider<PowerReport> subreportsFactoryProvider;

  private final Provider<LocationReport> subreportsBuilderProvider;

  private final Provider<SensorBuilderSet> asyncBuilderProvider;

  private final Provider<ManufacturerReport> subreportsRecorderProvider;

  private final Provider<ReportController> reportStoreProvider;

  private final Provider<PermissionsManager> permissionsCheckerProvider;

  private final Provider<PermissionChecker> permissionsRequesterProvider;

  private final Provider<TelephonyReporter> telephonyInfoProvider;

  private final Provider<TelephonyInfo> telephonyStateProvider;

  /**
   * Of the registration and telephony types, only ImsRegistrationReporter comes from the reporting
   * package. ImsMmTelRegistrationMonitor and ImsRcsRegistrationMonitor come from
   * com.dranenor.telephony.
   */
  private final Provider<ImsRegistrationReporter> reportListenerProvider;

  private final Provider<DeviceReport.DeviceReportFactory> suiteBuilderProvider;

  private final Provider<KeyguardStateReportProvider> reportFormatterProvider;

  private final Provider<ReportJson.Serializer> suiteRecorderProvider;

  private final Provider<ActivityManagerReport.ActivityManagerReportFactory> serverBuilderProvider;

  private final Provider<ReportLogger> reportRecorderProvider;

  private final Provider<ServiceStateMonitor> netInfoProvider;

  private final Provider<SubscriptionMonitor> telephonyListenerProvider;

  private final Provider<DeviceIdentifier> reportHelperProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyHelperProvider;

  private final Provider<ImsMmTelRegistrationMonitor> telephonyHandlerProvider;

  private final Provider<ImsRcsRegistrationMonitor> telephonyMonitorProvider;

  private final Provider<ReportProviders.SingleProvider> reportingDataProvider;

  private final Provider<ServiceStateReportFactory> reportingRecorderProvider;

  private final Provider<ReportConsumer> consumerReporterProvider;

  private final Provider<ConfigFallbackResolver> reportWriterProvider;

  private final Provider<NetStatusMonitor> netStatusProvider;

  /**
   * The constructor is private, so instances come only from create. The constructor, create, get
   * and provideReport list the dependencies in one shared order. Every list is positional, so
   * adding, removing or moving a dependency means changing all four the same way.
   */
  private SuiteReportFactoryProvider(AppModule component, Provider<Context> contextProvider,
      Provider<Executor> executorProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportSaver> reportingContextProvider,
      Provider<ReportingData> listenerProvider, Provider<LegacyReportCollector> legacyDataProvider,
      Provider<CurrentLocationManager.LocationResolver> sessionFactoryProvider,
      Provider<SimOperatorResolver> engineHelperProvider,
      Provider<SignalStrengthTracker> telephonyManagerProvider,
      Provider<TraceRouteReporter> serverSelectorProvider,
      Provider<EnvironmentReport> engineProvider,
      Provider<AppReport.AppReportFactory> builderProvider,
      Provider<ServerManager> configProvider, Provider<PowerReport> subreportsFactoryProvider,
      Provider<LocationReport> subreportsBuilderProvider,
      Provider<SensorBuilderSet> asyncBuilderProvider,
      Provider<ManufacturerReport> subreportsRecorderProvider,
      Provider<ReportController> reportStoreProvider,
      Provider<PermissionsManager> permissionsCheckerProvider,
      Provider<PermissionChecker> permissionsRequesterProvider,
      Provider<TelephonyReporter> telephonyInfoProvider,
      Provider<TelephonyInfo> telephonyStateProvider,
      Provider<ImsRegistrationReporter> reportListenerProvider,
      Provider<DeviceReport.DeviceReportFactory> suiteBuilderProvider,
      Provider<KeyguardStateReportProvider> reportFormatterProvider,
      Provider<ReportJson.Serializer> suiteRecorderProvider,
      Provider<ActivityManagerReport.ActivityManagerReportFactory> serverBuilderProvider,
      Provider<ReportLogger> reportRecorderProvider, Provider<ServiceStateMonitor> netInfoProvider,
      Provider<SubscriptionMonitor> telephonyListenerProvider,
      Provider<DeviceIdentifier> reportHelperProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyHelperProvider,
      Provider<ImsMmTelRegistrationMonitor> telephonyHandlerProvider,
      Provider<ImsRcsRegistrationMonitor> telephonyMonitorProvider,
      Provider<ReportProviders.SingleProvider> reportingDataProvider,
      Provider<ServiceStateReportFactory> reportingRecorderProvider,
      Provider<ReportConsumer> consumerReporterProvider,
      Provider<ConfigFallbackResolver> reportWriterProvider,
      Provider<NetStatusMonitor> netStatusProvider) {
    // This only stores references. No provider is called here, so no dependency is resolved until
    // get() runs.
    this.component = component;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.settingsProvider = settingsProvider;
    this.reportingContextProvider = reportingContextProvider;
    this.listenerProvider = listenerProvider;
    this.legacyDataProvider = legacyDataProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.engineHelperProvider = engineHelperProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.serverSelectorProvider = serverSelectorProvider;
    this.engineProvider = engineProvider;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
    this.subreportsFactoryProvider = subreportsFactoryProvider;
    this.subreportsBuilderProvider = subreportsBuilderProvider;
    this.asyncBuilderProvider = asyncBuilderProvider;
    this.subreportsRecorderProvider = subreportsRecorderProvider;
    this.reportStoreProvider = reportStoreProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.telephonyInfoProvider = telephonyInfoProvider;
    this.telephonyStateProvider = telephonyStateProvider;
    this.reportListenerProvider = reportListenerProvider;
    this.suiteBuilderProvider = suiteBuilderProvider;
    this.reportFormatterProvider = reportFormatterProvider;
    this.suiteRecorderProvider = suiteRecorderProvider;
    this.serverBuilderProvider = serverBuilderProvider;
    this.reportRecorderProvider = reportRecorderProvider;
    this.netInfoProvider = netInfoProvider;
    this.telephonyListenerProvider = telephonyListenerProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.telephonyHelperProvider = telephonyHelperProvider;
    this.telephonyHandlerProvider = telephonyHandlerProvider;
    this.telephonyMonitorProvider = telephonyMonitorProvider;
    this.reportingDataProvider = reportingDataProvider;
    this.reportingRecorderProvider = reportingRecorderProvider;
    this.consumerReporterProvider = consumerReporterProvider;
    this.reportWriterProvider = reportWriterProvider;
    this.netStatusProvider = netStatusProvider;
  }

  /**
   * Java evaluates arguments left to right. The providers are therefore asked in declaration
   * order, from contextProvider through netStatusProvider. If one throws, the later providers are
   * not called and provideReport is never reached. Every call asks all forty providers again;
   * whether that yields new objects depends on each provider, not on this class.
   */
  @Override
  public SuiteReportFactory get() {
    return provideReport(component, contextProvider.get(), executorProvider.get(), executorServiceProvider.get(), settingsProvider.get(), reportingContextProvider.get(), listenerProvider.get(), legacyDataProvider.get(), sessionFactoryProvider.get(), engineHelperProvider.get(), telephonyManagerProvider.get(), serverSelectorProvider.get(), engineProvider.get(), builderProvider.get(), configProvider.get(), subreportsFactoryProvider.get(), subreportsBuilderProvider.get(), asyncBuilderProvider.get(), subreportsRecorderProvider.get(), reportStoreProvider.get(), permissionsCheckerProvider.get(), permissionsRequesterProvider.get(), telephonyInfoProvider.get(), telephonyStateProvider.get(), reportListenerProvider.get(), suiteBuilderProvider.get(), reportFormatterProvider.get(), suiteRecorderProvider.get(), serverBuilderProvider.get(), reportRecorderProvider.get(), netInfoProvider.get(), telephonyListenerProvider.get(), reportHelperProvider.get(), telephonyHelperProvider.get(), telephonyHandlerProvider.get(), telephonyMonitorProvider.get(), reportingDataProvider.get(), reportingRecorderProvider.get(), consumerReporterProvider.get(), reportWriterProvider.get(), netStatusProvider.get());
  }

  /**
   * This is the static entry point that wires the factory from its providers. It takes the same
   * parameters, in the same order, as the private constructor, and does nothing else.
   */
  public static SuiteReportFactoryProvider create(AppModule component, Provider<Context> contextProvider,
      Provider<Executor> executorProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportSaver> reportingContextProvider,
      Provider<ReportingData> listenerProvider, Provider<LegacyReportCollector> legacyDataProvider,
      Provider<CurrentLocationManager.LocationResolver> sessionFactoryProvider,
      Provider<SimOperatorResolver> engineHelperProvider,
      Provider<SignalStrengthTracker> telephonyManagerProvider,
      Provider<TraceRouteReporter> serverSelectorProvider,
      Provider<EnvironmentReport> engineProvider,
      Provider<AppReport.AppReportFactory> builderProvider,
      Provider<ServerManager> configProvider, Provider<PowerReport> subreportsFactoryProvider,
      Provider<LocationReport> subreportsBuilderProvider,
      Provider<SensorBuilderSet> asyncBuilderProvider,
      Provider<ManufacturerReport> subreportsRecorderProvider,
      Provider<ReportController> reportStoreProvider,
      Provider<PermissionsManager> permissionsCheckerProvider,
      Provider<PermissionChecker> permissionsRequesterProvider,
      Provider<TelephonyReporter> telephonyInfoProvider,
      Provider<TelephonyInfo> telephonyStateProvider,
      Provider<ImsRegistrationReporter> reportListenerProvider,
      Provider<DeviceReport.DeviceReportFactory> suiteBuilderProvider,
      Provider<KeyguardStateReportProvider> reportFormatterProvider,
      Provider<ReportJson.Serializer> suiteRecorderProvider,
      Provider<ActivityManagerReport.ActivityManagerReportFactory> serverBuilderProvider,
      Provider<ReportLogger> reportRecorderProvider, Provider<ServiceStateMonitor> netInfoProvider,
      Provider<SubscriptionMonitor> telephonyListenerProvider,
      Provider<DeviceIdentifier> reportHelperProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyHelperProvider,
      Provider<ImsMmTelRegistrationMonitor> telephonyHandlerProvider,
      Provider<ImsRcsRegistrationMonitor> telephonyMonitorProvider,
      Provider<ReportProviders.SingleProvider> reportingDataProvider,
      Provider<ServiceStateReportFactory> reportingRecorderProvider,
      Provider<ReportConsumer> consumerReporterProvider,
      Provider<ConfigFallbackResolver> reportWriterProvider,
      Provider<NetStatusMonitor> netStatusProvider) {
    // A straight pass-through: no argument is checked, wrapped or reordered.
    return new SuiteReportFactoryProvider(component, contextProvider, executorProvider, executorServiceProvider, settingsProvider, reportingContextProvider, listenerProvider, legacyDataProvider, sessionFactoryProvider, engineHelperProvider, telephonyManagerProvider, serverSelectorProvider, engineProvider, builderProvider, configProvider, subreportsFactoryProvider, subreportsBuilderProvider, asyncBuilderProvider, subreportsRecorderProvider, reportStoreProvider, permissionsCheckerProvider, permissionsRequesterProvider, telephonyInfoProvider, telephonyStateProvider, reportListenerProvider, suiteBuilderProvider, reportFormatterProvider, suiteRecorderProvider, serverBuilderProvider, reportRecorderProvider, netInfoProvider, telephonyListenerProvider, reportHelperProvider, telephonyHelperProvider, telephonyHandlerProvider, telephonyMonitorProvider, reportingDataProvider, reportingRecorderProvider, consumerReporterProvider, reportWriterProvider, netStatusProvider);
  }

  /**
   * This static form takes values that are already resolved instead of Providers. The module call
   * can then be made without building a factory. The parameter order must still match
   * AppModule.provideReport.
   */
  public static SuiteReportFactory provideReport(AppModule component, Context context,
      Executor executor, ExecutorService executorService, SettingsDb settings,
      ReportSaver reportSaver, ReportingData listener, LegacyReportCollector legacyData,
      CurrentLocationManager.LocationResolver sessionFactory, SimOperatorResolver engineHelper,
      SignalStrengthTracker telephonyManager, TraceRouteReporter serverSelector,
      EnvironmentReport engine, AppReport.AppReportFactory builder, ServerManager config,
      PowerReport subreportsFactory, LocationReport subreportsBuilder,
      SensorBuilderSet asyncBuilder, ManufacturerReport subreportsRecorder,
      ReportController reportStore, PermissionsManager permissionsChecker,
      PermissionChecker permissionsRequester, TelephonyReporter telephonyInfo,
      TelephonyInfo telephonyState, ImsRegistrationReporter reportListener,
      DeviceReport.DeviceReportFactory suiteBuilder, KeyguardStateReportProvider reportFormatter,
      ReportJson.Serializer suiteRecorder,
      ActivityManagerReport.ActivityManagerReportFactory serverBuilder,
      ReportLogger reportRecorder, ServiceStateMonitor netInfo,
      SubscriptionMonitor telephonyListener, DeviceIdentifier reportHelper,
      TelephonyDisplayInfoMonitor telephonyHelper, ImsMmTelRegistrationMonitor telephonyHandler,
      ImsRcsRegistrationMonitor telephonyMonitor, ReportProviders.SingleProvider reportingData,
      ServiceStateReportFactory reportingRecorder, ReportConsumer consumerReporter,
      ConfigFallbackResolver reportWriter, NetStatusMonitor netStatus) {
    // The module's return value is passed through Preconditions.e, and whatever that returns is
    // handed back to the caller.
    return Preconditions.checkNotNullFromProvides(component.provideReport(context, executor, executorService, settings, reportSaver, listener, legacyData, sessionFactory, engineHelper, telephonyManager, serverSelector, engine, builder, config, subreportsFactory, subreportsBuilder, asyncBuilder, subreportsRecorder, reportStore, permissionsChecker, permissionsRequester, telephonyInfo, telephonyState, reportListener, suiteBuilder, reportFormatter, suiteRecorder, serverBuilder, reportRecorder, netInfo, telephonyListener, reportHelper, telephonyHelper, telephonyHandler, telephonyMonitor, reportingData, reportingRecorder, consumerReporter, reportWriter, netStatus));
  }
}
