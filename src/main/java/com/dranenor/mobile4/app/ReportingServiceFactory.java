package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.ReportTask;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet;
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
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.SignalStrengthMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever it needs a ReportFactory. This
 * class keeps no reference to the ReportFactory it returns.
 */
public final class ReportingServiceFactory implements Factory<ReportFactory> {
    /**
     * The module whose provideReportController does the actual construction. It is held for the
     * factory's lifetime and used on every get().
     */
    private final AppModule module;
    /**
     * The provider fields are declared in the same order as create's parameters and the module
     * call's arguments. Match each field to its module argument by type and position, because the
     * field names alone do not identify the argument.
     */
    private final Provider<Context> contextProvider;
    /**
     * An ExecutorService value also fits this Executor position. Putting the ExecutorService
     * provider's value in both executor positions would therefore still compile, so keep the two
     * providers distinct.
     */
    private final Provider<Executor> executorProvider;
    /**
     * Holds the ExecutorService, which is the third argument.
     */
    private final Provider<ExecutorService> executorServiceProvider;
    /**
     * Holds the SettingsDb provider, whose value is the fourth argument to
     * provideReportController.
     */
    private final Provider<SettingsDb> sessionProvider;
    /**
     * Holds the ReportVpnInfo, which is the fifth argument.
     */
    private final Provider<ReportVpnInfo> reportSessionProvider;
    /**
     * Holds the InProgressReportFactory, which is the sixth argument.
     */
    private final Provider<InProgressReportFactory> reportCallbackProvider;
    /**
     * Holds the LegacyNetworkDataSource, which is the seventh argument.
     */
    private final Provider<LegacyNetworkDataSource> legacyDataProvider;
    /**
     * Holds the CurrentLocationManager.LocationResolver, which is the eighth argument.
     */
    private final Provider<CurrentLocationManager.LocationResolver> reportBuilderProvider;
    /**
     * Holds the SimOperatorResolver, which is the ninth argument.
     */
    private final Provider<SimOperatorResolver> timingProvider;
    /**
     * Holds the SignalStrengthMonitor, which is the tenth argument.
     */
    private final Provider<SignalStrengthMonitor> telephonyProvider;
    /**
     * Holds the EnvironmentReport, which is the eleventh argument.
     */
    private final Provider<EnvironmentReport> networkProvider;
    private final Provider<AppReport.Factory> reportTypeProvider;
    private final Provider<PowerReport> subreportFactoryProvider;
    private final Provider<LocationReport> subreportProvider;
    private final Provider<SensorBuilderSet> asyncBuilderProvider;
    private final Provider<ManufacturerReport> subreportDataProvider;
    /**
     * Holds the ReportTask, which is the seventeenth argument.
     */
    private final Provider<ReportTask> reporterProvider;
    private final Provider<PermissionsManager> permissionsProvider;
    private final Provider<PermissionsChecker> permissionsCheckProvider;
    private final Provider<TelephonyManagerReportFactory> telephonyModelProvider;
    private final Provider<SubscriptionManagerReportFactory> signalModelProvider;
    /**
     * Holds the ImsManagerReportFactory, which is the twenty-second argument.
     */
    private final Provider<ImsManagerReportFactory> locationProvider;
    /**
     * Holds the DeviceReport.Factory, which is the twenty-third argument, taken from create's
     * provider24 parameter.
     */
    private final Provider<DeviceReport.Factory> gradeProvider;
    private final Provider<KeyguardManagerReportFactory> resultProvider;
    private final Provider<ActivityManagerReport.Factory> typeProvider;
    /**
     * Holds the ReportLogger, which is the twenty-sixth argument.
     */
    private final Provider<ReportLogger> cellProvider;
    private final Provider<ImsMmTelRegistrationInfoMonitor> telephonyManagerProvider;
    private final Provider<ImsRcsRegistrationInfoMonitor> telephonyListenerProvider;
    private final Provider<ServiceStateMonitor> carrierProvider;
    private final Provider<ActiveSubscriptionMonitor> telephonyLogProvider;
    /**
     * Holds the DeviceIdManager, which is the thirty-first argument.
     */
    private final Provider<DeviceIdManager> speedProvider;
    private final Provider<TelephonyDisplayInfoMonitor> networkTypeProvider;
    /**
     * Holds the IspInfo.RxSingleProvider, which is the thirty-third argument.
     */
    private final Provider<IspInfo.RxSingleProvider> dataProvider;
    private final Provider<ServiceStateReportFactory> reportMetaProvider;
    private final Provider<ConsumerReportBuilderDelegate> consumerProvider;
    /**
     * Holds the ReportBuilderConfigProvider, which is the thirty-sixth argument.
     */
    private final Provider<ReportBuilderConfigProvider> writerProvider;
    /**
     * Holds the NetworkMonitor, the last of the thirty-seven arguments.
     */
    private final Provider<NetworkMonitor> netProvider;

    /**
     * Private, so instances come only from create. Each providerN is stored in one field without
     * checks, so a null provider only shows up as a NullPointerException when get() calls it.
     */
    private ReportingServiceFactory(AppModule module, Provider<Context> provider2, Provider<Executor> provider3, Provider<ExecutorService> provider4, Provider<SettingsDb> provider5, Provider<ReportVpnInfo> provider6, Provider<InProgressReportFactory> provider7, Provider<LegacyNetworkDataSource> provider8, Provider<CurrentLocationManager.LocationResolver> provider9, Provider<SimOperatorResolver> provider10, Provider<SignalStrengthMonitor> provider11, Provider<EnvironmentReport> provider12, Provider<AppReport.Factory> provider13, Provider<PowerReport> provider14, Provider<LocationReport> provider15, Provider<SensorBuilderSet> provider16, Provider<ManufacturerReport> provider17, Provider<ReportTask> provider18, Provider<PermissionsManager> provider19, Provider<PermissionsChecker> provider20, Provider<TelephonyManagerReportFactory> provider21, Provider<SubscriptionManagerReportFactory> provider22, Provider<ImsManagerReportFactory> provider23, Provider<DeviceReport.Factory> provider24, Provider<KeyguardManagerReportFactory> provider25, Provider<ActivityManagerReport.Factory> provider26, Provider<ReportLogger> provider27, Provider<ImsMmTelRegistrationInfoMonitor> provider28, Provider<ImsRcsRegistrationInfoMonitor> provider29, Provider<ServiceStateMonitor> provider30, Provider<ActiveSubscriptionMonitor> provider31, Provider<DeviceIdManager> provider32, Provider<TelephonyDisplayInfoMonitor> provider33, Provider<IspInfo.RxSingleProvider> provider34, Provider<ServiceStateReportFactory> provider35, Provider<ConsumerReportBuilderDelegate> provider36, Provider<ReportBuilderConfigProvider> provider37, Provider<NetworkMonitor> provider38) {
        this.module = module;
        this.contextProvider = provider2;
        this.executorProvider = provider3;
        this.executorServiceProvider = provider4;
        this.sessionProvider = provider5;
        this.reportSessionProvider = provider6;
        this.reportCallbackProvider = provider7;
        this.legacyDataProvider = provider8;
        this.reportBuilderProvider = provider9;
        this.timingProvider = provider10;
        this.telephonyProvider = provider11;
        this.networkProvider = provider12;
        this.reportTypeProvider = provider13;
        this.subreportFactoryProvider = provider14;
        this.subreportProvider = provider15;
        this.asyncBuilderProvider = provider16;
        this.subreportDataProvider = provider17;
        this.reporterProvider = provider18;
        this.permissionsProvider = provider19;
        this.permissionsCheckProvider = provider20;
        this.telephonyModelProvider = provider21;
        this.signalModelProvider = provider22;
        this.locationProvider = provider23;
        this.gradeProvider = provider24;
        this.resultProvider = provider25;
        this.typeProvider = provider26;
        this.cellProvider = provider27;
        this.telephonyManagerProvider = provider28;
        this.telephonyListenerProvider = provider29;
        this.carrierProvider = provider30;
        this.telephonyLogProvider = provider31;
        this.speedProvider = provider32;
        this.networkTypeProvider = provider33;
        this.dataProvider = provider34;
        this.reportMetaProvider = provider35;
        this.consumerProvider = provider36;
        this.writerProvider = provider37;
        this.netProvider = provider38;
    }

    /**
     * Passes its thirty-eight arguments straight to the constructor in the same order. The
     * numbering provider2 through provider38 counts the module as parameter one. For example,
     * provider24, the DeviceReport.Factory, ends up as the twenty-third module argument.
     */
    public static ReportingServiceFactory create(AppModule module, Provider<Context> provider2, Provider<Executor> provider3, Provider<ExecutorService> provider4, Provider<SettingsDb> provider5, Provider<ReportVpnInfo> provider6, Provider<InProgressReportFactory> provider7, Provider<LegacyNetworkDataSource> provider8, Provider<CurrentLocationManager.LocationResolver> provider9, Provider<SimOperatorResolver> provider10, Provider<SignalStrengthMonitor> provider11, Provider<EnvironmentReport> provider12, Provider<AppReport.Factory> provider13, Provider<PowerReport> provider14, Provider<LocationReport> provider15, Provider<SensorBuilderSet> provider16, Provider<ManufacturerReport> provider17, Provider<ReportTask> provider18, Provider<PermissionsManager> provider19, Provider<PermissionsChecker> provider20, Provider<TelephonyManagerReportFactory> provider21, Provider<SubscriptionManagerReportFactory> provider22, Provider<ImsManagerReportFactory> provider23, Provider<DeviceReport.Factory> provider24, Provider<KeyguardManagerReportFactory> provider25, Provider<ActivityManagerReport.Factory> provider26, Provider<ReportLogger> provider27, Provider<ImsMmTelRegistrationInfoMonitor> provider28, Provider<ImsRcsRegistrationInfoMonitor> provider29, Provider<ServiceStateMonitor> provider30, Provider<ActiveSubscriptionMonitor> provider31, Provider<DeviceIdManager> provider32, Provider<TelephonyDisplayInfoMonitor> provider33, Provider<IspInfo.RxSingleProvider> provider34, Provider<ServiceStateReportFactory> provider35, Provider<ConsumerReportBuilderDelegate> provider36, Provider<ReportBuilderConfigProvider> provider37, Provider<NetworkMonitor> provider38) {
        return new ReportingServiceFactory(module, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38);
    }

    /**
     * Static entry point that takes already-resolved values, so it can be called without a factory
     * instance. It forwards all thirty-seven values, unchanged and in the same order, to a module
     * method with a different name, provideReportController.
     */
    public static ReportFactory provideReportingService(AppModule callback, Context context, Executor executor, ExecutorService executorService, SettingsDb settingsDb, ReportVpnInfo reportSaver, InProgressReportFactory reportCallback, LegacyNetworkDataSource legacyReportCollector, CurrentLocationManager.LocationResolver locationResolver, SimOperatorResolver simOperatorResolver, SignalStrengthMonitor signalStrengthTracker, EnvironmentReport environmentReport, AppReport.Factory appReportFactory, PowerReport powerReport, LocationReport locationReport, SensorBuilderSet sensorBuilderSet, ManufacturerReport manufacturerReport, ReportTask reporter, PermissionsManager permissionsManager, PermissionsChecker permissionChecker, TelephonyManagerReportFactory telephonyReporter, SubscriptionManagerReportFactory telephonyInfo, ImsManagerReportFactory imsRegistrationReporter, DeviceReport.Factory deviceReportFactory, KeyguardManagerReportFactory keyguardStateReportProvider, ActivityManagerReport.Factory activityManagerReportFactory, ReportLogger reportLogger, ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationMonitor, ImsRcsRegistrationInfoMonitor imsRcsRegistrationMonitor, ServiceStateMonitor serviceStateMonitor, ActiveSubscriptionMonitor subscriptionMonitor, DeviceIdManager deviceIdentifier, TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor, IspInfo.RxSingleProvider ispInfoProvider, ServiceStateReportFactory serviceStateReportFactory, ConsumerReportBuilderDelegate reportConsumer, ReportBuilderConfigProvider configFallbackResolver, NetworkMonitor networkInfoSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers of this method never receive a null ReportFactory.
        return Preconditions.checkNotNullFromProvides(callback.provideReportController(context, executor, executorService, settingsDb, reportSaver, reportCallback, legacyReportCollector, locationResolver, simOperatorResolver, signalStrengthTracker, environmentReport, appReportFactory, powerReport, locationReport, sensorBuilderSet, manufacturerReport, reporter, permissionsManager, permissionChecker, telephonyReporter, telephonyInfo, imsRegistrationReporter, deviceReportFactory, keyguardStateReportProvider, activityManagerReportFactory, reportLogger, imsMmTelRegistrationMonitor, imsRcsRegistrationMonitor, serviceStateMonitor, subscriptionMonitor, deviceIdentifier, telephonyDisplayInfoMonitor, ispInfoProvider, serviceStateReportFactory, reportConsumer, configFallbackResolver, networkInfoSource));
    }

    /**
     * Java evaluates arguments left to right, so the thirty-seven providers are invoked in field
     * order on every call. Any provider that builds a new object does so each time, and an
     * exception from one provider stops the later ones from being called.
     */
    @Override
    public ReportFactory get() {
        // A null returned by any provider is passed to the module unchanged; only the module's own
        // result is null-checked.
        return ReportingServiceFactory.provideReportingService(this.module, this.contextProvider.get(), this.executorProvider.get(), this.executorServiceProvider.get(), this.sessionProvider.get(), this.reportSessionProvider.get(), this.reportCallbackProvider.get(), this.legacyDataProvider.get(), this.reportBuilderProvider.get(), this.timingProvider.get(), this.telephonyProvider.get(), this.networkProvider.get(), this.reportTypeProvider.get(), this.subreportFactoryProvider.get(), this.subreportProvider.get(), this.asyncBuilderProvider.get(), this.subreportDataProvider.get(), this.reporterProvider.get(), this.permissionsProvider.get(), this.permissionsCheckProvider.get(), this.telephonyModelProvider.get(), this.signalModelProvider.get(), this.locationProvider.get(), this.gradeProvider.get(), this.resultProvider.get(), this.typeProvider.get(), this.cellProvider.get(), this.telephonyManagerProvider.get(), this.telephonyListenerProvider.get(), this.carrierProvider.get(), this.telephonyLogProvider.get(), this.speedProvider.get(), this.networkTypeProvider.get(), this.dataProvider.get(), this.reportMetaProvider.get(), this.consumerProvider.get(), this.writerProvider.get(), this.netProvider.get());
    }
}
