/*
 * Couples a report queue with a queue processor: reports are handed to the queue, and the
 * processor is started, stopped or cancelled on request. A boolean flag set by resume and cleared
 * by abort or suspendAfterCurrent decides whether adding a report restarts the processor with the
 * last settings. initialize, run directly or through initializeAsync, calls
 * resetAllReportsToQueued on the worker factory.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.rx.RxTools;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Keeps the queue of saved reports and starts, suspends or cancels the
 * processor that sends them.
 */
public class ReportManagerImpl implements ReportManager
{
    private static final String LOG_TAG = "ReportManager";

    private boolean suspended = false;
    /**
     * Settings from the latest resume, reused when addReport restarts the processor; empty until
     * resume is called.
     */
    private IntegerSet currentSettings = IntegerSet.empty();
    /**
     * Makes updateConfiguration one-shot: only the first callback reaches the processor, and later
     * calls are ignored.
     */
    private boolean listenerSet = false;

    private final ReportQueueProcessor batcher;
    private final ReportQueue queue;
    private final ActiveReportFactory worker;

    public ReportManagerImpl(ReportQueueProcessor batcher, ReportQueue queue, ActiveReportFactory worker) {
        this.batcher = batcher;
        this.queue = queue;
        this.worker = worker;
    }

    /**
     * The same helper as in ReportManager, typed for this class.
     */
    public static void initializeAsync(ReportManagerImpl manager, Executor executor) {
        // Runs initialize on the given executor; the subscription goes to an RxTools
        // self-disposing observer, so callers get no handle or result.
        Completable.fromAction(manager::initialize)
                .subscribeOn(Schedulers.from(executor))
                .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    public void initialize() {
        worker.resetAllReportsToQueued();
    }

    private void log(String message) {
        timber.log.Timber.d("ReportManager Manager: %s", message);
    }

    public void abort() {
        suspended = false;
        log("Canceling manager");
        batcher.cancel();
    }

    public void suspendAfterCurrent() {
        log("Suspending after current batch");
        suspended = false;
        batcher.stop();
    }

    public void addReport(ActiveReport report) {
        // Only reports that also implement ReportQueue.QueueCallback can be queued; any other
        // class is logged as an exception and dropped.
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
        currentSettings = settings;
        batcher.start(settings);
    }

    public void updateConfiguration(PartialFailedConfig callback) {
        if (listenerSet) {
            return;
        }
        listenerSet = true;
        batcher.updateSettings(callback);
    }
}
