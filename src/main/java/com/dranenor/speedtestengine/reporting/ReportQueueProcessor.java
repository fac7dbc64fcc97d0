package com.dranenor.speedtestengine.reporting;

import com.dranenor.framework.Stable;
import com.dranenor.rx.RxTools;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.videostore.ResultDao;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Uploads queued reports one batch at a time. It runs either continuously after start, or on
 * demand through processBatches, which pauses the continuous path while it runs.
 */
public class ReportQueueProcessor implements BatchReportProcessor.UploadCallback<ReportWrapper>
{
    /**
     * The active upload task, if any.
     *
     * The cancelled member is reset to false when the next task is started.
     */
    @Stable
    BatchReportProcessor<ReportWrapper> uploadTask;

    private int batchSize;
    private String endpointUrl;

    /**
     * started gates the continuous path. forced is true while processBatches runs. cancelled marks
     * the next failure callback as a cancellation.
     */
    private boolean started = false;

    @Stable
    boolean forced = false;
    @Stable
    boolean cancelled = false;

    private final ReportQueue reportQueue;
    private final Executor executor;
    private final OkHttpClient httpClient;
    private IntegerSet retryPolicy;

    private final ResultDao videoStore;

    public ReportQueueProcessor(PartialFailedConfig config,
            OkHttpClient httpClient, Executor executor,  ReportQueue reportQueue, ResultDao videoStore)
    {
        this.httpClient = httpClient;
        this.executor = executor;
        this.reportQueue = reportQueue;

        this.videoStore = videoStore;

        batchSize = config.getBatchSize();
        endpointUrl = config.getUrl();

        // ensure that there is a value in place for the policy
        retryPolicy = IntegerSet.empty();
    }

    private void logDebug(String msg) {
        Timber.d("Reporting Queue processor: %s", msg);
    }

    private void onCancelled(List<ReportWrapper> reports, Exception e)
    {
        Logger.logEventWithDetails("Reporting", "ReportQueueProcessor.onCancelled",
                LogUtils.stackTraceOr(e, null));

        uploadTask = null;

        reportQueue.markFailed(reports);
    }

    private void processNextBatch()
    {
        // In forced mode, all uploads are left to processBatches.
        if (!started || forced) {
            return;
        }

        /*
         * Only the report types included in the associated retryPolicy will be
         * included in the batch of reports to send.
         */
        if (uploadTask != null) {
            logDebug("Already in-progress");
            return;
        }

        // At most one task runs at a time.
        List<ReportWrapper> reportsToProcess = reportQueue.takeBatch(batchSize, retryPolicy.getValues());
        if (reportsToProcess.size() == 0) {
            logDebug("No reports to process");
            return;
        }

        /*
         * A failure callback for this new task is treated as a real failure,
         * not as an explicit cancellation.
         */
        cancelled = false;
        uploadTask = createTask(reportsToProcess);
        uploadTask.startUpload();
    }

    private void markVideosShareable(List<ReportWrapper> reports) {
        for (ReportWrapper report : reports) {
            // A stored video result shares its report's guid; once a type 7 report is uploaded
            // the result is shareable without its lite report, and it stays in the results list.
            if (report.getType() == 7) {
                videoStore.setSharable(report.getGuid());
            }
        }
    }

    @Override
    public void onUploaded(List<ReportWrapper> reports)
    {
        /*
         * Clean up the current uploadTask, then start the next batch if there
         * is one.
         */
        uploadTask = null;

        reportQueue.deleteReports(reports);
        markVideosShareable(reports);

        // Needs uploadTask already null, or this returns at the in-progress check and the chain of
        // batches stops.
        processNextBatch();
    }

    @Override
    public void onUploadFailed(List<ReportWrapper> reports, Exception e)
    {
        uploadTask = null;
        // A failure after cancel() is routed to onCancelled, which releases the reports through
        // markFailed instead of counting an attempt.
        if (cancelled) {
            onCancelled(reports, e);
            return;
        }

        Logger.logEventWithDetails("Reporting", "ReportQueueProcessor.onFailure",
                LogUtils.stackTraceOr(e, null));
        // No next batch is started after a real failure; the next start call resumes processing.
        reportQueue.markUploadAttempt(reports);
    }

    @Override
    public void onCanceled(List<ReportWrapper> reports)
    {
        onCancelled(reports, null);
    }

    public void cancel()
    {
        if (uploadTask == null) {
            return;
        }

        logDebug("Canceled");
        /*
         * Mark the task as canceled so we won't treat the onUploadFailed
         * callback as a real failure case.
         */
        cancelled = true;
        // cancelled is set before cancelling, so a failure callback raised during cancel() is
        // already treated as a cancellation.
        uploadTask.cancel();
        uploadTask = null;
    }

    /*
     * Encapsulates constructing the task so that it can be stubbed.
     */
    protected BatchReportProcessor<ReportWrapper> createTask(List<ReportWrapper> reports)
    {
        return newTask(reports, this);
    }

    BatchReportProcessor<ReportWrapper> newTask(List<ReportWrapper> reports,
            BatchReportProcessor.UploadCallback<ReportWrapper> callback)
    {
        return new BatchReportProcessor<ReportWrapper>(endpointUrl, httpClient,
                callback, reports, executor);
    }

    /**
     * Upload every queued report allowed by the policy, batch by batch. The
     * subject is signalled after each successful batch to fetch the next one.
     */
    public Single<Integer> processBatches(final IntegerSet policy) {

        // A null or empty policy completes with 0 without touching the queue or forced mode.
        if (policy == null || policy.isEmpty()) {
            // Nothing to send for an empty policy
            return Single.just(0).subscribeOn(Schedulers.from(executor));
        }

        /*
         * The subject is set with an initial value of true to allow the first
         * execution of the request and is marked complete when the entire
         * stream is finished. It acts a stopping condition.
         */
        final BehaviorSubject<Boolean> trigger = BehaviorSubject.createDefault(true);

        // Each true on trigger fetches one batch on the executor. An empty batch, or the trigger
        // erroring or completing, ends the stream.
        return Observable.create(new ObservableOnSubscribe<List<ReportWrapper>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ReportWrapper>> emitter) throws Exception {
                // Fetch batches on the executor
                trigger.observeOn(
                        Schedulers.from(executor)
                ).subscribe(new Observer<Boolean>()
                {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean next) {
                        // A batch is fetched only after the previous upload succeeded, because
                        // uploadBatch signals trigger on success.
                        List<ReportWrapper> reports = reportQueue.takeBatch(batchSize, policy.getValues());
                        if (reports.isEmpty()) {
                            emitter.onComplete();
                        } else {
                            emitter.onNext(reports);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
            }
        }).flatMapSingle(new Function<List<ReportWrapper>, SingleSource<? extends Integer>>() {
            // Counts from each batch are summed: batches of 5, 5 and 2 give 12. A failed upload
            // errors the result and stops further batches.
            @Override
            public SingleSource<? extends Integer> apply(List<ReportWrapper> batch) throws Exception {
                if (batch.size() == 0) {
                    return Single.just(0);
                }
                return uploadBatch(batch, trigger);
            }
        }).reduce(0, RxTools.additiveAccumulator()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Entering forced mode
                forced = true;
                // An active task from the continuous path is cancelled so that only the forced
                // upload runs. processNextBatch stays idle while forced is true.
                if (uploadTask != null) {
                    Logger.logEvent("Reporting", "BatchReportProcessor: Canceling active report processing in order to force report processing");
                    cancelled = true;
                    uploadTask.cancel();
                    uploadTask = null;
                }

                // Cleared so that the next failure callback is not taken as a cancellation.
                cancelled = false;
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Completing the trigger stops further fetches. forced is then cleared so the
                // continuous path may run again.
                trigger.onComplete();
                forced = false;
            }
        }).subscribeOn(Schedulers.from(executor));
    }

    /**
     * Upload a specific batch of reports and signal the subject on success
     *
     * @param toUpload reports to upload
     * @param items subject signalled after a successful upload
     */
    @Stable
    Single<Integer> uploadBatch(
            final List<ReportWrapper> toUpload,
            final BehaviorSubject<Boolean> items
    ) {
        // The task is stored in uploadTask so that cancel() and the forced-mode entry can reach
        // it.
        return Single.create(
                new SingleOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(final SingleEmitter<Integer> emitter) throws Exception {
                        // Store the active task
                        uploadTask = newTask(toUpload, new BatchReportProcessor.UploadCallback<ReportWrapper>() {
                            @Override
                            public void onUploaded(List<ReportWrapper> reportWrappers) {
                                // Runs first so the uploaded reports are deleted before trigger
                                // asks takeBatch for the next batch.
                                ReportQueueProcessor.this.onUploaded(reportWrappers);
                                emitter.onSuccess(reportWrappers.size());
                                items.onNext(true);
                            }

                            @Override
                            public void onUploadFailed(List<ReportWrapper> reportWrappers, Exception e) {
                                ReportQueueProcessor.this.onUploadFailed(reportWrappers, e);
                                emitter.onError(e);
                            }

                            @Override
                            public void onCanceled(List<ReportWrapper> reportWrappers) {
                                emitter.onError(new Exception("cancelled"));
                                ReportQueueProcessor.this.onCanceled(reportWrappers);
                            }
                        });
                        uploadTask.startUpload();

                    }
                }
        ).subscribeOn(Schedulers.from(executor));
    }

    /**
     * Policy determines which types of reports we can send which is used to query the reports to send
     *
     * @param policy
     */
    public void start(IntegerSet policy)
    {
        // The policy is replaced on each start, and the first batch is attempted at once.
        started = true;
        retryPolicy = policy;
        processNextBatch();
    }

    public void stop()
    {
        // A running task is not cancelled; only the batches after it stop.
        started = false;
    }

    public void updateSettings(PartialFailedConfig config)
    {
        // The new batch size and URL apply to tasks created after this. A running task keeps the
        // URL it was built with.
        batchSize = config.getBatchSize();
        endpointUrl = config.getUrl();
        reportQueue.updateSettings(config);
    }
}
