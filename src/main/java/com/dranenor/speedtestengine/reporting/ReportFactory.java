/*
 * Builds report builders for speed test stages by handing a large set of injected collaborators to
 * ReportBuilder. Both constructors end in the package-private one, which stores every dependency
 * and derives the package-permissions subreport from the permission checker and context.
 * createReport assigns a random UUID test id and calls buildReport, which wraps three telephony
 * recorders in a fresh CompositeReportSource and computes the upload-stage flag. createSession
 * starts a stage 1 report with default options, while createBackgroundReport wraps a report with
 * enabled options in a background builder and then an async layer, both given the service
 * executor.
 */
package com.dranenor.speedtestengine.reporting;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.reporting.bgreports.builder.AsyncBGReportBuilder;
import com.dranenor.speedtestengine.reporting.bgreports.builder.BGReportBuilderImpl;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.TrafficStatsReport;
import com.dranenor.speedtestengine.reporting.models.TimeSummaryReport;
import com.dranenor.speedtestengine.reporting.models.UsageStatsManagerReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PackagePermissionsReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.reporting.models.ReportProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.telephony.ActiveSubscriptionRecorder;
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

public class ReportFactory implements ReportCreator
{
    protected final Executor executor;
    /**
     * Given to both the background report builder and its async wrapper in createBackgroundReport.
     */
    protected final ExecutorService serviceExecutor;
    protected final Context context;
    protected final SettingsDb engine;
    protected final ReportVpnInfo session;
    /**
     * Called once per report in buildReport to create the in-progress record for that test id and
     * stage.
     */
    protected final InProgressReportFactory callback;
    protected final LegacyNetworkDataSource legacyDataStore;
    protected final CurrentLocationManager.LocationResolver dataSource;
    protected final SimOperatorResolver timer;
    protected final SignalStrengthMonitor telephonyMonitor;
    protected final EnvironmentReport engineParams;

    protected final AppReport.Factory reportSettings;
    protected ReportTask task;
    protected final PowerReport subreportFactory;
    protected final LocationReport subreportBuilder;
    protected final SensorBuilderSet asyncBuilder;
    protected final ManufacturerReport subreportProvider;

    protected final PermissionsManager permissionChecker;

    protected final PermissionsChecker permissionState;

    /**
     * Not a constructor parameter: the package-private constructor builds it from permissionState
     * and context, and every report from this factory gets this same instance.
     */
    protected final PackagePermissionsReport subreport;

    protected final TelephonyManagerReportFactory cellularInfo;
    /**
     * Passed both to ReportBuilder and to the ActiveSubscriptionRecorder built for each report in
     * buildReport.
     */
    protected final SubscriptionManagerReportFactory wifiInfo;
    protected final ImsManagerReportFactory deviceInfo;
    protected final DeviceReport.Factory modelBuilder;
    /**
     * These three providers are parameters of the package-private constructor; the public
     * constructor fills them with defaults.
     */
    protected final ReportProvider<UsageStatsManagerReport> speedModels;
    protected final ReportProvider<TrafficStatsReport> latencyModels;
    protected final ReportProvider<TimeSummaryReport> packetModels;
    protected final KeyguardManagerReportFactory modelFactory;
    protected final ActivityManagerReport.Factory runnerBuilder;
    protected final ReportLogger clockSource;
    /**
     * Paired with reportSink to build a new ServiceStateRecorder for every report.
     */
    protected final ServiceStateMonitor signalStrength;
    /**
     * Feeds the ActiveSubscriptionRecorder created for every report.
     */
    protected final ActiveSubscriptionMonitor telephonyState;
    /**
     * Feeds the TelephonyDisplayInfoRecorder created for every report.
     */
    protected final TelephonyDisplayInfoMonitor networkType;
    protected final ImsMmTelRegistrationInfoMonitor carrierInfo;
    protected final ImsRcsRegistrationInfoMonitor simInfo;
    protected final DeviceIdManager engineEvents;
    protected final IspInfo.RxSingleProvider reportBuilder;
    protected final ServiceStateReportFactory reportSink;
    protected final ConsumerReportBuilderDelegate reportConsumer;
    /**
     * Handed to each BGReportBuilderImpl made by createBackgroundReport.
     */
    protected final ReportBuilderConfigProvider reportWriter;
    protected final NetworkMonitor networkMonitor;

    /**
     * Supplies the default model factories. Usage stats are bound to this context, and processes
     * and time summaries come from TrafficStatsReport::create and TimeSummaryReport::createNow. The
     * package-private overload takes all three as parameters instead.
     */
    public ReportFactory(Context context,
            Executor executor,
            ExecutorService serviceExecutor,
            SettingsDb engine,
            ReportVpnInfo session,
            InProgressReportFactory callback,
            LegacyNetworkDataSource legacyDataStore,
            CurrentLocationManager.LocationResolver dataSource,
            SimOperatorResolver timer,
            SignalStrengthMonitor telephonyMonitor,
            EnvironmentReport engineParams,
            AppReport.Factory reportSettings,
            ReportTask task,
            PowerReport subreportFactory,
            LocationReport subreportBuilder,
            SensorBuilderSet asyncBuilder,
            ManufacturerReport subreportProvider,
            PermissionsManager permissionChecker,
            PermissionsChecker permissionState,
            TelephonyManagerReportFactory cellularInfo,
            SubscriptionManagerReportFactory wifiInfo,
            ImsManagerReportFactory deviceInfo,
            DeviceReport.Factory modelBuilder,
            KeyguardManagerReportFactory modelFactory,
            ActivityManagerReport.Factory runnerBuilder,
            ReportLogger clockSource,
            ServiceStateMonitor signalStrength,
            ActiveSubscriptionMonitor telephonyState,
            DeviceIdManager engineEvents,
            TelephonyDisplayInfoMonitor networkType,
            ImsMmTelRegistrationInfoMonitor carrierInfo,
            ImsRcsRegistrationInfoMonitor simInfo,
            IspInfo.RxSingleProvider reportBuilder,
            ServiceStateReportFactory reportSink,
            ConsumerReportBuilderDelegate reportConsumer,
            ReportBuilderConfigProvider reportWriter,
            NetworkMonitor networkMonitor)
    {
        // Delegates with the same arguments in the same order, inserting the three model providers
        // between modelBuilder and modelFactory. The usage-stats lambda captures this
        // constructor's context, so each call pairs that context with the source it is given.
        this(context,
                executor,
                serviceExecutor,
                engine,
                session,
                callback,
                legacyDataStore,
                dataSource,
                timer,
                telephonyMonitor,
                engineParams,
                reportSettings,
                task,
                subreportFactory,
                subreportBuilder,
                asyncBuilder,
                subreportProvider,
                permissionChecker,
                permissionState,
                cellularInfo,
                wifiInfo,
                deviceInfo,
                modelBuilder,
                source -> UsageStatsManagerReport.of(context, source),
                TrafficStatsReport::create,
                TimeSummaryReport::createNow,
                modelFactory,
                runnerBuilder,
                clockSource,
                signalStrength,
                telephonyState,
                engineEvents,
                networkType,
                carrierInfo,
                simInfo,
                reportBuilder,
                reportSink,
                reportConsumer,
                reportWriter,
                networkMonitor
        );
    }

    /**
     * Whether the given stage is the upload stage.
     */
    protected boolean isUploadStage(int stage)
    {
        // Stage numbers here match ReportRecorder.stageName, where 1 is latency, 2 download and 3
        // upload; only stage 3 yields true, and 1, 2 or any other value yields false.
        return stage == 3;
    }

    /**
     * Creates a new ReportBuilder for one test id and stage. The telephony recorders are rebuilt
     * on every call, so two reports never share recorder instances, while the permissions
     * subreport and the model providers are the same objects for every report this factory
     * creates.
     */
    protected ReportBuilder buildReport(String testId,
            int stage,
            EnvironmentReport.ReportOptions reportOptions)
    {
        // Combine the telephony recorders into a single report source.
        CompositeReportSource compositeReportSource = new CompositeReportSource();
        // ServiceStateRecorder takes the service-state monitor together with reportSink; the
        // subscription recorder reuses wifiInfo, the same factory also given to ReportBuilder.
        compositeReportSource.addSource(new ServiceStateRecorder(signalStrength, reportSink));
        compositeReportSource.addSource(new ActiveSubscriptionRecorder(telephonyState, wifiInfo));
        compositeReportSource.addSource(new TelephonyDisplayInfoRecorder(networkType));

        // Argument order must match ReportBuilder's constructor: callback.create(testId, stage)
        // supplies the in-progress record and isUploadStage(stage) the upload flag, so stage 3
        // passes true while stage 2 passes false.
        return new ReportBuilder(context,
                engine,
                session,
                legacyDataStore,
                dataSource,
                timer,
                telephonyMonitor,
                engineParams,
                reportOptions,
                reportSettings,
                subreportFactory,
                subreportBuilder,
                subreportProvider,
                callback.create(testId, stage),
                testId,
                permissionChecker,
                permissionState,
                subreport,
                cellularInfo,
                wifiInfo,
                deviceInfo,
                modelBuilder,
                speedModels,
                latencyModels,
                packetModels,
                modelFactory,
                runnerBuilder,
                carrierInfo,
                simInfo,
                clockSource,
                engineEvents,
                compositeReportSource,
                isUploadStage(stage),
                reportBuilder,
                reportConsumer
        );
    }

    /**
     * Each call draws a fresh random UUID as the test id, so callers cannot choose it and two
     * reports for the same stage still get distinct ids.
     */
    @Override
    public ReportBuilder createReport(int stage, EnvironmentReport.ReportOptions reportOptions)
    {
        return buildReport(UUID.randomUUID().toString(), stage, reportOptions);
    }

    public ConfigFetchListener createSession()
    {
        // Starts a stage 1 report, the latency stage in this numbering, with default-constructed
        // options rather than the enabled options background reports use, and wraps it in a
        // ConfigFetchListener.
        return new ConfigFetchListener(createReport(1,
                new EnvironmentReport.ReportOptions()));
    }

    /**
     * Creates a background report builder for the given stage.
     */
    public com.dranenor.speedtestengine.reporting.bgreports.ReportBuilder createBackgroundReport(int stage)
    {
        // Options are enabled before createReport is called, unlike createSession's defaults. The
        // base builder combines that report with a new sensor builder from asyncBuilder, the
        // logger, reportWriter and engine, and both it and the async wrapper are given
        // serviceExecutor.
        EnvironmentReport.ReportOptions reportOptions = new EnvironmentReport.ReportOptions();
        reportOptions.setEnabled(true);

        // Build the base report.
        BGReportBuilderImpl baseReportBuilder =
                new BGReportBuilderImpl(
                        serviceExecutor,
                        createReport(stage, reportOptions),
                        asyncBuilder.createBuilder(),
                        clockSource,
                        reportWriter,
                        engine);

        // Add the async layer.
        return AsyncBGReportBuilder.wrap(serviceExecutor, baseReportBuilder);
    }

    /**
     * Does the real initialisation; taking the usage-stats, traffic-stats and time-summary
     * providers as parameters lets code in this package replace the defaults the public
     * constructor chooses.
     */
    ReportFactory(Context context,
            Executor executor,
            ExecutorService serviceExecutor,
            SettingsDb engine,
            ReportVpnInfo session,
            InProgressReportFactory callback,
            LegacyNetworkDataSource legacyDataStore,
            CurrentLocationManager.LocationResolver dataSource,
            SimOperatorResolver timer,
            SignalStrengthMonitor telephonyMonitor,
            EnvironmentReport engineParams,
            AppReport.Factory reportSettings,
            ReportTask task,
            PowerReport subreportFactory,
            LocationReport subreportBuilder,
            SensorBuilderSet asyncBuilder,
            ManufacturerReport subreportProvider,
            PermissionsManager permissionChecker,
            PermissionsChecker permissionState,
            TelephonyManagerReportFactory cellularInfo,
            SubscriptionManagerReportFactory wifiInfo,
            ImsManagerReportFactory deviceInfo,
            DeviceReport.Factory modelBuilder,
            ReportProvider<UsageStatsManagerReport> speedModels,
            ReportProvider<TrafficStatsReport> latencyModels,
            ReportProvider<TimeSummaryReport> packetModels,
            KeyguardManagerReportFactory modelFactory,
            ActivityManagerReport.Factory runnerBuilder,
            ReportLogger clockSource,
            ServiceStateMonitor signalStrength,
            ActiveSubscriptionMonitor telephonyState,
            DeviceIdManager engineEvents,
            TelephonyDisplayInfoMonitor networkType,
            ImsMmTelRegistrationInfoMonitor carrierInfo,
            ImsRcsRegistrationInfoMonitor simInfo,
            IspInfo.RxSingleProvider reportBuilder,
            ServiceStateReportFactory reportSink,
            ConsumerReportBuilderDelegate reportConsumer,
            ReportBuilderConfigProvider reportWriter,
            NetworkMonitor networkMonitor)
    {
        // Plain assignments with no null checks, so a null argument shows up only when a method
        // later dereferences that field.
        this.executor = executor;
        this.serviceExecutor = serviceExecutor;
        this.context = context;
        this.engine = engine;
        this.session = session;
        this.callback = callback;
        this.legacyDataStore = legacyDataStore;
        this.dataSource = dataSource;
        this.timer = timer;
        this.telephonyMonitor = telephonyMonitor;
        this.engineParams = engineParams;
        this.reportSettings = reportSettings;
        this.task = task;
        this.subreportFactory = subreportFactory;
        this.subreportBuilder = subreportBuilder;
        this.asyncBuilder = asyncBuilder;
        this.subreportProvider = subreportProvider;
        this.permissionChecker = permissionChecker;
        this.permissionState = permissionState;
        // Derived here from permissionState and context instead of being a parameter; it reads the
        // arguments, not the fields, so its place among the assignments does not matter.
        this.subreport = new PackagePermissionsReport(permissionState, context);
        this.cellularInfo = cellularInfo;
        this.wifiInfo = wifiInfo;
        this.deviceInfo = deviceInfo;
        this.modelBuilder = modelBuilder;
        this.speedModels = speedModels;
        this.latencyModels = latencyModels;
        this.packetModels = packetModels;
        this.modelFactory = modelFactory;
        this.runnerBuilder = runnerBuilder;
        this.clockSource = clockSource;
        this.signalStrength = signalStrength;
        this.telephonyState = telephonyState;
        this.networkType = networkType;
        this.carrierInfo = carrierInfo;
        this.simInfo = simInfo;
        this.engineEvents = engineEvents;
        this.reportBuilder = reportBuilder;
        this.reportSink = reportSink;
        this.reportConsumer = reportConsumer;
        this.reportWriter = reportWriter;
        this.networkMonitor = networkMonitor;
    }
}
