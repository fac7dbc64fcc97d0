package com.dranenor.speedtestengine.reporting;

import android.content.Context;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimListener;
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

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Extends ReportBuilderFactory with a traceroute reporter, a server manager and a transfer stage
 * report factory. It uses them to build a SuiteReportBuilder for a whole suite run.
 */
public class ReportBuilderFactoryWithSuite extends ReportBuilderFactory
{
    /**
     * Source of the traceroute result that SuiteReportBuilder adds under "traceroute".
     */
    private final TraceRouteReportBuilder serverSelection;
    /**
     * Passed to SuiteReportBuilder, which reads the current server, the selected servers and the
     * selection source from it.
     */
    private final ServerManager testConfig;
    /**
     * Serializes download and upload stage results in SuiteReportBuilder.addStageData.
     */
    private final TransferStageReport.Factory suiteConfigBuilder;

    /**
     * The parameter order differs from ReportBuilderFactory's. serverSelection follows
     * telephonyMonitor, testConfig follows task, and suiteConfigBuilder follows modelFactory. Check
     * positions when adding parameters, because several neighbors could be mixed up.
     */
    public ReportBuilderFactoryWithSuite(Context context,
            Executor executor,
            ExecutorService serviceExecutor,
            SettingsDb engine,
            ReportVpnInfo session,
            InProgressReportFactory callback,
            LegacyNetworkDataSource legacyDataStore,
            CurrentLocationManager.BackgroundLocationRefresher dataSource,
            SpeedTestSimListener timer,
            SignalStrengthMonitor telephonyMonitor,
            TraceRouteReportBuilder serverSelection,
            EnvironmentReport engineParams,
            AppReport.Factory reportSettings,
            LegacyReportUploadListener task,
            ServerManager testConfig,
            PowerReport subreportFactory,
            LocationReport subreportBuilder,
            AsyncDataReportFactory asyncBuilder,
            ManufacturerReport subreportProvider,
            PermissionsManager permissionChecker,
            PermissionsChecker permissionState,
            TelephonyManagerReportFactory cellularInfo,
            SubscriptionManagerReportFactory wifiInfo,
            ImsManagerReportFactory deviceInfo,
            DeviceReport.Factory modelBuilder,
            KeyguardManagerReportFactory modelFactory,
            TransferStageReport.Factory suiteConfigBuilder,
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
            ReportBuilderConfigProvider reportWriter)
    {
        // All fields shared with ReportBuilderFactory are set by the parent, including the derived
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
                reportWriter
        );
        this.serverSelection = serverSelection;
        this.testConfig = testConfig;
        this.suiteConfigBuilder = suiteConfigBuilder;
    }

    /**
     * Always builds stage 2, so the report is stored as kind 2 under the caller's testId, never
     * flagged as upload. createReportBuilderBase generates a random guid instead. The serial
     * background executor becomes the merge executor and the main executor the observe executor.
     * Upload start and finish reach the factory's listener and the test's own callbacks.
     */
    public SuiteReportBuilder createSuiteReport(String testId, TestResultCallbacks utility)
    {
        return new SuiteReportBuilder(
                bgExecutor,
                mainThreadExecutor,
                buildReport(testId, 2,
                        new EnvironmentReport.ReportOptions(), false),
                testConfig,
                suiteConfigBuilder,
                serverSelection,
                CompositeTask.combineTasks(reportUploadListener, utility)
        );
    }

    /**
     * Fans start and finish out to every listener in the list returned by beginIteration.
     */
    static class CompositeTask extends ListenerCollection.ListOfListeners<LegacyReportUploadListener> implements LegacyReportUploadListener
    {
        public CompositeTask()
        {
            super(true);
        }

        /**
         * The first task is required, and the varargs may be empty. Listeners are added in
         * argument order.
         */
        public static CompositeTask combineTasks(LegacyReportUploadListener task, LegacyReportUploadListener... tasks)
        {
            CompositeTask ctask = new CompositeTask();
            ctask.addListener(task);
            for (LegacyReportUploadListener t : tasks) {
                ctask.addListener(t);
            }
            return ctask;
        }

        @Override
        public void onUploadStarted()
        {
            // The outer loop runs exactly once and exists only to scope ll. endIteration sits in
            // finally, so it runs even if a listener throws. The exception still propagates, and
            // any later listeners are not started.
            for (List<LegacyReportUploadListener> ll = beginIteration();;) {
                try {
                    for (int i = 0; i < ll.size(); ++i) {
                        ll.get(i).onUploadStarted();
                    }
                } finally {
                    endIteration(ll);
                }
                return;
            }
        }

        @Override
        public void onUploadFinished()
        {
            // Same shape as start. A listener that throws stops the remaining finish calls, while
            // endIteration still runs.
            for (List<LegacyReportUploadListener> ll = beginIteration();;) {
                try {
                    for (int i = 0; i < ll.size(); ++i) {
                        ll.get(i).onUploadFinished();
                    }
                } finally {
                    endIteration(ll);
                }
                return;
            }
        }
    }
}
