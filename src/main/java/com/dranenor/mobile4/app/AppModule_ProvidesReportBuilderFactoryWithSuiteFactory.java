/*
 * Supplies a ReportBuilderFactoryWithSuite to Dagger by turning an AppModule instance and 39
 * stored providers into one call on the module's method of the same name. The constructor and
 * create only keep references, so no dependency is built until get() runs. get() then asks each
 * provider for its value in field order and hands the results to the static
 * providesReportBuilderFactoryWithSuite, which calls the module and rejects a null result. Nothing
 * is cached here, so every get() repeats all 39 provider calls and the module call; any reuse of
 * one result must come from outside this class.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimListener;
import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactoryWithSuite;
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
import com.dranenor.speedtestengine.reporting.models.suite.TransferStageReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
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
 * As a Factory, this is also a Provider, so code that holds it as
 * Provider<ReportBuilderFactoryWithSuite> triggers a fresh module call on each get(). The class is
 * final and holds only final references, so its wiring cannot change after construction.
 */
public final class AppModule_ProvidesReportBuilderFactoryWithSuiteFactory
        implements Factory<ReportBuilderFactoryWithSuite> {
    /**
     * The AppModule whose providesReportBuilderFactoryWithSuite method does the real construction.
     * It is passed as the first argument of the static method rather than used there directly, so
     * that method works with any module instance.
     */
    private final AppModule module;

    /**
     * Like every Provider field in this class, it is read only inside get(), once per call. The
     * constructor never invokes it.
     */
    private final Provider<Context> contextProvider;

    /**
     * This field is typed Provider<Executor> and the next one is Provider<ExecutorService>. Java
     * generics are invariant, so passing these two in swapped order to the constructor fails to
     * compile, even though ExecutorService extends Executor.
     */
    private final Provider<Executor> mainThreadExecutorProvider;

    /**
     * The ExecutorService from this provider is forwarded unchanged as the module's
     * serialBackgroundWorker argument. This class never submits work to it and never shuts it
     * down.
     */
    private final Provider<ExecutorService> serialBackgroundWorkerProvider;

    /**
     * The SettingsDb is passed on as the settings argument; this class never reads from it.
     */
    private final Provider<SettingsDb> settingsProvider;

    private final Provider<ReportVpnInfo> reportVpnInfoProvider;

    private final Provider<InProgressReportFactory> inProgressReportFactoryProvider;

    /**
     * Holds a LegacyNetworkDataSource provider under the name speedTestEngineProvider. Its value
     * becomes the speedTestEngine parameter of both the static method and the module call.
     */
    private final Provider<LegacyNetworkDataSource> speedTestEngineProvider;

    /**
     * Provides the nested type CurrentLocationManager.BackgroundLocationRefresher, not a
     * CurrentLocationManager itself.
     */
    private final Provider<CurrentLocationManager.BackgroundLocationRefresher>
            backgroundLocationRefresherProvider;

    private final Provider<SpeedTestSimListener> speedTestSimListenerProvider;

    private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

    private final Provider<TraceRouteReportBuilder> traceRouteReportBuilderProvider;

    /**
     * EnvironmentReport, like the PowerReport, LocationReport and ManufacturerReport fields below,
     * is supplied as a ready-made object. This class passes it to the module without reading
     * anything from it.
     */
    private final Provider<EnvironmentReport> environmentReportProvider;

    private final Provider<AppReport.Factory> appReportFactoryProvider;

    private final Provider<ServerManager> serverManagerProvider;

    private final Provider<PowerReport> powerReportProvider;

    private final Provider<LocationReport> locationReportProvider;

    /**
     * The field is named for an async builder factory but holds Provider<AsyncDataReportFactory>.
     * Its value is forwarded as the asyncBuilderFactory argument.
     */
    private final Provider<AsyncDataReportFactory> asyncBuilderFactoryProvider;

    private final Provider<ManufacturerReport> manufacturerReportProvider;

    /**
     * ReportManagerPolicy is the type that AppModule_ProvidesReportManagerPolicyFactory builds
     * from a ReportManager. If these factories are wired together, one get() here also runs that
     * policy chain, down to a ReportManager and its queue inputs.
     */
    private final Provider<ReportManagerPolicy> reportManagerPolicyProvider;

    private final Provider<PermissionsManager> permissionsManagerProvider;

    private final Provider<PermissionsChecker> permissionsCheckerProvider;

    /**
     * This field starts several providers whose values are themselves factories:
     * TelephonyManagerReportFactory, SubscriptionManagerReportFactory and ImsManagerReportFactory.
     * get() returns the factory object, and this class produces no report from it.
     */
    private final Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider;

    private final Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider;

    private final Provider<ImsManagerReportFactory> imsManagerReportFactoryProvider;

    /**
     * DeviceReport.Factory is a nested type, as are AppReport.Factory, TransferStageReport.Factory
     * and ActivityManagerReport.Factory. The provider returns that factory, not a DeviceReport.
     */
    private final Provider<DeviceReport.Factory> deviceReportFactoryProvider;

    private final Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider;

    private final Provider<TransferStageReport.Factory> transferStageReportFactoryProvider;

    private final Provider<ActivityManagerReport.Factory> activityManagerReportFactoryProvider;

    /**
     * ReportLogger is the same type that AppModule_ProvidesReportLoggerFactory yields and that
     * AppModule_ProvidesReportConfigListenerFactory consumes.
     */
    private final Provider<ReportLogger> reportLoggerProvider;

    /**
     * This field starts a run of providers for monitor objects: service state, active
     * subscription, device id, telephony display info and the two IMS registration monitors. This
     * class only passes each one on and never registers, starts or stops it.
     */
    private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

    private final Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider;

    private final Provider<DeviceIdManager> deviceIdManagerProvider;

    private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

    private final Provider<ImsMmTelRegistrationInfoMonitor> imsMmTelRegistrationInfoMonitorProvider;

    private final Provider<ImsRcsRegistrationInfoMonitor> imsRcsRegistrationInfoMonitorProvider;

    /**
     * The value of this provider is itself a provider: get() returns an IspInfo.RxSingleProvider
     * object, not ISP data. This class calls nothing on that object and only hands it to the
     * module.
     */
    private final Provider<IspInfo.RxSingleProvider> ispInfoProvider;

    private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

    /**
     * ConsumerReportBuilderDelegate goes to the module as the 38th argument, right after the
     * service state report factory. Like every argument, its position has to match the module
     * method's parameter list.
     */
    private final Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider;

    /**
     * Named like a provider but typed Provider<ReportBuilderConfigProvider>: get() yields the
     * config provider object itself. This class forwards it to the module without calling it.
     */
    private final Provider<ReportBuilderConfigProvider> reportBuilderConfigProvider;

    /**
     * Stores the module and the 39 providers exactly as given, with no null checks and no provider
     * calls. A null provider surfaces only later, as a NullPointerException inside get(). A null
     * module surfaces only when its method is invoked.
     */
    public AppModule_ProvidesReportBuilderFactoryWithSuiteFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<Executor> mainThreadExecutorProvider,
            Provider<ExecutorService> serialBackgroundWorkerProvider,
            Provider<SettingsDb> settingsProvider,
            Provider<ReportVpnInfo> reportVpnInfoProvider,
            Provider<InProgressReportFactory> inProgressReportFactoryProvider,
            Provider<LegacyNetworkDataSource> speedTestEngineProvider,
            Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider,
            Provider<SpeedTestSimListener> speedTestSimListenerProvider,
            Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
            Provider<TraceRouteReportBuilder> traceRouteReportBuilderProvider,
            Provider<EnvironmentReport> environmentReportProvider,
            Provider<AppReport.Factory> appReportFactoryProvider,
            Provider<ServerManager> serverManagerProvider,
            Provider<PowerReport> powerReportProvider,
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
            Provider<TransferStageReport.Factory> transferStageReportFactoryProvider,
            Provider<ActivityManagerReport.Factory> activityManagerReportFactoryProvider,
            Provider<ReportLogger> reportLoggerProvider,
            Provider<ServiceStateMonitor> serviceStateMonitorProvider,
            Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider,
            Provider<DeviceIdManager> deviceIdManagerProvider,
            Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
            Provider<ImsMmTelRegistrationInfoMonitor> imsMmTelRegistrationInfoMonitorProvider,
            Provider<ImsRcsRegistrationInfoMonitor> imsRcsRegistrationInfoMonitorProvider,
            Provider<IspInfo.RxSingleProvider> ispInfoProvider,
            Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
            Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider,
            Provider<ReportBuilderConfigProvider> reportBuilderConfigProvider) {
        // The order of these assignments is free, because only references are copied. What callers
        // depend on is the parameter order, which create mirrors one for one.
        this.module = module;
        this.contextProvider = contextProvider;
        this.mainThreadExecutorProvider = mainThreadExecutorProvider;
        this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
        this.settingsProvider = settingsProvider;
        this.reportVpnInfoProvider = reportVpnInfoProvider;
        this.inProgressReportFactoryProvider = inProgressReportFactoryProvider;
        this.speedTestEngineProvider = speedTestEngineProvider;
        this.backgroundLocationRefresherProvider = backgroundLocationRefresherProvider;
        this.speedTestSimListenerProvider = speedTestSimListenerProvider;
        this.signalStrengthMonitorProvider = signalStrengthMonitorProvider;
        this.traceRouteReportBuilderProvider = traceRouteReportBuilderProvider;
        this.environmentReportProvider = environmentReportProvider;
        this.appReportFactoryProvider = appReportFactoryProvider;
        this.serverManagerProvider = serverManagerProvider;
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
        this.transferStageReportFactoryProvider = transferStageReportFactoryProvider;
        this.activityManagerReportFactoryProvider = activityManagerReportFactoryProvider;
        this.reportLoggerProvider = reportLoggerProvider;
        this.serviceStateMonitorProvider = serviceStateMonitorProvider;
        this.activeSubscriptionMonitorProvider = activeSubscriptionMonitorProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
        this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
        this.imsMmTelRegistrationInfoMonitorProvider = imsMmTelRegistrationInfoMonitorProvider;
        this.imsRcsRegistrationInfoMonitorProvider = imsRcsRegistrationInfoMonitorProvider;
        this.ispInfoProvider = ispInfoProvider;
        this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
        this.consumerReportBuilderDelegateProvider = consumerReportBuilderDelegateProvider;
        this.reportBuilderConfigProvider = reportBuilderConfigProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are called in field order:
     * contextProvider first and reportBuilderConfigProvider, the 39th, last. For example, if
     * reportLoggerProvider, the 29th, throws, the 10 providers after it are never asked and the
     * module method is not reached.
     */
    @Override
    public ReportBuilderFactoryWithSuite get() {
        // get() goes through the static method rather than calling the module itself. That way
        // get() and any caller already holding all 39 values share one code path and one null
        // check.
        return providesReportBuilderFactoryWithSuite(
                module,
                contextProvider.get(),
                mainThreadExecutorProvider.get(),
                serialBackgroundWorkerProvider.get(),
                settingsProvider.get(),
                reportVpnInfoProvider.get(),
                inProgressReportFactoryProvider.get(),
                speedTestEngineProvider.get(),
                backgroundLocationRefresherProvider.get(),
                speedTestSimListenerProvider.get(),
                signalStrengthMonitorProvider.get(),
                traceRouteReportBuilderProvider.get(),
                environmentReportProvider.get(),
                appReportFactoryProvider.get(),
                serverManagerProvider.get(),
                powerReportProvider.get(),
                locationReportProvider.get(),
                asyncBuilderFactoryProvider.get(),
                manufacturerReportProvider.get(),
                reportManagerPolicyProvider.get(),
                permissionsManagerProvider.get(),
                permissionsCheckerProvider.get(),
                telephonyManagerReportFactoryProvider.get(),
                subscriptionManagerReportFactoryProvider.get(),
                imsManagerReportFactoryProvider.get(),
                deviceReportFactoryProvider.get(),
                keyguardManagerReportFactoryProvider.get(),
                transferStageReportFactoryProvider.get(),
                activityManagerReportFactoryProvider.get(),
                reportLoggerProvider.get(),
                serviceStateMonitorProvider.get(),
                activeSubscriptionMonitorProvider.get(),
                deviceIdManagerProvider.get(),
                telephonyDisplayInfoMonitorProvider.get(),
                imsMmTelRegistrationInfoMonitorProvider.get(),
                imsRcsRegistrationInfoMonitorProvider.get(),
                ispInfoProvider.get(),
                serviceStateReportFactoryProvider.get(),
                consumerReportBuilderDelegateProvider.get(),
                reportBuilderConfigProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same 40 arguments in the same order. Each
     * call returns a new factory, so two calls give two independent factories that share only the
     * providers passed in.
     */
    public static AppModule_ProvidesReportBuilderFactoryWithSuiteFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<Executor> mainThreadExecutorProvider,
            Provider<ExecutorService> serialBackgroundWorkerProvider,
            Provider<SettingsDb> settingsProvider,
            Provider<ReportVpnInfo> reportVpnInfoProvider,
            Provider<InProgressReportFactory> inProgressReportFactoryProvider,
            Provider<LegacyNetworkDataSource> speedTestEngineProvider,
            Provider<CurrentLocationManager.BackgroundLocationRefresher>
                    backgroundLocationRefresherProvider,
            Provider<SpeedTestSimListener> speedTestSimListenerProvider,
            Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
            Provider<TraceRouteReportBuilder> traceRouteReportBuilderProvider,
            Provider<EnvironmentReport> environmentReportProvider,
            Provider<AppReport.Factory> appReportFactoryProvider,
            Provider<ServerManager> serverManagerProvider,
            Provider<PowerReport> powerReportProvider,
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
            Provider<TransferStageReport.Factory> transferStageReportFactoryProvider,
            Provider<ActivityManagerReport.Factory> activityManagerReportFactoryProvider,
            Provider<ReportLogger> reportLoggerProvider,
            Provider<ServiceStateMonitor> serviceStateMonitorProvider,
            Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider,
            Provider<DeviceIdManager> deviceIdManagerProvider,
            Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
            Provider<ImsMmTelRegistrationInfoMonitor> imsMmTelRegistrationInfoMonitorProvider,
            Provider<ImsRcsRegistrationInfoMonitor> imsRcsRegistrationInfoMonitorProvider,
            Provider<IspInfo.RxSingleProvider> ispInfoProvider,
            Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
            Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider,
            Provider<ReportBuilderConfigProvider> reportBuilderConfigProvider) {
        // Passes everything through unchanged and calls no provider. This means create can run
        // before any dependency is ready.
        return new AppModule_ProvidesReportBuilderFactoryWithSuiteFactory(
                module,
                contextProvider,
                mainThreadExecutorProvider,
                serialBackgroundWorkerProvider,
                settingsProvider,
                reportVpnInfoProvider,
                inProgressReportFactoryProvider,
                speedTestEngineProvider,
                backgroundLocationRefresherProvider,
                speedTestSimListenerProvider,
                signalStrengthMonitorProvider,
                traceRouteReportBuilderProvider,
                environmentReportProvider,
                appReportFactoryProvider,
                serverManagerProvider,
                powerReportProvider,
                locationReportProvider,
                asyncBuilderFactoryProvider,
                manufacturerReportProvider,
                reportManagerPolicyProvider,
                permissionsManagerProvider,
                permissionsCheckerProvider,
                telephonyManagerReportFactoryProvider,
                subscriptionManagerReportFactoryProvider,
                imsManagerReportFactoryProvider,
                deviceReportFactoryProvider,
                keyguardManagerReportFactoryProvider,
                transferStageReportFactoryProvider,
                activityManagerReportFactoryProvider,
                reportLoggerProvider,
                serviceStateMonitorProvider,
                activeSubscriptionMonitorProvider,
                deviceIdManagerProvider,
                telephonyDisplayInfoMonitorProvider,
                imsMmTelRegistrationInfoMonitorProvider,
                imsRcsRegistrationInfoMonitorProvider,
                ispInfoProvider,
                serviceStateReportFactoryProvider,
                consumerReportBuilderDelegateProvider,
                reportBuilderConfigProvider);
    }

    /**
     * Can be used without any providers: a caller with already-built values gets the
     * ReportBuilderFactoryWithSuite directly. Preconditions.checkNotNullFromProvides throws a
     * NullPointerException when the module returns null and otherwise returns the same reference,
     * so this method never returns null.
     */
    public static ReportBuilderFactoryWithSuite providesReportBuilderFactoryWithSuite(
            AppModule instance,
            Context context,
            Executor mainThreadExecutor,
            ExecutorService serialBackgroundWorker,
            SettingsDb settings,
            ReportVpnInfo reportVpnInfo,
            InProgressReportFactory inProgressReportFactory,
            LegacyNetworkDataSource speedTestEngine,
            CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            SpeedTestSimListener speedTestSimListener,
            SignalStrengthMonitor signalStrengthMonitor,
            TraceRouteReportBuilder traceRouteReportBuilder,
            EnvironmentReport environmentReport,
            AppReport.Factory appReportFactory,
            ServerManager serverManager,
            PowerReport powerReport,
            LocationReport locationReport,
            AsyncDataReportFactory asyncBuilderFactory,
            ManufacturerReport manufacturerReport,
            ReportManagerPolicy reportManagerPolicy,
            PermissionsManager permissionsManager,
            PermissionsChecker permissionsChecker,
            TelephonyManagerReportFactory telephonyManagerReportFactory,
            SubscriptionManagerReportFactory subscriptionManagerReportFactory,
            ImsManagerReportFactory imsManagerReportFactory,
            DeviceReport.Factory deviceReportFactory,
            KeyguardManagerReportFactory keyguardManagerReportFactory,
            TransferStageReport.Factory transferStageReportFactory,
            ActivityManagerReport.Factory activityManagerReportFactory,
            ReportLogger reportLogger,
            ServiceStateMonitor serviceStateMonitor,
            ActiveSubscriptionMonitor activeSubscriptionMonitor,
            DeviceIdManager deviceIdManager,
            TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
            ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor,
            ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor,
            IspInfo.RxSingleProvider ispInfoProvider,
            ServiceStateReportFactory serviceStateReportFactory,
            ConsumerReportBuilderDelegate consumerReportBuilderDelegate,
            ReportBuilderConfigProvider reportBuilderConfigProvider) {
        // The module's return value goes through Preconditions.checkNotNullFromProvides before it is returned. This is
        // the only place the result is handled.
        return Preconditions.checkNotNullFromProvides(instance.providesReportBuilderFactoryWithSuite(
                context,
                mainThreadExecutor,
                serialBackgroundWorker,
                settings,
                reportVpnInfo,
                inProgressReportFactory,
                speedTestEngine,
                backgroundLocationRefresher,
                speedTestSimListener,
                signalStrengthMonitor,
                traceRouteReportBuilder,
                environmentReport,
                appReportFactory,
                serverManager,
                powerReport,
                locationReport,
                asyncBuilderFactory,
                manufacturerReport,
                reportManagerPolicy,
                permissionsManager,
                permissionsChecker,
                telephonyManagerReportFactory,
                subscriptionManagerReportFactory,
                imsManagerReportFactory,
                deviceReportFactory,
                keyguardManagerReportFactory,
                transferStageReportFactory,
                activityManagerReportFactory,
                reportLogger,
                serviceStateMonitor,
                activeSubscriptionMonitor,
                deviceIdManager,
                telephonyDisplayInfoMonitor,
                imsMmTelRegistrationInfoMonitor,
                imsRcsRegistrationInfoMonitor,
                ispInfoProvider,
                serviceStateReportFactory,
                consumerReportBuilderDelegate,
                reportBuilderConfigProvider));
    }
}
