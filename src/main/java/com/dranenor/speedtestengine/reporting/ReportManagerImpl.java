package com.dranenor.speedtestengine.reporting;

import com.dranenor.rx.RxObservers;
import com.dranenor.speedtestengine.EngineRunner;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Keeps the queue of saved reports and starts, suspends or cancels the
 * processor that sends them.
 */
public class ReportManagerImpl implements ReportManagerControl
{
    private static final String LOG_TAG = "ReportManager";

    /**
     * resume sets this to true, while suspend and abort set it to false. addReport restarts the
     * batcher only while it is true.
     */
    private boolean suspended = false;
    private IntegerSet currentSettings = IntegerSet.empty();
    private boolean listenerSet = false;

    private final ReportQueueProcessor batcher;
    private final ReportQueue queue;
    private final ReportCleaner worker;

    public ReportManagerImpl(ReportQueueProcessor batcher, ReportQueue queue, ReportCleaner worker) {
        this.batcher = batcher;
        this.queue = queue;
        this.worker = worker;
    }

    /**
     * The same helper as in ReportManagerControl, typed for this class.
     */
    public static void initializeAsync(ReportManagerImpl manager, Executor executor) {
        Completable.W(manager::initialize)
                .I0(Schedulers.from(executor))
                .a(RxObservers.completableObserver(true));
    }

    /**
     * Puts every stored report back into the queued state through the worker.
     */
    public void initialize() {
        worker.resetAllReportsToQueued();
    }

    private void log(String message) {
        timber.log.Timber.m("ReportManager Manager: %s", message);
    }

    public void abort() {
        suspended = false;
        log("Canceling manager");
        batcher.cancel();
    }

    public void suspend() {
        log("Suspending after current batch");
        suspended = false;
        batcher.stop();
    }

    /**
     * Only ReportQueue.QueueCallback instances can be queued. Any other report is logged and
     * dropped.
     */
    public void addReport(AccountManager report) {
        if (!(report instanceof ReportQueue.QueueCallback)) {
            Logger.logException(new Exception("Unknown report class=" + report.getClass()));
            return;
        }
        log("Adding report to queue: " + report);
        queue.clearWith((ReportQueue.QueueCallback) report);
        if (suspended) {
            batcher.start(currentSettings);
        }
    }

    @Override
    public void resume(IntegerSet settings) {
        log("Resuming manager");
        suspended = true;
        // The settings are kept so addReport can restart the batcher with the same settings.
        currentSettings = settings;
        batcher.start(settings);
    }

    /**
     * Only the first callback is used. Later calls are ignored.
     */
    public void setCallback(EngineRunner callback) {
        if (listenerSet) {
            return;
        }
        listenerSet = true;
        batcher.updateSettings(callback);
    }
}
