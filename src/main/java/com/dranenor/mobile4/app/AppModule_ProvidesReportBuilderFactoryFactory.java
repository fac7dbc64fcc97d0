/*
 * Supplies a ReportBuilderFactory to a Dagger object graph by passing thirty-six dependencies to
 * AppModule's providesReportBuilderFactory method. create, like the constructor, only stores the
 * module and the thirty-six Provider handles, so nothing is resolved when the factory is built.
 * Each call to get pulls one value from every Provider, in declaration order. It then hands those
 * values to the static providesReportBuilderFactory, which calls the module method and rejects a
 * null result. The static method can also be called directly with values already in hand, which
 * skips the Provider step but keeps the same null check.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimListener;
import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncDataReportFactory;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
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
 * Implements Dagger's Factory so the graph can use it as a Provider of ReportBuilderFactory. Every
 * field is final and set once in the constructor, so the class holds no mutable state and get may
 * be called repeatedly. Each call runs the module method again rather than keeping an earlier
 * result.
 */
public final class AppModule_ProvidesReportBuilderFactoryFactory implements Factory<ReportBuilderFactory> {
  /**
   * The module instance whose providesReportBuilderFactory does the actual construction. It is the
   * receiver of that call, not a dependency, so it is never wrapped in a Provider and is passed as
   * is.
   */
  private final AppModule module;

  /**
   * Handles for the thirty-six dependencies, declared in the same order as the module method's
   * parameters. get calls every one of them, so whether a dependency is shared or rebuilt on each
   * call depends on how its own Provider is bound, not on this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Typed as Executor, while the next field is ExecutorService, which is a subtype of Executor. An
   * ExecutorService value would therefore still compile if passed into this slot, so the compiler
   * would not catch a swap in that direction. The two must be kept in their own positions by hand
   * in the constructor, create, get and the static method.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  /**
   * Reaches the module method as its serialBackgroundWorker argument, the fourth argument counting
   * the module. How it is used is left to the module method.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<SettingsDb> settingsProvider;

  private final Provider<ReportVpnInfo> reportVpnInfoProvider;

  private final Provider<InProgressReportFactory> inProgressReportFactoryProvider;

  private final Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider;

  /**
   * The dependency is the nested BackgroundLocationRefresher type, not CurrentLocationManager
   * itself, so a binding for the outer class does not satisfy it.
   */
  private final Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider;

  private final Provider<SpeedTestSimListener> speedTestSimListenerProvider;

  private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

  private final Provider<EnvironmentReport> environmentReportProvider;

  private final Provider<AppReport.Factory> appReportFactoryProvider;

  private final Provider<PowerReport> powerReportProvider;

  private final Provider<LocationReport> locationReportProvider;

  private final Provider<AsyncDataReportFactory> asyncBuilderFactoryProvider;

  private final Provider<ManufacturerReport> manufacturerReportProvider;

  private final Provider<ReportManagerPolicy> reportManagerPolicyProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider;

  private final Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider;

  private final Provider<ImsManagerReportFactory> imsManagerReportFactoryProvider;

  private final Provider<DeviceReport.Factory> deviceReportFactoryProvider;

  private final Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider;

  private final Provider<ActivityManagerReport.Factory> activityManagerReportFactoryProvider;

  private final Provider<ReportLogger> reportLoggerProvider;

  /**
   * The two IMS registration monitors have distinct types. Mixing them up here, in get or in the
   * static method would fail to compile, unlike the two executors above.
   */
  private final Provider<ImsMmTelRegistrationInfoMonitor> imsMmTelRegistrationInfoMonitorProvider;

  private final Provider<ImsRcsRegistrationInfoMonitor> imsRcsRegistrationInfoMonitorProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  private final Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  /**
   * Holds a Provider of IspInfo.RxSingleProvider, so get yields the RxSingleProvider object. That
   * object, not an IspInfo value, is what reaches the module method as its ispInfo argument.
   */
  private final Provider<IspInfo.RxSingleProvider> ispInfoProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  private final Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider;

  /**
   * Despite the field name, this is a Provider whose value is a ReportBuilderConfigProvider. That
   * value is passed on as reportBuilderConfig, the last parameter of the module method.
   */
  private final Provider<ReportBuilderConfigProvider> reportBuilderConfigProvider;

  /**
   * Only copies references and calls no Provider, so building this factory cannot fail on a broken
   * dependency; such a failure surfaces at the first get instead. A null handle is not checked
   * here and would only show up as a NullPointerException when get calls it.
   */
  public AppModule_ProvidesReportBuilderFactoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider,
      Provider<SpeedTestSimListener> speedTestSimListenerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<EnvironmentReport> environmentReportProvider,
      Provider<AppReport.Factory> appReportFactoryProvider, Provider<PowerReport> powerReportProvider,
      Provider<LocationReport> locationReportProvider,
      Provider<AsyncDataReportFactory> asyncBuilderFactoryProvider,
      Provider<ManufacturerReport> manufacturerReportProvider,
      Provider<ReportManagerPolicy> reportManagerPolicyProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider,
      Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider,
      Provider<ImsManagerReportFactory> imsManagerReportFactoryProvider,
      Provider<DeviceReport.Factory> deviceReportFactoryProvider,
      Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider,
      Provider<ActivityManagerReport.Factory> activityManagerReportFactoryProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ImsMmTelRegistrationInfoMonitor> imsMmTelRegistrationInfoMonitorProvider,
      Provider<ImsRcsRegistrationInfoMonitor> imsRcsRegistrationInfoMonitorProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<IspInfo.RxSingleProvider> ispInfoProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider,
      Provider<ReportBuilderConfigProvider> reportBuilderConfigProvider) {
    // Assignments follow the parameter list one to one. A new dependency needs a field, a
    // constructor parameter, an assignment here, and matching entries at the same position in
    // create, get and the static method.
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.settingsProvider = settingsProvider;
    this.reportVpnInfoProvider = reportVpnInfoProvider;
    this.inProgressReportFactoryProvider = inProgressReportFactoryProvider;
    this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
    this.backgroundLocationRefresherProvider = backgroundLocationRefresherProvider;
    this.speedTestSimListenerProvider = speedTestSimListenerProvider;
    this.signalStrengthMonitorProvider = signalStrengthMonitorProvider;
    this.environmentReportProvider = environmentReportProvider;
    this.appReportFactoryProvider = appReportFactoryProvider;
    this.powerReportProvider = powerReportProvider;
    this.locationReportProvider = locationReportProvider;
    this.asyncBuilderFactoryProvider = asyncBuilderFactoryProvider;
    this.manufacturerReportProvider = manufacturerReportProvider;
    this.reportManagerPolicyProvider = reportManagerPolicyProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.telephonyManagerReportFactoryProvider = telephonyManagerReportFactoryProvider;
    this.subscriptionManagerReportFactoryProvider = subscriptionManagerReportFactoryProvider;
    this.imsManagerReportFactoryProvider = imsManagerReportFactoryProvider;
    this.deviceReportFactoryProvider = deviceReportFactoryProvider;
    this.keyguardManagerReportFactoryProvider = keyguardManagerReportFactoryProvider;
    this.activityManagerReportFactoryProvider = activityManagerReportFactoryProvider;
    this.reportLoggerProvider = reportLoggerProvider;
    this.imsMmTelRegistrationInfoMonitorProvider = imsMmTelRegistrationInfoMonitorProvider;
    this.imsRcsRegistrationInfoMonitorProvider = imsRcsRegistrationInfoMonitorProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
    this.activeSubscriptionMonitorProvider = activeSubscriptionMonitorProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    this.ispInfoProvider = ispInfoProvider;
    this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
    this.consumerReportBuilderDelegateProvider = consumerReportBuilderDelegateProvider;
    // The last assignment mirrors the last parameter. After the constructor returns no field
    // changes, so concurrent calls to get read the same handles.
    this.reportBuilderConfigProvider = reportBuilderConfigProvider;
  }

  /**
   * Resolves all thirty-six Providers left to right, as Java evaluates arguments. A Provider that
   * throws stops the later ones from being called, and the module method is not reached. With
   * every value in hand, get delegates to the static method, which adds the non-null check on the
   * result.
   */
  @Override
  public ReportBuilderFactory get() {
    // Argument order must match the static method's parameter list exactly. For example,
    // serialBackgroundWorkerProvider.get() is the fourth argument counting the module and lands in
    // the ExecutorService serialBackgroundWorker parameter; putting it one place earlier would
    // still compile but would feed the module the wrong executor.
    return providesReportBuilderFactory(module, contextProvider.get(), mainThreadExecutorProvider.get(), serialBackgroundWorkerProvider.get(), settingsProvider.get(), reportVpnInfoProvider.get(), inProgressReportFactoryProvider.get(), legacyNetworkDataSourceProvider.get(), backgroundLocationRefresherProvider.get(), speedTestSimListenerProvider.get(), signalStrengthMonitorProvider.get(), environmentReportProvider.get(), appReportFactoryProvider.get(), powerReportProvider.get(), locationReportProvider.get(), asyncBuilderFactoryProvider.get(), manufacturerReportProvider.get(), reportManagerPolicyProvider.get(), permissionsManagerProvider.get(), permissionsCheckerProvider.get(), telephonyManagerReportFactoryProvider.get(), subscriptionManagerReportFactoryProvider.get(), imsManagerReportFactoryProvider.get(), deviceReportFactoryProvider.get(), keyguardManagerReportFactoryProvider.get(), activityManagerReportFactoryProvider.get(), reportLoggerProvider.get(), imsMmTelRegistrationInfoMonitorProvider.get(), imsRcsRegistrationInfoMonitorProvider.get(), serviceStateMonitorProvider.get(), activeSubscriptionMonitorProvider.get(), deviceIdManagerProvider.get(), telephonyDisplayInfoMonitorProvider.get(), ispInfoProvider.get(), serviceStateReportFactoryProvider.get(), consumerReportBuilderDelegateProvider.get(), reportBuilderConfigProvider.get());
  }

  /**
   * Static entry point that callers use instead of the constructor. It adds no logic, so its
   * parameter order is the constructor's and must change together with it.
   */
  public static AppModule_ProvidesReportBuilderFactoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider,
      Provider<SpeedTestSimListener> speedTestSimListenerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<EnvironmentReport> environmentReportProvider,
      Provider<AppReport.Factory> appReportFactoryProvider, Provider<PowerReport> powerReportProvider,
      Provider<LocationReport> locationReportProvider,
      Provider<AsyncDataReportFactory> asyncBuilderFactoryProvider,
      Provider<ManufacturerReport> manufacturerReportProvider,
      Provider<ReportManagerPolicy> reportManagerPolicyProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider,
      Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider,
      Provider<ImsManagerReportFactory> imsManagerReportFactoryProvider,
      Provider<DeviceReport.Factory> deviceReportFactoryProvider,
      Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider,
      Provider<ActivityManagerReport.Factory> activityManagerReportFactoryProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ImsMmTelRegistrationInfoMonitor> imsMmTelRegistrationInfoMonitorProvider,
      Provider<ImsRcsRegistrationInfoMonitor> imsRcsRegistrationInfoMonitorProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<IspInfo.RxSingleProvider> ispInfoProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider,
      Provider<ReportBuilderConfigProvider> reportBuilderConfigProvider) {
    // Passes the module and every handle through unchanged, in the order received, without calling
    // any of them.
    return new AppModule_ProvidesReportBuilderFactoryFactory(module, contextProvider, mainThreadExecutorProvider, serialBackgroundWorkerProvider, settingsProvider, reportVpnInfoProvider, inProgressReportFactoryProvider, legacyNetworkDataSourceProvider, backgroundLocationRefresherProvider, speedTestSimListenerProvider, signalStrengthMonitorProvider, environmentReportProvider, appReportFactoryProvider, powerReportProvider, locationReportProvider, asyncBuilderFactoryProvider, manufacturerReportProvider, reportManagerPolicyProvider, permissionsManagerProvider, permissionsCheckerProvider, telephonyManagerReportFactoryProvider, subscriptionManagerReportFactoryProvider, imsManagerReportFactoryProvider, deviceReportFactoryProvider, keyguardManagerReportFactoryProvider, activityManagerReportFactoryProvider, reportLoggerProvider, imsMmTelRegistrationInfoMonitorProvider, imsRcsRegistrationInfoMonitorProvider, serviceStateMonitorProvider, activeSubscriptionMonitorProvider, deviceIdManagerProvider, telephonyDisplayInfoMonitorProvider, ispInfoProvider, serviceStateReportFactoryProvider, consumerReportBuilderDelegateProvider, reportBuilderConfigProvider);
  }

  /**
   * Lets code that already holds concrete values build a ReportBuilderFactory without Provider
   * objects. instance is the receiver for the module call, and the other thirty-six parameters go
   * to it unchanged and in the same order.
   */
  public static ReportBuilderFactory providesReportBuilderFactory(AppModule instance,
      Context context, Executor mainThreadExecutor, ExecutorService serialBackgroundWorker,
      SettingsDb settings, ReportVpnInfo reportVpnInfo,
      InProgressReportFactory inProgressReportFactory,
      LegacyNetworkDataSource legacyNetworkDataSource,
      CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
      SpeedTestSimListener speedTestSimListener, SignalStrengthMonitor signalStrengthMonitor,
      EnvironmentReport environmentReport, AppReport.Factory appReportFactory,
      PowerReport powerReport, LocationReport locationReport,
      AsyncDataReportFactory asyncBuilderFactory, ManufacturerReport manufacturerReport,
      ReportManagerPolicy reportManagerPolicy, PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker,
      TelephonyManagerReportFactory telephonyManagerReportFactory,
      SubscriptionManagerReportFactory subscriptionManagerReportFactory,
      ImsManagerReportFactory imsManagerReportFactory, DeviceReport.Factory deviceReportFactory,
      KeyguardManagerReportFactory keyguardManagerReportFactory,
      ActivityManagerReport.Factory activityManagerReportFactory, ReportLogger reportLogger,
      ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor,
      ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor,
      ServiceStateMonitor serviceStateMonitor,
      ActiveSubscriptionMonitor activeSubscriptionMonitor, DeviceIdManager deviceIdManager,
      TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor, IspInfo.RxSingleProvider ispInfo,
      ServiceStateReportFactory serviceStateReportFactory,
      ConsumerReportBuilderDelegate consumerReportBuilderDelegate,
      ReportBuilderConfigProvider reportBuilderConfig) {
    // checkNotNullFromProvides returns the module's value as is when it is non-null. When the
    // module method returns null, it throws a NullPointerException, so a null never reaches a
    // caller of get or of this static method.
    return Preconditions.checkNotNullFromProvides(instance.providesReportBuilderFactory(context, mainThreadExecutor, serialBackgroundWorker, settings, reportVpnInfo, inProgressReportFactory, legacyNetworkDataSource, backgroundLocationRefresher, speedTestSimListener, signalStrengthMonitor, environmentReport, appReportFactory, powerReport, locationReport, asyncBuilderFactory, manufacturerReport, reportManagerPolicy, permissionsManager, permissionsChecker, telephonyManagerReportFactory, subscriptionManagerReportFactory, imsManagerReportFactory, deviceReportFactory, keyguardManagerReportFactory, activityManagerReportFactory, reportLogger, imsMmTelRegistrationInfoMonitor, imsRcsRegistrationInfoMonitor, serviceStateMonitor, activeSubscriptionMonitor, deviceIdManager, telephonyDisplayInfoMonitor, ispInfo, serviceStateReportFactory, consumerReportBuilderDelegate, reportBuilderConfig));
  }
}
