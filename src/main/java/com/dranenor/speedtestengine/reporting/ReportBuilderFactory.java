/*
 * Builds report builders by combining the collaborators this factory holds, shared by every
 * builder it creates, with objects made fresh for each builder: a recorder set and an in-progress
 * report from InProgressReportFactory. All paths meet in buildReport. createReportBuilderBase
 * supplies a random guid and skipEnd false. createSession and createBackgroundReport each build on
 * createReportBuilderBase. The background path then layers BGReportBuilderImpl and
 * AsyncBGReportBuilder over the base builder, both on bgExecutor. ReportBuilderFactoryWithSuite
 * calls buildReport directly with the caller's test id, so a change to buildReport's signature or
 * defaults reaches suite reports too.
 */
package com.dranenor.speedtestengine.reporting;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimListener;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncDataReportFactory;
import com.dranenor.speedtestengine.reporting.bgreports.builder.AsyncBGReportBuilder;
import com.dranenor.speedtestengine.reporting.bgreports.builder.BGReportBuilderImpl;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.ReportProvider;
import com.dranenor.speedtestengine.reporting.models.TimeSummaryReport;
import com.dranenor.speedtestengine.reporting.models.TrafficStatsReport;
import com.dranenor.speedtestengine.reporting.models.UsageStatsManagerReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PackagePermissionsReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.telephony.ActiveSubscriptionChangeRecorder;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.ServiceStateRecorder;
import com.dranenor.telephony.SignalStrengthMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoRecorder;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Creates the report builders of the app: each one a new ReportBuilder over a new in-progress
 * report (stored under a new guid and the kind asked for) with the collaborators this factory
 * holds, and its own telephony recorders. Background reports are wrapped so that their work runs
 * on the serial background worker.
 */
public class ReportBuilderFactory {

    /**
     * Used both to build packagePermissionsReport and, through the constructor parameter, inside
     * the usage-stats provider lambda.
     */
    protected final Context context;
    /**
     * Not passed to any builder in this class; ReportBuilderFactoryWithSuite hands it to
     * SuiteReportBuilder as its observe executor.
     */
    protected final Executor mainThreadExecutor;
    /**
     * The same executor serves as BGReportBuilderImpl's executor and as the wrapping executor in
     * AsyncBGReportBuilder.wrap, and the suite subclass uses it as SuiteReportBuilder's merge
     * executor.
     */
    protected final ExecutorService bgExecutor;
    protected final SettingsDb settingsDb;
    protected final ReportVpnInfo reportVpnInfo;
    protected final InProgressReportFactory inProgressReportFactory;
    protected final LegacyNetworkDataSource legacyNetworkDataSource;
    protected final CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher;
    protected final SpeedTestSimListener speedTestSimListener;
    protected final SignalStrengthMonitor signalStrengthMonitor;
    protected final EnvironmentReport environmentReport;
    protected final AppReport.Factory appReportFactory;
    /**
     * Told when a per-test report uploads; the suite reports hand it on.
     */
    protected final LegacyReportUploadListener reportUploadListener;
    protected final PowerReport powerReport;
    protected final LocationReport locationReport;
    /**
     * Asked for a new async data report on each createBackgroundReport call, so background reports
     * never share one.
     */
    protected final AsyncDataReportFactory asyncDataReportFactory;
    protected final ManufacturerReport manufacturerReport;
    protected final PermissionsManager permissionsManager;
    protected final PermissionsChecker permissionsChecker;
    /**
     * Not a constructor parameter: it is made once in the constructor and the same instance goes
     * to every builder.
     */
    protected final PackagePermissionsReport packagePermissionsReport;
    protected final TelephonyManagerReportFactory telephonyManagerReportFactory;
    protected final SubscriptionManagerReportFactory subscriptionManagerReportFactory;
    protected final ImsManagerReportFactory imsManagerReportFactory;
    protected final DeviceReport.Factory deviceReportFactory;
    protected final KeyguardManagerReportFactory keyguardManagerReportFactory;
    protected final ActivityManagerReport.Factory activityManagerReportFactory;
    /**
     * Passed both to each ReportBuilder and, on the background path, to BGReportBuilderImpl.
     */
    protected final ReportLogger reportLogger;
    /**
     * These monitors are shared, but buildReport wraps them in new recorders for each builder.
     */
    protected final ServiceStateMonitor serviceStateMonitor;
    protected final ActiveSubscriptionMonitor activeSubscriptionMonitor;
    protected final DeviceIdManager deviceIdManager;
    protected final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor;
    protected final ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor;
    protected final ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor;
    protected final IspInfo.RxSingleProvider ispInfoSingleProvider;
    protected final ServiceStateReportFactory serviceStateReportFactory;
    protected final ConsumerReportBuilderDelegate consumerReportBuilderDelegate;
    /**
     * Read only by createBackgroundReport, which passes it to BGReportBuilderImpl.
     */
    protected final ReportBuilderConfigProvider reportBuilderConfigProvider;
    /**
     * These three providers are built in the constructor rather than injected, so they cannot be
     * replaced through the constructor.
     */
    protected final ReportProvider<UsageStatsManagerReport> usageStatsProvider;
    protected final ReportProvider<TrafficStatsReport> trafficStatsProvider;
    protected final ReportProvider<TimeSummaryReport> timeSummaryProvider;

    /**
     * All arguments are positional, and the subclass passes its own differently named parameters
     * straight through, so inserting a parameter here means updating the matching super call in
     * ReportBuilderFactoryWithSuite in the same position.
     */
    public ReportBuilderFactory(Context context,
            Executor mainThreadExecutor,
            ExecutorService bgExecutor,
            SettingsDb settingsDb,
            ReportVpnInfo reportVpnInfo,
            InProgressReportFactory inProgressReportFactory,
            LegacyNetworkDataSource legacyNetworkDataSource,
            CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            SpeedTestSimListener speedTestSimListener,
            SignalStrengthMonitor signalStrengthMonitor,
            EnvironmentReport environmentReport,
            AppReport.Factory appReportFactory,
            LegacyReportUploadListener reportUploadListener,
            PowerReport powerReport,
            LocationReport locationReport,
            AsyncDataReportFactory asyncDataReportFactory,
            ManufacturerReport manufacturerReport,
            PermissionsManager permissionsManager,
            PermissionsChecker permissionsChecker,
            TelephonyManagerReportFactory telephonyManagerReportFactory,
            SubscriptionManagerReportFactory subscriptionManagerReportFactory,
            ImsManagerReportFactory imsManagerReportFactory,
            DeviceReport.Factory deviceReportFactory,
            KeyguardManagerReportFactory keyguardManagerReportFactory,
            ActivityManagerReport.Factory activityManagerReportFactory,
            ReportLogger reportLogger,
            ServiceStateMonitor serviceStateMonitor,
            ActiveSubscriptionMonitor activeSubscriptionMonitor,
            DeviceIdManager deviceIdManager,
            TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
            ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor,
            ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor,
            IspInfo.RxSingleProvider ispInfoSingleProvider,
            ServiceStateReportFactory serviceStateReportFactory,
            ConsumerReportBuilderDelegate consumerReportBuilderDelegate,
            ReportBuilderConfigProvider reportBuilderConfigProvider) {
        this.context = context;
        this.mainThreadExecutor = mainThreadExecutor;
        this.bgExecutor = bgExecutor;
        this.settingsDb = settingsDb;
        this.reportVpnInfo = reportVpnInfo;
        this.inProgressReportFactory = inProgressReportFactory;
        this.legacyNetworkDataSource = legacyNetworkDataSource;
        this.backgroundLocationRefresher = backgroundLocationRefresher;
        this.speedTestSimListener = speedTestSimListener;
        this.signalStrengthMonitor = signalStrengthMonitor;
        this.environmentReport = environmentReport;
        this.appReportFactory = appReportFactory;
        this.reportUploadListener = reportUploadListener;
        this.powerReport = powerReport;
        this.locationReport = locationReport;
        this.asyncDataReportFactory = asyncDataReportFactory;
        this.manufacturerReport = manufacturerReport;
        this.permissionsManager = permissionsManager;
        this.permissionsChecker = permissionsChecker;
        // Built from the constructor parameters rather than the fields, so its position among the
        // assignments does not matter.
        this.packagePermissionsReport = new PackagePermissionsReport(permissionsChecker, context);
        this.telephonyManagerReportFactory = telephonyManagerReportFactory;
        this.subscriptionManagerReportFactory = subscriptionManagerReportFactory;
        this.imsManagerReportFactory = imsManagerReportFactory;
        this.deviceReportFactory = deviceReportFactory;
        this.keyguardManagerReportFactory = keyguardManagerReportFactory;
        this.activityManagerReportFactory = activityManagerReportFactory;
        this.reportLogger = reportLogger;
        this.serviceStateMonitor = serviceStateMonitor;
        this.activeSubscriptionMonitor = activeSubscriptionMonitor;
        this.deviceIdManager = deviceIdManager;
        this.telephonyDisplayInfoMonitor = telephonyDisplayInfoMonitor;
        this.imsMmTelRegistrationInfoMonitor = imsMmTelRegistrationInfoMonitor;
        this.imsRcsRegistrationInfoMonitor = imsRcsRegistrationInfoMonitor;
        this.ispInfoSingleProvider = ispInfoSingleProvider;
        this.serviceStateReportFactory = serviceStateReportFactory;
        this.consumerReportBuilderDelegate = consumerReportBuilderDelegate;
        this.reportBuilderConfigProvider = reportBuilderConfigProvider;
        // Each call builds a new UsageStatsManagerReport for the denyList it is given; nothing is
        // computed at construction.
        this.usageStatsProvider = denyList -> UsageStatsManagerReport.of(context, denyList);
        // A method reference, so each request yields a newly created TrafficStatsReport rather
        // than a cached one.
        this.trafficStatsProvider = TrafficStatsReport::create;
        // Likewise each request calls createNow afresh, so a builder that asks twice gets two
        // separate reports.
        this.timeSummaryProvider = TimeSummaryReport::createNow;
    }

    /**
     * A report builder under the given guid: a new in-progress report of that kind, and new
     * service-state, active-subscription and display-info recorders for its events.
     */
    protected ReportBuilder buildReport(String guid, int kind,
            EnvironmentReport.ReportOptions reportOptions, boolean skipEnd) {
        // A new CompositeReportSource and new recorders on every call, so recorders are never
        // shared between builders even though the monitors they wrap are.
        CompositeReportSource recorders = new CompositeReportSource();
        recorders.addSource(new ServiceStateRecorder(serviceStateMonitor, serviceStateReportFactory));
        recorders.addSource(new ActiveSubscriptionChangeRecorder(activeSubscriptionMonitor, subscriptionManagerReportFactory));
        recorders.addSource(new TelephonyDisplayInfoRecorder(telephonyDisplayInfoMonitor));

        // ReportBuilder's arguments are positional. guid goes both into
        // inProgressReportFactory.create and as its own argument, so the stored in-progress report
        // and the builder carry the same id. Each call creates a new in-progress report, so
        // calling buildReport twice with one guid yields two in-progress reports under that guid.
        return new ReportBuilder(context,
                settingsDb,
                reportVpnInfo,
                legacyNetworkDataSource,
                backgroundLocationRefresher,
                speedTestSimListener,
                signalStrengthMonitor,
                environmentReport,
                reportOptions,
                appReportFactory,
                powerReport,
                locationReport,
                manufacturerReport,
                inProgressReportFactory.create(guid, kind),
                guid,
                permissionsManager,
                permissionsChecker,
                packagePermissionsReport,
                telephonyManagerReportFactory,
                subscriptionManagerReportFactory,
                imsManagerReportFactory,
                deviceReportFactory,
                usageStatsProvider,
                trafficStatsProvider,
                timeSummaryProvider,
                keyguardManagerReportFactory,
                activityManagerReportFactory,
                imsMmTelRegistrationInfoMonitor,
                imsRcsRegistrationInfoMonitor,
                reportLogger,
                deviceIdManager,
                recorders,
                skipEnd,
                ispInfoSingleProvider,
                consumerReportBuilderDelegate);
    }

    /**
     * A report builder of the given kind under a new random guid, with its end section.
     */
    public ReportBuilder createReportBuilderBase(int kind, EnvironmentReport.ReportOptions reportOptions) {
        // A new random UUID per call, so two builders of the same kind never share a guid. skipEnd
        // is fixed to false here; only a direct buildReport call can pass true. For example,
        // createReportBuilderBase(3, opts) becomes buildReport(randomGuid, 3, opts, false).
        return buildReport(UUID.randomUUID().toString(), kind, reportOptions, false);
    }

    /**
     * The report of one config fetch (kind 1, default options), which the config report manager
     * drives.
     */
    public ConfigFetchListener createSession() {
        // Passes a fresh ReportOptions that this method does not change, unlike
        // createBackgroundReport, which enables its options first.
        return new ConfigFetchListener(createReportBuilderBase(1,
                new EnvironmentReport.ReportOptions()));
    }

    /**
     * A background report of the given kind: the report with its extended environment enabled,
     * built with the sensor readings of the async data report, its work on the serial background
     * worker.
     */
    public com.dranenor.speedtestengine.reporting.bgreports.ReportBuilder createBackgroundReport(int kind) {
        // The options object must be enabled before it reaches createReportBuilderBase, because
        // the base builder receives this same instance.
        EnvironmentReport.ReportOptions reportOptions = new EnvironmentReport.ReportOptions();
        reportOptions.setEnabled(true);

        // Layers the background builder over a base builder of the requested kind, adding a new
        // async data report, the logger, the config provider and settingsDb.
        BGReportBuilderImpl builder = new BGReportBuilderImpl(bgExecutor,
                createReportBuilderBase(kind, reportOptions),
                asyncDataReportFactory.createAsyncDataReport(),
                reportLogger,
                reportBuilderConfigProvider,
                settingsDb);

        // The return type is fully qualified because bgreports.ReportBuilder clashes with this
        // package's ReportBuilder. The wrap uses the same bgExecutor the inner builder was given.
        return AsyncBGReportBuilder.wrap(bgExecutor, builder);
    }
}
