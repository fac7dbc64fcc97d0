package com.dranenor.speedtestengine.reporting;

import android.content.Context;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.SubscriptionMonitor;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdentifier;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet;
import com.dranenor.speedtestengine.reporting.consumer.ReportConsumer;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardStateReportProvider;
import com.dranenor.speedtestengine.reporting.models.ModelFactory;
import com.dranenor.speedtestengine.reporting.models.ProcessReport;
import com.dranenor.speedtestengine.reporting.models.TimeSummaryReport;
import com.dranenor.speedtestengine.reporting.models.UsageStatsManagerReport;
import com.dranenor.speedtestengine.reporting.models.suite.ReportJson;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyInfo;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.server.TraceRouteReporter;
import com.dranenor.telephony.ImsMmTelRegistrationMonitor;
import com.dranenor.telephony.ImsRcsRegistrationMonitor;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.SignalStrengthTracker;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Extends ReportFactory with a traceroute reporter, a server manager and a suite JSON serializer.
 * It uses them to build a ReportRecorder for a whole suite run.
 */
public class SuiteReportFactory extends ReportFactory
{
    /**
     * Source of the traceroute result that ReportRecorder adds under "traceroute".
     */
    private final TraceRouteReporter serverSelection;
    /**
     * Passed to ReportRecorder, which reads the current server, the selected servers and the
     * selection source from it.
     */
    private final ServerManager testConfig;
    /**
     * Serializes download and upload stage results in ReportRecorder.addStageResult.
     */
    private final ReportJson.Serializer suiteConfigBuilder;

    /**
     * The parameter order differs from ReportFactory's. serverSelection follows telephonyMonitor,
     * testConfig follows task, and suiteConfigBuilder follows modelFactory. Check positions when
     * adding parameters, because several neighbors could be mixed up. The default model factories
     * match the parent's.
     */
    public SuiteReportFactory(Context context,
            Executor executor,
            ExecutorService serviceExecutor,
            SettingsDb engine,
            VpnStatusSource session,
            ReportCallback callback,
            LegacyReportCollector legacyDataStore,
            CurrentLocationManager.LocationResolver dataSource,
            SimOperatorResolver timer,
            SignalStrengthTracker telephonyMonitor,
            TraceRouteReporter serverSelection,
            EnvironmentReport engineParams,
            AppReport.Factory reportSettings,
            ReportTask task,
            ServerManager testConfig,
            PowerReport subreportFactory,
            LocationReport subreportBuilder,
            SensorBuilderSet asyncBuilder,
            ManufacturerReport subreportProvider,
            PermissionsManager permissionChecker,
            PermissionChecker permissionState,
            TelephonyReporter cellularInfo,
            TelephonyInfo wifiInfo,
            ImsRegistrationReporter deviceInfo,
            DeviceReport.Factory modelBuilder,
            KeyguardStateReportProvider modelFactory,
            ReportJson.Serializer suiteConfigBuilder,
            ActivityManagerReport.Factory runnerBuilder,
            ReportLogger clockSource,
            ServiceStateMonitor signalStrength,
            SubscriptionMonitor telephonyState,
            DeviceIdentifier engineEvents,
            TelephonyDisplayInfoMonitor networkType,
            ImsMmTelRegistrationMonitor carrierInfo,
            ImsRcsRegistrationMonitor simInfo,
            IspInfo.SingleProvider reportBuilder,
            ServiceStateReportFactory reportSink,
            ReportConsumer reportConsumer,
            ConfigFallbackResolver reportWriter,
            NetworkMonitor networkMonitor)
    {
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
                serverSelection,
                engineParams,
                reportSettings,
                task,
                testConfig,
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
                ProcessReport::create,
                TimeSummaryReport::createNow,
                modelFactory,
                suiteConfigBuilder,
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
     * Package-private overload that takes the model factories explicitly. It is the only
     * constructor that calls super.
     */
    SuiteReportFactory(Context context,
            Executor executor,
            ExecutorService serviceExecutor,
            SettingsDb engine,
            VpnStatusSource session,
            ReportCallback callback,
            LegacyReportCollector legacyDataStore,
            CurrentLocationManager.LocationResolver dataSource,
            SimOperatorResolver timer,
            SignalStrengthTracker telephonyMonitor,
            TraceRouteReporter serverSelection,
            EnvironmentReport engineParams,
            AppReport.Factory reportSettings,
            ReportTask task,
            ServerManager testConfig,
            PowerReport subreportFactory,
            LocationReport subreportBuilder,
            SensorBuilderSet asyncBuilder,
            ManufacturerReport subreportProvider,
            PermissionsManager permissionChecker,
            PermissionChecker permissionState,
            TelephonyReporter cellularInfo,
            TelephonyInfo wifiInfo,
            ImsRegistrationReporter deviceInfo,
            DeviceReport.Factory modelBuilder,
            ModelFactory<UsageStatsManagerReport> speedModels,
            ModelFactory<ProcessReport> latencyModels,
            ModelFactory<TimeSummaryReport> packetModels,
            KeyguardStateReportProvider modelFactory,
            ReportJson.Serializer suiteConfigBuilder,
            ActivityManagerReport.Factory runnerBuilder,
            ReportLogger clockSource,
            ServiceStateMonitor signalStrength,
            SubscriptionMonitor telephonyState,
            DeviceIdentifier engineEvents,
            TelephonyDisplayInfoMonitor networkType,
            ImsMmTelRegistrationMonitor carrierInfo,
            ImsRcsRegistrationMonitor simInfo,
            IspInfo.SingleProvider reportBuilder,
            ServiceStateReportFactory reportSink,
            ReportConsumer reportConsumer,
            ConfigFallbackResolver reportWriter,
            NetworkMonitor networkMonitor)
    {
        // All fields shared with ReportFactory are set by the parent, including the derived
        // subreport.
        super(context,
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
                speedModels,
                latencyModels,
                packetModels,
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
        this.serverSelection = serverSelection;
        this.task = task;
        this.testConfig = testConfig;
        this.suiteConfigBuilder = suiteConfigBuilder;
    }

    /**
     * Always builds stage 2, so the callback is scoped to (testId, 2) and the report is never
     * flagged as upload. The caller chooses testId; createReport generates a random one instead.
     * serviceExecutor becomes the subscribe executor and executor the observe executor.
     */
    public ReportRecorder createSuiteReport(String testId, ReportTask utility)
    {
        return new ReportRecorder(
                serviceExecutor,
                executor,
                buildReport(testId, 2,
                        new EnvironmentReport.ReportOptions()),
                testConfig,
                suiteConfigBuilder,
                serverSelection,
                CompositeTask.combineTasks(task, utility)
        );
    }

    /**
     * Fans start and finish out to every listener in the list returned by beginIteration.
     */
    static class CompositeTask extends ListenerCollection.ListOfListeners<ReportTask> implements ReportTask
    {
        public CompositeTask()
        {
            super(true);
        }

        /**
         * The first task is required, and the varargs may be empty. Listeners are added in
         * argument order.
         */
        public static CompositeTask combineTasks(ReportTask task, ReportTask... tasks)
        {
            CompositeTask ctask = new CompositeTask();
            ctask.addListener(task);
            for (ReportTask t : tasks) {
                ctask.addListener(t);
            }
            return ctask;
        }

        @Override
        public void start()
        {
            // The outer loop runs exactly once and exists only to scope ll. endIteration sits in
            // finally, so it runs even if a listener throws. The exception still propagates, and
            // any later listeners are not started.
            for (List<ReportTask> ll = beginIteration();;) {
                try {
                    for (int i = 0; i < ll.size(); ++i) {
                        ll.get(i).start();
                    }
                } finally {
                    endIteration(ll);
                }
                return;
            }
        }

        @Override
        public void finish()
        {
            // Same shape as start. A listener that throws stops the remaining finish calls, while
            // endIteration still runs.
            for (List<ReportTask> ll = beginIteration();;) {
                try {
                    for (int i = 0; i < ll.size(); ++i) {
                        ll.get(i).finish();
                    }
                } finally {
                    endIteration(ll);
                }
                return;
            }
        }
    }
}
