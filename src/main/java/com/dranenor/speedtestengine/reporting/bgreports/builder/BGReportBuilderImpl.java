/*
 * Fills a background report in a fixed order and tells a listener when the report may be finished.
 * createReport starts the report with a deny list, then merges the trigger, IP addresses and
 * optional tag. It then starts a Single whose subscribe step runs on the Android main thread and
 * whose result is handled on the given executor. That handler merges the async builder's JSON
 * under "start" if there is any, adds the default end data, clears inProgress and calls the
 * listener. finishReport throws while inProgress is set, so callers must wait for the listener
 * before finishing.
 */
package com.dranenor.speedtestengine.reporting.bgreports.builder;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.threading.annotations.WorkerThread;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncReportBuilder;
import com.dranenor.speedtestengine.reporting.bgreports.ReportBuilder;
import com.dranenor.speedtestengine.reporting.models.TimeSummaryReport;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.JsonUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import timber.log.Timber;

public class BGReportBuilderImpl implements ReportBuilder
{
    @WorkerThread
    private final Executor executor;
    private final com.dranenor.speedtestengine.reporting.ReportBuilder reporter;
    private final AsyncReportBuilder asyncBuilder;
    private final ReportLogger configSource;
    private final ReportBuilderConfigProvider deviceInfo;
    private final SettingsDb networkInfo;
    /**
     * Set by createReport and cleared only in onAsyncBuildDone; while it is true, finishReport
     * throws.
     */
    private boolean inProgress = false;

    public BGReportBuilderImpl(Executor executor,
                               com.dranenor.speedtestengine.reporting.ReportBuilder reporter,
                               AsyncReportBuilder asyncBuilder,
                               ReportLogger configSource,
                               ReportBuilderConfigProvider deviceInfo,
                               SettingsDb networkInfo)
    {
        this.executor = executor;
        this.reporter = reporter;
        this.asyncBuilder = asyncBuilder;
        this.configSource = configSource;
        this.deviceInfo = deviceInfo;
        this.networkInfo = networkInfo;
    }

    private void addTriggerConfig(String trigger) {
        JsonReportBuilder builder = new JsonReportBuilder();
        // JsonReportBuilder.buildJson builds this object from the trigger and the keys config and
        // trigger; it is merged into the report through a fresh builder.
        JSONObject triggerJson = JsonReportBuilder.buildJson(trigger, "config", "trigger");
        builder.merge(triggerJson);
        reporter.mergeJson(builder.getJson());
    }

    private void buildAsync(SingleEmitter<AsyncReportBuilder> asyncReportBuilderSingleEmitter, AsyncReportBuilder asyncReportBuilder) {
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder buildAsync");
        configSource.log("BGReportBuilderImpl#startAsyncBuilder : buildAsync : onEvent", TimeSummaryReport.create());
        asyncReportBuilderSingleEmitter.onSuccess(asyncBuilder);
    }

    private void subscribeBuild(SingleEmitter<AsyncReportBuilder> asyncReportBuilderSingleEmitter) throws Exception {
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder ");
        configSource.log("BGReportBuilderImpl#startAsyncBuilder : SingleOnSubscribe - subscribe, Main", TimeSummaryReport.create());
        // A negative sensor watch time from the config skips the async build. The single still succeeds, so
        // onAsyncBuildDone still adds end data, clears inProgress and notifies the listener.
        if (deviceInfo.getCurrentConfig().getSensorWatchMaxMillis() < 0) {
            Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder skipping async builder");
            asyncReportBuilderSingleEmitter.onSuccess(asyncBuilder);
        } else {
            // The Single stays pending until asyncBuilder calls back, so the listener is called
            // and inProgress cleared only after that callback.
            asyncBuilder.build(async -> {
                buildAsync(asyncReportBuilderSingleEmitter, async);
            });
        }
    }

    private void onAsyncBuildDone(
            ConfigurationListener<ReportBuilder> listener,
            AsyncReportBuilder async,
            Throwable throwable
    ) throws Exception {
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder asyncDone ");
        configSource.log("BGReportBuilderImpl#startAsyncBuilder : subscribe - accept, SBW", TimeSummaryReport.create());
        // A null builder means the Single failed, for example because subscribeBuild threw. The
        // error is logged, and the report still gets end data and the listener is still called.
        if (async == null) {
            Logger.logError(throwable);
        } else {
            addStartData(async.toJson());
        }
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder addEndData");
        reporter.addEndDataDefault();
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder endData added");
        configSource.log("BGReportBuilderImpl#startAsyncBuilder : subscribe - accept, end data added, SBW", TimeSummaryReport.create());
        inProgress = false;
        listener.onConfigured(BGReportBuilderImpl.this);
    }

    private void addStartData(JSONObject report) {
        // Nothing is merged when the async JSON is empty.
        if (JsonUtils.isEmpty(report)) {
            return;
        }
        reporter.mergeJson(report, "start");
    }

    private void startAsyncBuilder(ConfigurationListener<ReportBuilder> listener) {
        configSource.log("BGReportBuilderImpl#startAsyncBuilder", TimeSummaryReport.create());
        // subscribeOn runs subscribeBuild, and with it the config read and asyncBuilder.build, on
        // the main thread, and observeOn moves the result to the executor. The two-argument
        // subscribe receives either a builder or a throwable.
        Single.create(this::subscribeBuild)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.from(executor))
                .subscribe((AsyncReportBuilder async, Throwable throwable) -> {
                    onAsyncBuildDone(listener, async, throwable);
                });
    }

    @Override
    public String getReportId() {
        return reporter.getGuid();
    }

    @Override
    public void createReport(String trigger, String tag, DenyList deny,
                             ConfigurationListener<ReportBuilder> listener)
    {
        Timber.d("SlowReports - BGReportBuilderImpl#createReport");
        // Set first, so a finishReport made during the steps below, or before the async build
        // ends, is refused.
        inProgress = true;
        Timber.d("SlowReports - BGReportBuilderImpl#createReport initiation");
        reporter.startReportWithFilter("background", deny);
        Timber.d("SlowReports - BGReportBuilderImpl#createReport after trigger");
        addTriggerConfig(trigger);
        Timber.d("SlowReports - BGReportBuilderImpl#createReport device ip");
        // The local address is refreshed for each report and filtered by the same deny list; the
        // second address is passed as null.
        reporter.addIpAddresses(networkInfo.refreshLocalInetAddress(), null, deny);
        if (tag != null) {
          Timber.d("SlowReports - BGReportBuilderImpl#createReport add config value");
          reporter.addConfigValue("tag", tag);
        }
        // Returns before the report is ready; the listener is the only sign that it has completed.
        startAsyncBuilder(listener);
    }

    @Override
    public void createReport(String trigger, String tag, ConfigurationListener<ReportBuilder> listener) {
      // Same flow as the full overload, with DenyList.createDefault() as the filter.
      createReport(trigger, tag,DenyList.createDefault(), listener);
    }

    @Override
    public void finishReport() {
        if (inProgress) {
            // Refused until onAsyncBuildDone clears the flag, so completeReport does not run while
            // the async part of the report is pending.
            throw new IllegalArgumentException("In progress");
        }
        reporter.completeReport();
    }

    boolean isInProgress() {
        return inProgress;
    }
}
