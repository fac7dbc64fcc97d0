/*
 * Assembles a speed-test suite report as JSON inside the shared ReportBuilder held in mReport.
 * Each add method builds a small JSONObject with JsonReportBuilder and hands it to mergeIntoReport
 * at a key path. A report is begun by addStartData and filled by the config, server, stage, error
 * and end methods. It is then released by processReport or deleteReport, both of which null
 * mReport so later merges raise an alarm and are dropped. Legacy data set through
 * setLegacyReportData decides whether processReport completes the report directly or passes it to
 * a ReportSaveCallback.
 */
package com.dranenor.speedtestengine.reporting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.framework.Optional;
import com.dranenor.framework.Result2;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.rx.RxTools;
import com.dranenor.sharedsuite.DeviceIpInfo;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.Reading;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.LiveVpnStatus;
import com.dranenor.speedtestengine.ServerResult;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.ReportModelMapperKt;
import com.dranenor.speedtestengine.reporting.models.suite.TransferStageReport;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport;
import com.dranenor.speedtestengine.server.PingedServerJsonConverter;
import com.dranenor.speedtestengine.server.ThrowableReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.tools.logging.O2DevMetrics;
import com.dranenor.utils.JsonUtils;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuiteReportBuilder {

    /**
     * Not final: processReport and deleteReport clear it, and every merge reads it once into a
     * local before checking for null.
     */
    private ReportBuilder mReport;
    /**
     * Optional legacy result; when non-null at processReport time, the report is handed to a
     * ReportSaveCallback instead of being completed directly.
     */
    private CompletedTestResult mLegacyReportData;

    /**
     * Passed to the ReportSaveCallback created in processReport; it is not otherwise used here.
     */
    @NonNull
    private LegacyReportUploadListener mLegacyReportUploadListener;
    @NonNull
    private final TraceRouteReportBuilder mTraceRouteReportBuilder;
    @NonNull
    private final ServerManager mServerManager;
    @NonNull
    private final TransferStageReport.Factory mTransferStageReportFactory;
    /**
     * Scheduler on which the deferred server-data merge in addServerData is performed.
     */
    @NonNull
    private final Scheduler mSerialBackgroundScheduler;
    /**
     * Scheduler that receives the gathered server data before the merge is moved to the serial
     * background scheduler.
     */
    @NonNull
    private final Scheduler mMainThreadScheduler;

    public SuiteReportBuilder(
            @NonNull Executor serialBackgroundExecutor,
            @NonNull Executor mainThreadExecutor,
            @NonNull ReportBuilder reportBuilder,
            @NonNull ServerManager serverManager,
            @NonNull TransferStageReport.Factory transferStageReportFactory,
            @NonNull TraceRouteReportBuilder traceRouteReportBuilder,
            @NonNull LegacyReportUploadListener legacyReportUploadListener
    ) {
        // Wraps both executors as RxJava schedulers and delegates, so the two constructors end up
        // with identical state.
        this(
                Schedulers.from(serialBackgroundExecutor),
                Schedulers.from(mainThreadExecutor),
                reportBuilder,
                serverManager,
                transferStageReportFactory,
                traceRouteReportBuilder,
                legacyReportUploadListener
        );
    }

    public SuiteReportBuilder(
            @NonNull Scheduler serialBackgroundScheduler,
            @NonNull Scheduler mainThreadScheduler,
            @NonNull ReportBuilder reportBuilder,
            @NonNull ServerManager serverManager,
            @NonNull TransferStageReport.Factory transferStageReportFactory,
            @NonNull TraceRouteReportBuilder traceRouteReportBuilder,
            @NonNull LegacyReportUploadListener legacyReportUploadListener) {
        mSerialBackgroundScheduler = serialBackgroundScheduler;
        mMainThreadScheduler = mainThreadScheduler;
        mReport = reportBuilder;
        mTransferStageReportFactory = transferStageReportFactory;
        mTraceRouteReportBuilder = traceRouteReportBuilder;
        mLegacyReportUploadListener = legacyReportUploadListener;
        mServerManager = serverManager;
    }

    /**
     * Adds IP addresses only when both the device info and its internal interface are present;
     * otherwise the report is left unchanged.
     */
    public void addDeviceIpInfo(@Nullable DeviceIpInfo deviceIpInfo) {
        if (deviceIpInfo != null) {
            InterfaceInfo internalInterface = deviceIpInfo.internalInterface();

            if (internalInterface != null) {
                // Passes the internal interface IP, the external address and a freshly created
                // default deny list together.
                mReport.addIpAddresses(
                        internalInterface.ip(), deviceIpInfo.externalAddress(), DenyList.createDefault());
            }
        }
    }

    /**
     * Records the VPN flag from the options, then appends the traceroute section, so traceroute
     * data is captured at the end of the test.
     */
    public void addEndData(@NonNull ConnectionTestOptions options) {
        mReport.addEndData(LiveVpnStatus.create(options.isVpn()));
        addTraceRouteData();
    }

    /**
     * Same as the overload above but always reports VPN as off.
     */
    public void addEndData() {
        mReport.addEndData(LiveVpnStatus.create(false));
        addTraceRouteData();
    }

    /**
     * Places the error under the stage key when the stage is known: stage 2 gives the path
     * download.error, while an unknown stage such as 7 gives just error at the top level.
     */
    public void addErrorData(int stage, Exception e) {
        String reportKey = getReportKeyForState(stage);

        // Capacity 2 matches the longest possible path, a stage key plus error.
        ArrayList<String> pathItems = new ArrayList<>(2);
        if (reportKey != null) {
            pathItems.add(reportKey);
        }
        pathItems.add("error");

        mergeIntoReport(
                ThrowableReport.createThrowableSubReport(e),
                pathItems.toArray(new String[pathItems.size()])
        );
    }

    @Deprecated
    public void addLegacyDeviceIpAddressAtEnd() {
        mReport.addEndDeviceIpAddress();
    }

    @Deprecated
    public void addLegacyDeviceIpAddressAtStart() {
        mReport.addStartDeviceIpAddress(DenyList.createDefault());
    }

    /**
     * A null interface leaves any previously recorded end IP untouched.
     */
    public void addPostTestInterfaceInfo(@Nullable InterfaceInfo postTestInterfaceInfo) {
        if (postTestInterfaceInfo != null) {
            mReport.setEndDeviceIpAddress(postTestInterfaceInfo.ip());
        }
    }

    /**
     * An empty list adds nothing; otherwise the tokens become an array at user.purchases.
     */
    public void addPurchaseTokens(@NonNull final List<PurchaseReport> purchaseTokens) {
        if (!purchaseTokens.isEmpty()) {
            mergeIntoReport(JsonReportBuilder.buildJson(PurchaseReportJsonKt.toJsonArray(purchaseTokens), "purchases"), "user");
        }
    }

    /**
     * Writes the selection details synchronously, then gathers the server manager's details
     * through an Rx chain and merges them later.
     */
    public void addServerData(ServerSelection2 selectedServer) {
        JsonReportBuilder serverReport = new JsonReportBuilder();

        if (selectedServer != null) {
            // The primary server id is written twice, at config.serverId and at config.server.id.
            serverReport.merge(JsonReportBuilder.buildJson(
                    selectedServer.getPrimaryServer().getId(),
                    "config", "serverId"
            ));
            serverReport.merge(JsonReportBuilder.buildJson(
                    selectedServer.getPrimaryServer().getId(),
                    "config", "server", "id"
            ));
            // A selection type of 1 is recorded as auto and any other value as manual.
            serverReport.merge(JsonReportBuilder.buildJson(
                    (selectedServer.getType() == 1 ?
                            "auto" : "manual"),
                    "config", "server", "selectionMethod"
            ));
        }

        // Merged even when no server was selected, in which case the merged object carries no
        // config entries.
        mergeIntoReport(serverReport.getJson());

        // Move the rest off the main thread
        Single
                .fromCallable(this::getServerData_mainThread)
                .observeOn(mMainThreadScheduler)
                .flatMapCompletable(o -> Completable
                        .fromAction(() -> {
                            // Merges only when the Optional holds a value.
                            if (o.isSet()) {
                                mergeIntoReport(o.getValue());
                            }
                        })
                        .subscribeOn(mSerialBackgroundScheduler)
                )
                .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    /**
     * Add result data for a connection test stage
     *
     * @param stage        The test stage this report data is for
     * @param reading      The vector containing the test stage results
     * @param snapshot     List of network snapshots
     * @param serviceState The telephony service state of the device
     * @param suiteConfig  The suite configuration
     */
    public void addStageData(
            int stage,
            @NonNull Reading reading,
            @Nullable List<ConnectionSnapshot> snapshot,
            @Nullable ServiceStateReport serviceState,
            @NonNull SuiteConfigV3 suiteConfig
    ) {
        // The stage key selects the sub-report: 1 gives latency, 2 gives download plus
        // packetLoss.sent, and 3 gives upload plus packetLoss.received.
        JsonReportBuilder reportBuilder = new JsonReportBuilder();

        String key = getReportKeyForState(stage);
        if (key != null) {
            if (stage == 1) {
                reportBuilder.merge(JsonReportBuilder.buildJson(
                        createLatencySubReport(reading),
                        key
                ));
            } else if (stage == 2) {
                reportBuilder.merge(JsonReportBuilder.buildJson(
                        mTransferStageReportFactory.createDownload(reading, snapshot, serviceState),
                        key
                ));
                // Packet loss goes to the top-level packetLoss key rather than under the stage
                // key; download contributes the sent count.
                reportBuilder.merge(JsonReportBuilder.buildJson(
                        createDownloadPacketLossSubReport(reading),
                        "packetLoss"
                ));
            } else if (stage == 3) {
                reportBuilder.merge(JsonReportBuilder.buildJson(
                        mTransferStageReportFactory.createUpload(reading, snapshot, serviceState),
                        key
                ));
                // Upload contributes the received count under the same top-level packetLoss key.
                reportBuilder.merge(JsonReportBuilder.buildJson(
                        createUploadPacketLossSubReport(reading),
                        "packetLoss"
                ));
            } else {
                String exceptionMessage = "Unknown stage: " + stage;
                O2DevMetrics.alarm(new IllegalArgumentException(exceptionMessage));
            }
        }

        // Suite statistics are merged at the top level whatever the stage. Nothing is added when
        // the reading has none or when its text fails to parse.
        JSONObject suiteStats = getSuiteStats(reading);
        if (suiteStats != null) {
            reportBuilder.merge(suiteStats);
        }

        mergeIntoReport(reportBuilder.getJson());
    }

    public void addStartData(ConnectionTestOptions options) {
        // Starts the report with the VPN flag from the options and the initiation value user.
        mReport.startReportWithInitiation(LiveVpnStatus.create(options.isVpn()), "user");
    }

    /**
     * Add testMethod and thread counts to config
     *
     * @param engineConfig  the active V2, V3 configuration object
     * @param testMethod the test method used for the test
     */
    public void addTestMethodAndThreadCounts(
            SpeedTestConfig engineConfig, SpeedTestResult.Protocol testMethod) {
        // Records the protocol name at config.testMethod and the thread counts of the matching
        // suite configuration.
        JsonReportBuilder reportBuilder = new JsonReportBuilder();

        reportBuilder.merge(JsonReportBuilder.buildJson(
                testMethod.toString(),
                "config", "testMethod"
        ));

        // The Http protocol reads thread counts from the suite config; every other protocol reads
        // them from the V3 config.
        SuiteConfig suiteConfig = testMethod == SpeedTestResult.Protocol.Http ?
                engineConfig.getSuiteConfig() : engineConfig.getV3Config();

        reportBuilder.merge(JsonReportBuilder.buildJson(
                suiteConfig.getDownloadThreadCount(),
                "config", "downloadThreadCount"
        ));
        reportBuilder.merge(JsonReportBuilder.buildJson(
                suiteConfig.getUploadThreadCount(),
                "config", "uploadThreadCount"
        ));

        mergeIntoReport(reportBuilder.getJson());
    }

    public void addToConfig(SpeedTestConfig engineConfig, ConnectionTestOptions options) {
        // Builds the config section from the V3 config and options. It then adds the retrieval
        // timestamp, the server host as tag, and the session tag parsed as JSON.
        JsonReportBuilder configReport = new JsonReportBuilder();

        configReport.merge(JsonReportBuilder.buildJson(
                ReportJsonKt.toJsonObject(ReportModelMapperKt.toSuiteReportConfig(
                        engineConfig.getV3Config(), options)),
                "config"
        ));

        configReport.merge(JsonReportBuilder.buildJson(
                engineConfig.getTimestamp(),
                "config", "retrievedAt"
        ));

        String tag = engineConfig.getServerHost();
        // The tag is skipped when the server host is null or empty.
        if (!TextUtils.isEmpty(tag)) {
            configReport.merge(JsonReportBuilder.buildJson(tag, "config", "tag"));
        }

        if (engineConfig.getSessionTag() != null) {
            // A session tag that is not a JSON object raises an alarm and only the suiteConfig
            // entry is skipped; the rest of the config is still merged.
            try {
                configReport.merge(JsonReportBuilder.buildJson(
                        new JSONObject(engineConfig.getSessionTag()),
                        "config", "suiteConfig"
                ));
            } catch (JSONException e) {
                O2DevMetrics.alarm(e);
            }
        }

        mergeIntoReport(configReport.getJson());
    }

    /**
     * Factory method kept separate so tests can substitute their own callback for the one
     * processReport starts.
     */
    @VisibleForTesting
    protected ReportSaveCallback createUploadLegacyAddReport(
            ReportBuilder reportBuilder,
            CompletedTestResult report,
            LegacyReportUploadListener listener
    ) {
        return new ReportSaveCallback(report, reportBuilder, listener);
    }


    /**
     * Delete a partial report
     */
    public void deleteReport() {
        // Clears the field before completing the recording, so any merge after this point is
        // dropped with an alarm. A second call finds null and does nothing.
        ReportBuilder report = mReport;
        mReport = null;
        if (report != null) {
            report.completeRecording();
        }
    }

    /**
     * Merges a JSONObject into the reportBuilder
     *
     * @param toMerge  JSONObject to merge into the report
     * @param destPath key-path in string fields where this JSONObject will be merged at
     */
    @VisibleForTesting
    void mergeIntoReport(JSONObject toMerge, String... destPath) {
        // Works from a local copy so the null check and the merge use the same builder even if the
        // field is cleared in between.
        ReportBuilder report = mReport;
        if (report == null) {
            // Reports the path joined with dots and the keys of the rejected object; toMerge must
            // therefore be non-null.
            O2DevMetrics.alarm(new IllegalStateException(
                    "No dest report: destPath=" +
                            LogUtils.joinIfValue(".", Arrays.asList(destPath)) +
                            ", toMerge=" + LogUtils.joinIterator(",", toMerge.keys())
            ));
            return;
        }

        report.mergeJson(toMerge, destPath);
    }

    /**
     * Call this to take the final built report and process it.
     */
    public void processReport() {
        // Takes both fields and clears them, so the report is handed on only once. This must be
        // called while a report is still held, since the builder is used without a null check.
        ReportBuilder reportBuilder = mReport;
        mReport = null;

        CompletedTestResult legacyReportData = mLegacyReportData;
        mLegacyReportData = null;

        // Without legacy data the report is completed directly; with it, a ReportSaveCallback
        // receives the builder, the legacy result and the upload listener and is started.
        if (legacyReportData == null) {
            reportBuilder.completeReport();
        } else {
            ReportSaveCallback task = createUploadLegacyAddReport(
                    reportBuilder, legacyReportData, mLegacyReportUploadListener);

            task.start();
        }
    }

    public void setLegacyReportData(@Nullable CompletedTestResult legacyReportData) {
        mLegacyReportData = legacyReportData;
    }

    /**
     * Returns null when the reading has no statistics text or when the text is not a valid JSON
     * object, raising an alarm in the latter case.
     */
    private JSONObject getSuiteStats(Reading reading) {
        JSONObject result = null;

        java.lang.String suiteStatsReport = reading.suiteStatistics();

        if (suiteStatsReport != null) {
            try {
                result = new JSONObject(suiteStatsReport);
            } catch (JSONException e) {
                O2DevMetrics.alarm(e);
            }
        }
        return result;
    }

    /**
     * Holds only the sent count, stored under the sent key.
     */
    private JSONObject createDownloadPacketLossSubReport(Reading reading) {
        JsonReportBuilder subReport = new JsonReportBuilder();

        JSONObject sent = JsonReportBuilder.buildJson(reading.packetLossSent(), "sent");
        subReport.merge(sent);

        return subReport.getJson();
    }

    /**
     * Converts microseconds to milliseconds. Jitter divides by 1000.0f, so 1500 micros becomes
     * 1.5. Min divides by the integer 1000, so if latencyMicros is an integer type, 23456 becomes
     * 23.
     */
    private JSONObject createLatencySubReport(Reading reading) {
        JsonReportBuilder subReport = new JsonReportBuilder();

        JSONObject min = JsonReportBuilder.buildJson(reading.latencyMicros() / 1000, "min");
        subReport.merge(min);

        JSONObject jitter = JsonReportBuilder.buildJson(reading.jitterMicros() / 1000.0f, "jitter");
        subReport.merge(jitter);

        return subReport.getJson();
    }

    /**
     * Only stages 1, 2 and 3 have report keys; any other stage yields null.
     */
    @Nullable
    private String getReportKeyForState(int stage) {
        if (stage == 1) {
            return "latency";
        } else if (stage == 2) {
            return "download";
        } else if (stage == 3) {
            return "upload";
        }

        return null;
    }

    /**
     * Adds the current server id when one exists, always adds the pinged-server details as an
     * array, and merges any selection-source JSON at the top level of this object.
     */
    private Optional<JSONObject> getServerData_mainThread() {
        JsonReportBuilder serverReport = new JsonReportBuilder();

        TestServer closestServer = mServerManager.getCurrentServer();
        if (closestServer != null) {
            serverReport.merge(JsonReportBuilder.buildJson(
                    closestServer.getId(),
                    "config", "closestServerId"
            ));
        }

        List<ServerResult> closestPingServers =
                mServerManager.getSelectedServers();

        // The converter output is stored at config.closestPingDetails.
        JSONArray closestPingServersReport = new PingedServerJsonConverter().toJsonArray(closestPingServers);
        serverReport.merge(JsonReportBuilder.buildJson(
                closestPingServersReport,
                "config", "closestPingDetails"
        ));

        // Merge the engine's server selection details, if any, into the report
        String serverSelectionJSON = mServerManager.getSelectionSource();
        // The selection source is reset whether or not it parsed, so the same selection text is
        // reported at most once.
        if (serverSelectionJSON != null) {
            Result2<JSONObject> jsonObject =
                    JsonUtils.parseJsonObject(serverSelectionJSON);

            if (jsonObject.isOk()) {
                serverReport.merge(jsonObject.getValue());
            } else {
                // Unparsable selection text is logged as a watch event with the raw source instead
                // of being merged.
                O2DevMetrics.watch(
                        "Server selection JSON from engine is null or malformed.",
                        mServerManager.getSelectionSource()
                );
            }

            mServerManager.resetSelectionSource();
        }

        return Optional.create(serverReport.getJson());
    }

    /**
     * Called by both addEndData overloads; builds the traceroute report and stores it under the
     * traceroute key.
     */
    private void addTraceRouteData() {
        mergeIntoReport(
                mTraceRouteReportBuilder.getReport().buildReport(),
                "traceroute"
        );
    }

    /**
     * Holds only the received count, stored under the received key.
     */
    private JSONObject createUploadPacketLossSubReport(Reading reading) {
        JsonReportBuilder subReport = new JsonReportBuilder();

        JSONObject received = JsonReportBuilder.buildJson(reading.packetLossReceived(), "received");
        subReport.merge(received);

        return subReport.getJson();
    }
}
