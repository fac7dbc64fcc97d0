/*
 * Assembles a ReportBuilderFactoryWithSuite from 40 inputs covering threading, settings, location,
 * permissions, telephony monitors, sub-report factories and network state. get() pulls one value
 * from each provider and passes them by position to the static provideReport. provideReport
 * forwards them unchanged to AppModule.provideReport and rejects a null result. The fields,
 * constructor, create, get and provideReport all list the inputs in the same order, and that
 * shared order is what keeps each value in its slot.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimListener;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactoryWithSuite;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncDataReportFactory;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.suite.TransferStageReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.SignalStrengthMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Implements Dagger's Factory, so the builder is requested through get(). This class keeps no
 * built instance between requests.
 */
public final class SuiteReportFactoryProvider implements Factory<ReportBuilderFactoryWithSuite> {
  /**
   * The AppModule whose provideReport does the building. Despite the name component, its type is
   * the module, and it is passed as the first argument to provideReport.
   */
  private final AppModule component;

  /**
   * Context source; it is the first of the 40 providers and is fetched first in get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Executor and ExecutorService arrive through separate providers. Because an ExecutorService is
   * also an Executor, passing executorServiceProvider.get() into the Executor slot of
   * provideReport would still compile, so that slot needs care when editing get().
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  /**
   * SettingsDb source, handed to provideReport as settings.
   */
  private final Provider<SettingsDb> settingsProvider;

  /**
   * Holds ReportVpnInfo; provideReport calls this value reportSaver.
   */
  private final Provider<ReportVpnInfo> reportingContextProvider;

  /**
   * Holds InProgressReportFactory, passed on as listener.
   */
  private final Provider<InProgressReportFactory> listenerProvider;

  /**
   * Holds LegacyNetworkDataSource, passed on as legacyData.
   */
  private final Provider<LegacyNetworkDataSource> legacyDataProvider;

  /**
   * Holds CurrentLocationManager.BackgroundLocationRefresher, passed on as sessionFactory;
   * VideoFactory3 takes the same type under the name locationResolver.
   */
  private final Provider<CurrentLocationManager.BackgroundLocationRefresher> sessionFactoryProvider;

  /**
   * Holds SpeedTestSimListener, passed on as engineHelper.
   */
  private final Provider<SpeedTestSimListener> engineHelperProvider;

  /**
   * Holds SignalStrengthMonitor, passed on as telephonyManager.
   */
  private final Provider<SignalStrengthMonitor> telephonyManagerProvider;

  /**
   * Holds TraceRouteReportBuilder, passed on as serverSelector.
   */
  private final Provider<TraceRouteReportBuilder> serverSelectorProvider;

  /**
   * Holds EnvironmentReport, passed on as engine.
   */
  private final Provider<EnvironmentReport> engineProvider;

  /**
   * Holds AppReport.Factory, passed on as builder.
   */
  private final Provider<AppReport.Factory> builderProvider;

  /**
   * Holds ServerManager, passed on as config.
   */
  private final Provider<ServerManager> configProvider;

  /**
   * Holds PowerReport, passed on as subreportsFactory.
   */
  private final Provider<PowerReport> subreportsFactoryProvider;

  /**
   * Holds LocationReport, passed on as subreportsBuilder.
   */
  private final Provider<LocationReport> subreportsBuilderProvider;

  /**
   * Holds AsyncDataReportFactory, passed on as asyncBuilder.
   */
  private final Provider<AsyncDataReportFactory> asyncBuilderProvider;

  /**
   * Holds ManufacturerReport, passed on as subreportsRecorder.
   */
  private final Provider<ManufacturerReport> subreportsRecorderProvider;

  /**
   * Holds ReportManagerPolicy, passed on as reportStore.
   */
  private final Provider<ReportManagerPolicy> reportStoreProvider;

  /**
   * Holds PermissionsManager, passed on as permissionsChecker. The PermissionsChecker type sits in
   * the next field, permissionsRequesterProvider.
   */
  private final Provider<PermissionsManager> permissionsCheckerProvider;

  /**
   * Holds PermissionsChecker, passed on as permissionsRequester. The two permission types differ,
   * so swapping these providers in create() is a compile error rather than a silent miswiring.
   */
  private final Provider<PermissionsChecker> permissionsRequesterProvider;

  /**
   * Holds TelephonyManagerReportFactory, passed on as telephonyInfo.
   */
  private final Provider<TelephonyManagerReportFactory> telephonyInfoProvider;

  /**
   * Holds SubscriptionManagerReportFactory, passed on as telephonyState.
   */
  private final Provider<SubscriptionManagerReportFactory> telephonyStateProvider;

  /**
   * Of the registration and telephony types, only ImsRegistrationReporter comes from the reporting
   * package. ImsMmTelRegistrationMonitor and ImsRcsRegistrationMonitor come from
   * com.dranenor.telephony.
   */
  private final Provider<ImsManagerReportFactory> reportListenerProvider;

  /**
   * Holds DeviceReport.Factory, passed on as suiteBuilder.
   */
  private final Provider<DeviceReport.Factory> suiteBuilderProvider;

  /**
   * Holds KeyguardManagerReportFactory, passed on as reportFormatter.
   */
  private final Provider<KeyguardManagerReportFactory> reportFormatterProvider;

  /**
   * Holds TransferStageReport.Factory, passed on as suiteRecorder.
   */
  private final Provider<TransferStageReport.Factory> suiteRecorderProvider;

  /**
   * Holds ActivityManagerReport.Factory, passed on as serverBuilder.
   */
  private final Provider<ActivityManagerReport.Factory> serverBuilderProvider;

  /**
   * Holds ReportLogger, passed on as reportRecorder; ReportSubmitterFactory draws the same type.
   */
  private final Provider<ReportLogger> reportRecorderProvider;

  /**
   * Holds ServiceStateMonitor, passed on as netInfo.
   */
  private final Provider<ServiceStateMonitor> netInfoProvider;

  /**
   * Holds ActiveSubscriptionMonitor, passed on as telephonyListener.
   */
  private final Provider<ActiveSubscriptionMonitor> telephonyListenerProvider;

  /**
   * Holds DeviceIdManager, passed on as reportHelper.
   */
  private final Provider<DeviceIdManager> reportHelperProvider;

  /**
   * Holds TelephonyDisplayInfoMonitor, passed on as telephonyHelper.
   */
  private final Provider<TelephonyDisplayInfoMonitor> telephonyHelperProvider;

  /**
   * Holds ImsMmTelRegistrationInfoMonitor, imported from com.dranenor.telephony and passed on as
   * telephonyHandler.
   */
  private final Provider<ImsMmTelRegistrationInfoMonitor> telephonyHandlerProvider;

  /**
   * Holds ImsRcsRegistrationInfoMonitor, also from com.dranenor.telephony, passed on as
   * telephonyMonitor.
   */
  private final Provider<ImsRcsRegistrationInfoMonitor> telephonyMonitorProvider;

  /**
   * Holds IspInfo.RxSingleProvider, a type nested in IspInfo, passed on as reportingData.
   */
  private final Provider<IspInfo.RxSingleProvider> reportingDataProvider;

  /**
   * Holds ServiceStateReportFactory, passed on as reportingRecorder.
   */
  private final Provider<ServiceStateReportFactory> reportingRecorderProvider;

  /**
   * Holds ConsumerReportBuilderDelegate, passed on as consumerReporter.
   */
  private final Provider<ConsumerReportBuilderDelegate> consumerReporterProvider;

  /**
   * Holds ReportBuilderConfigProvider, passed on as reportWriter.
   */
  private final Provider<ReportBuilderConfigProvider> reportWriterProvider;

  /**
   * Holds NetworkMonitor, passed on as netStatus. It is the last of the 40 inputs and the last one
   * fetched in get().
   */
  private final Provider<NetworkMonitor> netStatusProvider;

  /**
   * Private, so create() is the only way in. It stores the module and the 40 providers without
   * calling any of them, so no report dependency is built until get() runs.
   */
  private SuiteReportFactoryProvider(AppModule component, Provider<Context> contextProvider,
      Provider<Executor> executorProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportVpnInfo> reportingContextProvider,
      Provider<InProgressReportFactory> listenerProvider, Provider<LegacyNetworkDataSource> legacyDataProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> sessionFactoryProvider,
      Provider<SpeedTestSimListener> engineHelperProvider,
      Provider<SignalStrengthMonitor> telephonyManagerProvider,
      Provider<TraceRouteReportBuilder> serverSelectorProvider,
      Provider<EnvironmentReport> engineProvider,
      Provider<AppReport.Factory> builderProvider,
      Provider<ServerManager> configProvider, Provider<PowerReport> subreportsFactoryProvider,
      Provider<LocationReport> subreportsBuilderProvider,
      Provider<AsyncDataReportFactory> asyncBuilderProvider,
      Provider<ManufacturerReport> subreportsRecorderProvider,
      Provider<ReportManagerPolicy> reportStoreProvider,
      Provider<PermissionsManager> permissionsCheckerProvider,
      Provider<PermissionsChecker> permissionsRequesterProvider,
      Provider<TelephonyManagerReportFactory> telephonyInfoProvider,
      Provider<SubscriptionManagerReportFactory> telephonyStateProvider,
      Provider<ImsManagerReportFactory> reportListenerProvider,
      Provider<DeviceReport.Factory> suiteBuilderProvider,
      Provider<KeyguardManagerReportFactory> reportFormatterProvider,
      Provider<TransferStageReport.Factory> suiteRecorderProvider,
      Provider<ActivityManagerReport.Factory> serverBuilderProvider,
      Provider<ReportLogger> reportRecorderProvider, Provider<ServiceStateMonitor> netInfoProvider,
      Provider<ActiveSubscriptionMonitor> telephonyListenerProvider,
      Provider<DeviceIdManager> reportHelperProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyHelperProvider,
      Provider<ImsMmTelRegistrationInfoMonitor> telephonyHandlerProvider,
      Provider<ImsRcsRegistrationInfoMonitor> telephonyMonitorProvider,
      Provider<IspInfo.RxSingleProvider> reportingDataProvider,
      Provider<ServiceStateReportFactory> reportingRecorderProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReporterProvider,
      Provider<ReportBuilderConfigProvider> reportWriterProvider,
      Provider<NetworkMonitor> netStatusProvider) {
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

  @Override
  public ReportBuilderFactoryWithSuite get() {
    // Each get() calls all 40 providers left to right in field order, then calls the module once.
    // Nothing is memoized here. If any provider throws, the remaining providers are skipped and no
    // builder is returned. A new input has to take the same position in the fields, constructor,
    // create, this call and provideReport.
    return provideReport(component, contextProvider.get(), executorProvider.get(), executorServiceProvider.get(), settingsProvider.get(), reportingContextProvider.get(), listenerProvider.get(), legacyDataProvider.get(), sessionFactoryProvider.get(), engineHelperProvider.get(), telephonyManagerProvider.get(), serverSelectorProvider.get(), engineProvider.get(), builderProvider.get(), configProvider.get(), subreportsFactoryProvider.get(), subreportsBuilderProvider.get(), asyncBuilderProvider.get(), subreportsRecorderProvider.get(), reportStoreProvider.get(), permissionsCheckerProvider.get(), permissionsRequesterProvider.get(), telephonyInfoProvider.get(), telephonyStateProvider.get(), reportListenerProvider.get(), suiteBuilderProvider.get(), reportFormatterProvider.get(), suiteRecorderProvider.get(), serverBuilderProvider.get(), reportRecorderProvider.get(), netInfoProvider.get(), telephonyListenerProvider.get(), reportHelperProvider.get(), telephonyHelperProvider.get(), telephonyHandlerProvider.get(), telephonyMonitorProvider.get(), reportingDataProvider.get(), reportingRecorderProvider.get(), consumerReporterProvider.get(), reportWriterProvider.get(), netStatusProvider.get());
  }

  /**
   * Mirrors the constructor's parameter list exactly and forwards by position. Every parameter has
   * a distinct Provider type, so a swapped pair is caught at compile time.
   */
  public static SuiteReportFactoryProvider create(AppModule component, Provider<Context> contextProvider,
      Provider<Executor> executorProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportVpnInfo> reportingContextProvider,
      Provider<InProgressReportFactory> listenerProvider, Provider<LegacyNetworkDataSource> legacyDataProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> sessionFactoryProvider,
      Provider<SpeedTestSimListener> engineHelperProvider,
      Provider<SignalStrengthMonitor> telephonyManagerProvider,
      Provider<TraceRouteReportBuilder> serverSelectorProvider,
      Provider<EnvironmentReport> engineProvider,
      Provider<AppReport.Factory> builderProvider,
      Provider<ServerManager> configProvider, Provider<PowerReport> subreportsFactoryProvider,
      Provider<LocationReport> subreportsBuilderProvider,
      Provider<AsyncDataReportFactory> asyncBuilderProvider,
      Provider<ManufacturerReport> subreportsRecorderProvider,
      Provider<ReportManagerPolicy> reportStoreProvider,
      Provider<PermissionsManager> permissionsCheckerProvider,
      Provider<PermissionsChecker> permissionsRequesterProvider,
      Provider<TelephonyManagerReportFactory> telephonyInfoProvider,
      Provider<SubscriptionManagerReportFactory> telephonyStateProvider,
      Provider<ImsManagerReportFactory> reportListenerProvider,
      Provider<DeviceReport.Factory> suiteBuilderProvider,
      Provider<KeyguardManagerReportFactory> reportFormatterProvider,
      Provider<TransferStageReport.Factory> suiteRecorderProvider,
      Provider<ActivityManagerReport.Factory> serverBuilderProvider,
      Provider<ReportLogger> reportRecorderProvider, Provider<ServiceStateMonitor> netInfoProvider,
      Provider<ActiveSubscriptionMonitor> telephonyListenerProvider,
      Provider<DeviceIdManager> reportHelperProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyHelperProvider,
      Provider<ImsMmTelRegistrationInfoMonitor> telephonyHandlerProvider,
      Provider<ImsRcsRegistrationInfoMonitor> telephonyMonitorProvider,
      Provider<IspInfo.RxSingleProvider> reportingDataProvider,
      Provider<ServiceStateReportFactory> reportingRecorderProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReporterProvider,
      Provider<ReportBuilderConfigProvider> reportWriterProvider,
      Provider<NetworkMonitor> netStatusProvider) {
    return new SuiteReportFactoryProvider(component, contextProvider, executorProvider, executorServiceProvider, settingsProvider, reportingContextProvider, listenerProvider, legacyDataProvider, sessionFactoryProvider, engineHelperProvider, telephonyManagerProvider, serverSelectorProvider, engineProvider, builderProvider, configProvider, subreportsFactoryProvider, subreportsBuilderProvider, asyncBuilderProvider, subreportsRecorderProvider, reportStoreProvider, permissionsCheckerProvider, permissionsRequesterProvider, telephonyInfoProvider, telephonyStateProvider, reportListenerProvider, suiteBuilderProvider, reportFormatterProvider, suiteRecorderProvider, serverBuilderProvider, reportRecorderProvider, netInfoProvider, telephonyListenerProvider, reportHelperProvider, telephonyHelperProvider, telephonyHandlerProvider, telephonyMonitorProvider, reportingDataProvider, reportingRecorderProvider, consumerReporterProvider, reportWriterProvider, netStatusProvider);
  }

  /**
   * Static entry point that takes values already built, so it can run without providers. Parameter
   * names differ from field names, for example reportingContextProvider arrives as reportSaver and
   * permissionsCheckerProvider as permissionsChecker, but the positions match one to one.
   */
  public static ReportBuilderFactoryWithSuite provideReport(AppModule component, Context context,
      Executor executor, ExecutorService executorService, SettingsDb settings,
      ReportVpnInfo reportSaver, InProgressReportFactory listener, LegacyNetworkDataSource legacyData,
      CurrentLocationManager.BackgroundLocationRefresher sessionFactory, SpeedTestSimListener engineHelper,
      SignalStrengthMonitor telephonyManager, TraceRouteReportBuilder serverSelector,
      EnvironmentReport engine, AppReport.Factory builder, ServerManager config,
      PowerReport subreportsFactory, LocationReport subreportsBuilder,
      AsyncDataReportFactory asyncBuilder, ManufacturerReport subreportsRecorder,
      ReportManagerPolicy reportStore, PermissionsManager permissionsChecker,
      PermissionsChecker permissionsRequester, TelephonyManagerReportFactory telephonyInfo,
      SubscriptionManagerReportFactory telephonyState, ImsManagerReportFactory reportListener,
      DeviceReport.Factory suiteBuilder, KeyguardManagerReportFactory reportFormatter,
      TransferStageReport.Factory suiteRecorder,
      ActivityManagerReport.Factory serverBuilder,
      ReportLogger reportRecorder, ServiceStateMonitor netInfo,
      ActiveSubscriptionMonitor telephonyListener, DeviceIdManager reportHelper,
      TelephonyDisplayInfoMonitor telephonyHelper, ImsMmTelRegistrationInfoMonitor telephonyHandler,
      ImsRcsRegistrationInfoMonitor telephonyMonitor, IspInfo.RxSingleProvider reportingData,
      ServiceStateReportFactory reportingRecorder, ConsumerReportBuilderDelegate consumerReporter,
      ReportBuilderConfigProvider reportWriter, NetworkMonitor netStatus) {
    // The module's return value is passed through Preconditions.checkNotNullFromProvides, and whatever that returns is
    // handed back to the caller.
    return Preconditions.checkNotNullFromProvides(component.provideReport(context, executor, executorService, settings, reportSaver, listener, legacyData, sessionFactory, engineHelper, telephonyManager, serverSelector, engine, builder, config, subreportsFactory, subreportsBuilder, asyncBuilder, subreportsRecorder, reportStore, permissionsChecker, permissionsRequester, telephonyInfo, telephonyState, reportListener, suiteBuilder, reportFormatter, suiteRecorder, serverBuilder, reportRecorder, netInfo, telephonyListener, reportHelper, telephonyHelper, telephonyHandler, telephonyMonitor, reportingData, reportingRecorder, consumerReporter, reportWriter, netStatus));
  }
}
