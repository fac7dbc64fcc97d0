/*
 * Collects the JSON sections of one speed test report and merges them into a single ReportBuilder,
 * at the root or under paths such as config, user, traceroute or a stage name. Stage numbers map 1
 * to latency, 2 to download and 3 to upload, for both results and errors. Most calls merge right
 * away, but addServerConfig moves the server selection details through the observe scheduler and
 * writes them on the subscribe scheduler. finishReport or release detaches the builder, after
 * which addToReport only logs, while methods that call the builder directly need it still
 * attached. finishReport completes the report, or hands it to a ReportSaveCallback if a pending
 * result was set.
 */
package com.dranenor.speedtestengine.reporting;

import android.text.TextUtils;

import com.dranenor.framework.Maybe;
import com.dranenor.framework.Result2;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.rx.RxTools;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.ServerResult;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.ReportModelMapperKt;
import com.dranenor.speedtestengine.reporting.models.suite.ReportJson;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport;
import com.dranenor.speedtestengine.server.PingedServerJsonConverter;
import com.dranenor.speedtestengine.server.ThrowableReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.speedtestengine.LiveVpnStatus;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.DeviceIpInfo;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.JsonUtils;
import com.dranenor.speedtestcommon.logger.LogUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRecorder
{
    /**
     * Runs writeResult for the asynchronously built server selection JSON.
     */
    private final Scheduler subscribeScheduler;
    /**
     * The server selection result is moved onto this scheduler before the write is scheduled.
     */
    private final Scheduler observeScheduler;
    /**
     * Serializes the download and upload stage results; the latency stage is built locally
     * instead.
     */
    private final ReportJson.Serializer suiteConfigBuilder;
    /**
     * Source of the report merged under traceroute when the test completes.
     */
    private final TraceRouteReportBuilder serverSelection;
    /**
     * Queried for the current server, the selected servers and the selection source JSON, which it
     * is also told to reset.
     */
    private final ServerManager engine;

    /**
     * The report instance used by this ReportRecorder, if null, then this ReportRecorder is no
     * longer usable.
     */
    private ReportBuilder report;
    /**
     * Set by setPendingResult and taken and cleared by finishReport; null means no save task is
     * started.
     */
    private CompletedTestResult pendingResult;
    /**
     * Passed to the ReportSaveCallback started by finishReport.
     */
    private LegacyReportUploadListener taskCallback;

    public ReportRecorder(Executor executor,
            Executor observeOnExecutor,
            ReportBuilder reportBuilder,
            ServerManager engine,
            ReportJson.Serializer suiteConfigBuilder,
            TraceRouteReportBuilder serverSelection,
            LegacyReportUploadListener taskCallback)
    {
        // Wraps both executors in RxJava schedulers with Schedulers.from and delegates.
        this(
                Schedulers.from(executor),
                Schedulers.from(observeOnExecutor),
                reportBuilder, engine,
                suiteConfigBuilder, serverSelection, taskCallback);
    }

    public ReportRecorder(Scheduler subscribeScheduler,
            Scheduler observeScheduler,
            ReportBuilder reportBuilder,
            ServerManager engine,
            ReportJson.Serializer suiteConfigBuilder,
            TraceRouteReportBuilder serverSelection,
            LegacyReportUploadListener taskCallback)
    {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;

        this.report = reportBuilder;
        this.suiteConfigBuilder = suiteConfigBuilder;
        this.serverSelection = serverSelection;
        this.taskCallback = taskCallback;
        this.engine = engine;
    }

    /**
     * Deferred: writeResult runs only once the returned Completable is subscribed, and then on
     * subscribeScheduler.
     */
    private CompletableSource scheduleSubmit(Maybe<JSONObject> json)
    {
        return io.reactivex.Completable.fromAction(
                () -> writeResult(json))
                .subscribeOn(subscribeScheduler);
    }

    /**
     * Builds the traceroute report at call time, so it holds whatever the builder has gathered by
     * then.
     */
    private void addTraceroute()
    {
        addToReport(serverSelection.getReport().buildReport(), "traceroute");
    }

    /**
     * Produces {"sent": n}, which addStageResult places under packetLoss for the download stage.
     */
    private JSONObject buildSentJson(PingResult result)
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();
        jsonBuilder.merge(JsonReportBuilder.buildJson(result.getPacketsSent(), "sent"));
        return jsonBuilder.getJson();
    }

    /**
     * Latency uses long division and jitter float division, so latency 25400 gives min 25 while
     * jitter 3500 gives 3.5.
     */
    private JSONObject buildLatencyJson(PingResult result)
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();
        jsonBuilder.merge(JsonReportBuilder.buildJson(result.getLatency() / 1000L, "min"));
        jsonBuilder.merge(JsonReportBuilder.buildJson(result.getJitter() / 1000.f, "jitter"));
        return jsonBuilder.getJson();
    }

    /**
     * Produces {"received": n}, placed under packetLoss for the upload stage.
     */
    private JSONObject buildReceivedJson(PingResult result)
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();
        jsonBuilder.merge(JsonReportBuilder.buildJson(result.getPacketsReceived(), "received"));
        return jsonBuilder.getJson();
    }

    /**
     * Returns null for any stage other than 1, 2 or 3; callers then skip the stage path segment.
     */
    private String stageName(int stage)
    {
        String result = null;
        switch(stage) {
            case 1:
                result = "latency";
                break;
            case 2:
                result = "download";
                break;
            case 3:
                result = "upload";
                break;
        }
        return result;
    }

    /**
     * closestServerId is added only when a current server exists, but closestPingDetails is always
     * added from the selected servers. A selection source is merged at the root when it parses,
     * logged otherwise, and reset either way, so each source is read at most once. The returned
     * Maybe is always present.
     */
    private Maybe<JSONObject> buildServerSelection()
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();

        TestServer current = engine.getCurrentServer();
        if (current != null) {
            jsonBuilder.merge(JsonReportBuilder.buildJson(current.getId(), "config", "closestServerId"));
        }

        List<ServerResult> results = engine.getSelectedServers();
        jsonBuilder.merge(JsonReportBuilder.buildJson(new PingedServerJsonConverter().toJsonArray(results), "config", "closestPingDetails"));

        String jsonSelectionSource = engine.getSelectionSource();

        if (jsonSelectionSource != null) {
            Result2<JSONObject> json = JsonUtils.parseJsonObject(jsonSelectionSource);
            if (json.isOk()) {
                jsonBuilder.merge(json.getValue());
            }
            else {
                Logger.warn("Server selection JSON from engine is null or malformed.", engine.getSelectionSource());
            }

            engine.resetSelectionSource();
        }

        return Maybe.of(jsonBuilder.getJson());
    }

    /**
     * Returns null when the result carries no JSON or when it fails to parse; the parse error is
     * logged, not thrown.
     */
    private JSONObject buildRawJson(PingResult result)
    {
        if (result.getJson() == null)
        {
            return null;
        }
        try
        {
            return new JSONObject(result.getJson());
        }
        catch (JSONException e)
        {
            Logger.error(e);
        }
        return null;
    }

    /**
     * An empty Maybe writes nothing.
     */
    private void writeResult(Maybe<JSONObject> json) throws Exception
    {
        if (json.isPresent()) {
            addToReport(json.get());
        }
    }

    /**
     * Merges the given JSON into the report at destPath.
     */
    @VisibleForTesting
    void addToReport(JSONObject jsonReport, String... destPath)
    {
        if (report == null) {
            Logger.error(new IllegalStateException(
                    String.format("No dest report: destPath=%s, toMerge=%s",
                    LogUtils.joinObjects(".", destPath), LogUtils.joinIterator(",",
                            jsonReport.keys()))));
            return;
        }

        report.mergeJson(jsonReport, destPath);
    }

    /**
     * Detaches the builder and the pending result before using them, so any later addToReport is
     * logged and dropped. Must be called while a builder is still attached, since the local copy
     * is dereferenced without a null check.
     */
    public void finishReport()
    {
        ReportBuilder report = this.report;
        this.report = null;
        CompletedTestResult pr = this.pendingResult;
        this.pendingResult = null;

        if (pr == null) {
            report.completeReport();
        }
        else {
            ReportSaveCallback task = createReportTask(report, pr, taskCallback);
            task.start();
        }
    }

    /**
     * A later call replaces an earlier value; only the last one reaches finishReport.
     */
    public void setPendingResult(CompletedTestResult pr)
    {
        this.pendingResult = pr;
    }

    /**
     * Ignores a null sample or one without an internal interface; otherwise records the internal
     * and external addresses, filtered with the default deny list.
     */
    public void addSample(DeviceIpInfo sample)
    {
        if (sample != null)
        {
            InterfaceInfo info = sample.internalInterface();
            if (info != null)
            {
                report.addIpAddresses(info.ip(), sample.externalAddress(),
                        DenyList.createDefault());
            }
        }
    }

    /**
     * Same as onComplete with no options, so the end data gets a null VPN status.
     */
    public void onSuccess()
    {
        onComplete(null);
    }

    /**
     * Writes the end data first and then merges the traceroute report.
     */
    public void onComplete(ConnectionTestOptions options)
    {
        report.addEndData(options == null ? null : LiveVpnStatus.create(options.isVpn()));
        addTraceroute();
    }

    /**
     * Builds the error path from the stage, e.g. stage 2 gives download.error while an unknown
     * stage gives just error.
     */
    public void onError(int stage, Exception e)
    {
        String log = stageName(stage);
        ArrayList<String> nodes = new ArrayList<>(2);
        if (log != null) {
            nodes.add(log);
        }
        nodes.add("error");
        addToReport(ThrowableReport.createThrowableSubReport(e), nodes.toArray(new String[nodes.size()]));
    }

    @Deprecated
    public void onStarted()
    {
        report.addEndDeviceIpAddress();
    }

    @Deprecated
    public void onStopped()
    {
        report.addStartDeviceIpAddress(DenyList.createDefault());
    }

    /**
     * A null interface is ignored; otherwise its IP becomes the end device address.
     */
    public void onServerSelected(InterfaceInfo server)
    {
        if (server != null) {
            report.setEndDeviceIpAddress(server.ip());
        }
    }

    /**
     * An empty list adds nothing; otherwise the purchases go under user.purchases.
     */
    public void addPurchases(List<PurchaseReport> purchases)
    {

        if (!purchases.isEmpty()) {
            addToReport(
                    JsonReportBuilder.buildJson(PurchaseReportJsonKt.toJsonArray(purchases), "purchases"),
                    "user");
        }
    }

    /**
     * The same primary server id is written to both config.serverId and config.server.id; type 1
     * means auto and any other type manual. A null config still merges an empty object, and the
     * server selection job is scheduled either way.
     */
    public void addServerConfig(ServerSelection2 config)
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();
        if (config != null)
        {
            jsonBuilder.merge(JsonReportBuilder.buildJson(config.getPrimaryServer().getId(), "config", "serverId"));
            jsonBuilder.merge(JsonReportBuilder.buildJson(config.getPrimaryServer().getId(), "config", "server", "id"));
            jsonBuilder.merge(JsonReportBuilder.buildJson(config.getType() == 1 ? "auto"
                    : "manual", "config", "server", "selectionMethod"));
        }
        addToReport(jsonBuilder.getJson());
        // Collect the server selection details and merge them into the report asynchronously.
        io.reactivex.Single
                .fromCallable(this::buildServerSelection)
                .observeOn(observeScheduler)
                .flatMapCompletable(json -> scheduleSubmit(json))
                .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    /**
     * Stage 1 writes min and jitter under latency; stage 2 writes the serialized result under
     * download plus packetLoss.sent; stage 3 uses the peer-aware serializer under upload plus
     * packetLoss.received. Any raw JSON on the result is merged at the root for every stage,
     * including unknown ones.
     */
    public void addStageResult(int stage, PingResult result,
            List<ConnectionSnapshot> vpnStatusSnapshots, ServiceStateReport serviceStateReport,
            SuiteConfigV3 suiteConfigV3)
    {
        String stageName = stageName(stage);
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();

        if (stageName != null) {
            if (stage == 1) {
                jsonBuilder.merge(JsonReportBuilder.buildJson(buildLatencyJson(result), stageName));
            } else if (stage == 2) {
                jsonBuilder.merge(JsonReportBuilder.buildJson(suiteConfigBuilder.toJson(result,
                        vpnStatusSnapshots, serviceStateReport), stageName));
                jsonBuilder.merge(JsonReportBuilder.buildJson(buildSentJson(result), "packetLoss"));
            } else if (stage == 3) {
                jsonBuilder.merge(JsonReportBuilder.buildJson(suiteConfigBuilder.toJsonWithPeer(result,
                        vpnStatusSnapshots, serviceStateReport), stageName));
                jsonBuilder.merge(JsonReportBuilder.buildJson(buildReceivedJson(result), "packetLoss"));
            } else {
                Logger.error(new IllegalArgumentException("Unknown stage: " + stage));
            }
        }
        // Merge any raw JSON carried by the result.
        JSONObject rawJson = buildRawJson(result);
        if (null != rawJson) {
            jsonBuilder.merge(rawJson);
        }
        addToReport(jsonBuilder.getJson());
    }

    /**
     * options must be non-null here; the report is started with its VPN status and user as the
     * initiation.
     */
    public void onTestUpdate(ConnectionTestOptions options)
    {
        report.startReportWithInitiation(LiveVpnStatus.create(options.isVpn()), "user");
    }

    /**
     * Http reads thread counts from the suite config and every other protocol from the V3 config;
     * both counts go under config together with the protocol name.
     */
    public void addThreadConfig(SpeedTestConfig config, SpeedTestResult.Protocol type)
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();

        jsonBuilder.merge(JsonReportBuilder.buildJson(type.toString(), "config", "testMethod"));

        int downloadThreadCount;
        int uploadThreadCount;

        SuiteConfig suiteConfig;
        if (type == SpeedTestResult.Protocol.Http)
        {
            suiteConfig = config.getSuiteConfig();
        }
        else
        {
            suiteConfig = config.getV3Config();
        }

        downloadThreadCount = suiteConfig.getDownloadThreadCount();
        uploadThreadCount = suiteConfig.getUploadThreadCount();

        jsonBuilder.merge(JsonReportBuilder.buildJson(downloadThreadCount, "config", "downloadThreadCount"));
        jsonBuilder.merge(JsonReportBuilder.buildJson(uploadThreadCount, "config", "uploadThreadCount"));

        addToReport(jsonBuilder.getJson());
    }

    /**
     * The V3 config, mapped with the options, fills config; retrievedAt is always written, tag
     * only for a non-empty server host, and the session tag only if it parses as JSON, a parse
     * failure being logged and skipped.
     */
    public void addRetrievedConfig(SpeedTestConfig result, ConnectionTestOptions options)
    {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();

        jsonBuilder.merge(JsonReportBuilder.buildJson(ReportJsonKt
            .toJsonObject(
                ReportModelMapperKt.toSuiteReportConfig(
                    result.getV3Config(),
                    options)),
            "config"));
        jsonBuilder.merge(JsonReportBuilder.buildJson(result.getTimestamp(), "config", "retrievedAt"));

        String tag = result.getServerHost();
        if (!TextUtils.isEmpty(tag)) {
            jsonBuilder.merge(JsonReportBuilder.buildJson(tag, "config", "tag"));
        }

        if (result.getSessionTag() != null) {
            try {
                JSONObject json = new JSONObject(result.getSessionTag());
                jsonBuilder.merge(JsonReportBuilder.buildJson(json, "config", "suiteConfig"));
            } catch (JSONException e) {
                Logger.error(e);
            }
        }

        addToReport(jsonBuilder.getJson());
    }

    /**
     * Subclasses can override this to supply a different save task for finishReport.
     */
    @VisibleForTesting
    protected ReportSaveCallback createReportTask(
            ReportBuilder report, CompletedTestResult pr, LegacyReportUploadListener utilityCallback)
    {
        return new ReportSaveCallback(pr, report, utilityCallback);
    }

    /**
     * Releases the report, if it is still held.
     */
    public void release()
    {
        ReportBuilder recorder = this.report;
        this.report = null;
        if (recorder != null) {
            recorder.completeRecording();
        }
    }
}
