/*
 * Tracks in-flight report parts through a locked state machine and, once all are saved, hands the
 * stored record on through ReportStorage. merge registers a subject per Single and completes it
 * after the JSON is merged into storage; process waits until activeSubjects is empty before
 * scheduling; delete errors all waiting subjects and flushes storage. State and subject lists are
 * guarded by one ReentrantLock, and subjects are signalled only after it is released.
 * ReportStorage runs each database step as a task on one executor.
 */
package com.dranenor.speedtestengine.reporting;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Stable;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Process pending reports into a pending upload
 *
 * This object ensures pending reports are saved to storage before being made available
 * for uploading. Many reports may be sent into this object at the
 * same time and it will wait for them all to complete before marking them as
 * ready. All reports are merged into one JSON object.
 */
public class ReportProcessor implements InProgressReport
{
    /**
     * ACTIVE accepts merges; process moves to PROCESS_PENDING while merges are still saving, or
     * straight to PROCESSED when none are; the last finishing merge turns PROCESS_PENDING into
     * PROCESSED; delete moves ACTIVE or PROCESS_PENDING to DELETED. DELETED and PROCESSED are
     * final.
     */
    private enum ProcessState
    {
        ACTIVE,
        DELETED,
        PROCESS_PENDING,
        PROCESSED
    }

    private final Lock lock = new ReentrantLock();
    private ProcessState state = ProcessState.ACTIVE;

    /**
     * One subject per merge whose save has not finished; an empty list is what lets process or
     * removeAndFinish move to PROCESSED.
     */
    private final List<CompletableSubject> activeSubjects = new LinkedList<>();
    /**
     * Created lazily and completed by completeAll with the processing result; delete errors it
     * instead and sets it back to null.
     */
    private CompletableSubject pendingSubject;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Returned by process once already PROCESSED; completeAll completes or errors it, and
     * CompletableSubject replays that outcome to later subscribers.
     */
    private final CompletableSubject completedSubject = CompletableSubject.create();
    /**
     * Shared result of every delete call: completes after the storage flush, or is errored with
     * AlreadyProcessedException as soon as processing is scheduled.
     */
    private final CompletableSubject deletedSubject = CompletableSubject.create();
    private final ReportStorage storage;


    public ReportProcessor(ReportStorage storage) {
        this.storage = storage;
    }

    private CompletableSubject getPendingSubject() {
        if (pendingSubject == null) {
            pendingSubject = CompletableSubject.create();
        }
        return pendingSubject;
    }

    /**
     * Called once per finished merge. Only the call that empties activeSubjects while state is
     * PROCESS_PENDING switches to PROCESSED and schedules processing: with two pending merges the
     * first call leaves one subject and returns, the second triggers the store.
     */
    private void removeAndFinish(CompletableSubject subject) {
        lock.lock();
        try {

            activeSubjects.remove(subject);

            if (state != ProcessState.PROCESS_PENDING || !activeSubjects.isEmpty()) {
                return;
            }

            state = ProcessState.PROCESSED;

            // Fall through to processing
        } finally {
            lock.unlock();
        }

        scheduleProcessing();
    }

    @Override
    public Completable merge(io.reactivex.Single<JSONObject> report) {

        lock.lock();
        boolean locked = true;
        try {
            switch (state) {
                case ACTIVE:
                    // Get to work
                    break;
                case DELETED: {
                    AlreadyDeletedException e = new AlreadyDeletedException();
                    Logger.logException(e);
                    return Completable.error(e);
                }
                case PROCESS_PENDING:
                case PROCESSED: {
                    AlreadyProcessedException e = new AlreadyProcessedException();
                    Logger.logException(e);
                    return Completable.error(e);
                }
                default:
                    throw new IllegalStateException("Unhandled state: " + state);
            }

            final CompletableSubject subject = CompletableSubject.create();
            activeSubjects.add(subject);

            // Unlocks before subscribing and records it so the finally block does not unlock a
            // second time; the report's subscription code and callbacks run without this lock
            // held.
            locked = false;
            lock.unlock();

            // Success saves the JSON through storage before the subject completes; an error skips
            // storage, removing the subject first so processing can proceed without it.
            report.subscribe(new SingleObserver<JSONObject>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(@NonNull JSONObject jsonObject) {
                    onReportReady(subject, jsonObject);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    onReportError(subject, e);
                }
            });
            return subject;
        } finally {
            if (locked) {
                lock.unlock();
            }
        }
    }

    @Override
    public Completable delete() {
        // First swap out state under a lock
        // Next cancel all subjects without a lock
        // Any new pending reports will get an error. The active reports will also get an error

        List<CompletableSubject> pendingSubjects = new ArrayList<>();

        lock.lock();
        try {
            if (state == ProcessState.DELETED) {
                return deletedSubject;
            }

            if (state == ProcessState.PROCESSED) {
                // Nothing to do
                return deletedSubject;
            }

            // From here merge and process fail with AlreadyDeletedException, and removeAndFinish
            // can no longer reach PROCESSED.
            state = ProcessState.DELETED;

            if (pendingSubject != null) {
                // Cancel process, delete pending reports
                pendingSubjects.add(pendingSubject);
                pendingSubject = null;
            }
            pendingSubjects.addAll(activeSubjects);
            activeSubjects.clear();
        } finally {
            lock.unlock();
        }

        // Sever ties with active report tasks
        disposables.dispose();

        DeletePreemptedException deleteError = new DeletePreemptedException();

        // Every waiting subject, both the process result and each unfinished merge, gets the same
        // DeletePreemptedException outside the lock.
        for (CompletableSubject subject: pendingSubjects) {
            subject.onError(deleteError);
        }

        // Flush runs on the storage executor and deletes the record if it opened; its completion
        // completes deletedSubject.
        storage.flush().subscribe(deletedSubject);

        return deletedSubject;
    }

    @Override
    public Completable process() {

        lock.lock();
        boolean locked = true;
        try {
            switch (state) {
                case ACTIVE:
                    if (activeSubjects.isEmpty()) {
                        // As if all of the reports had been stored and they finished immediately
                        state = ProcessState.PROCESSED;
                        CompletableSubject subject = getPendingSubject();
                        // The lock is released before scheduling. completeAll takes the lock
                        // itself once the open task on the executor has finished.
                        locked = false;
                        lock.unlock();
                        scheduleProcessing();
                        return subject;
                    } else {
                        // Wait for active reports to finish
                        state = ProcessState.PROCESS_PENDING;
                        return getPendingSubject();
                    }
                // Repeated process calls while waiting return the same pending subject.
                case PROCESS_PENDING:
                    return getPendingSubject();
                case DELETED:
                    return Completable.error(new AlreadyDeletedException());
                case PROCESSED:
                    // completeAll terminates this subject, possibly still running on the executor;
                    // subscribers get its outcome once it does.
                    return completedSubject;
                default:
                    throw new IllegalStateException("Unhandled state: " + state);
            }
        } finally {
            if (locked) {
                lock.unlock();
            }
        }
    }

    @Stable
    protected void onReportError(CompletableSubject subject, Throwable e) {
        // Removes first so process is not held up by a failed part, then errors only this merge's
        // subject.
        removeAndFinish(subject);
        subject.onError(e);
    }

    @Stable
    protected void onReportReady(CompletableSubject subject, JSONObject data) {
        // saveData merges this JSON into the stored record on the storage executor; success or
        // failure both release the subject from activeSubjects before signalling it.
        storage.saveData(data).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {}

            @Override
            public void onComplete() {
                removeAndFinish(subject);
                subject.onComplete();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                removeAndFinish(subject);
                subject.onError(e);
            }
        });
    }

    /**
     * Signals completedSubject and the pending subject, if any, with the same success or failure;
     * the pending subject is cleared so it is signalled once.
     */
    @Stable
    protected void completeAll(FailableResult<Void> result) {
        List<CompletableSubject> allSubjects = new ArrayList<>();
        lock.lock();
        try {

            state = ProcessState.PROCESSED;

            allSubjects.add(completedSubject);
            if (pendingSubject != null) {
                allSubjects.add(pendingSubject);
                pendingSubject = null;
            }
        } finally {
            lock.unlock();
        }

        for (CompletableSubject subject : allSubjects) {
            if (result.isOk()) {
                subject.onComplete();
            } else {
                subject.onError(result.getFailure());
            }
        }
    }

    private void completeProcessing() throws Exception {
        completeAll(FailableResult.success2(null));
    }

    private void processError(Throwable e) throws Exception {
        completeAll(FailableResult.failure(e));
    }

    /**
     * Runs once per processor, when the state first becomes PROCESSED. ensureOpened runs on the
     * storage executor: a failed open errors all waiting subjects with that SQLiteException,
     * otherwise the record goes to the LocationResolver and they complete.
     */
    @Stable
    protected void scheduleProcessing() {
        // Complete all waiting subjects once the storage has been opened and handed on
        storage.ensureOpened().subscribe(this::completeProcessing, this::processError);

        // Deleting is no longer possible once processing has started
        deletedSubject.onError(new AlreadyProcessedException());
    }

    //
    // Does the raw asynchronous store of data for ReportProcessor
    //
    static class ReportStorage
    {
        /**
         * Set by the open task if createReport throws SQLiteException; volatile since executor
         * tasks write and read it. Later operations check it first and fail with it, except flush,
         * which skips the delete.
         */
        private volatile SQLiteException openError;
        private ActiveReport database;
        private final Executor executor;
        private final LocationResolver callback;

        public ReportStorage(Executor executor, ReportCleaner helper, String guid, int schemaRevision, LocationResolver callback) {
            this.executor = executor;
            this.callback = callback;
            // Opening is queued on the executor at construction; flush, saveData and ensureOpened
            // are subscribed on that same executor.
            executor.execute(() -> openDatabase(helper, guid, schemaRevision));
        }

        private void openDatabase(ReportCleaner helper, String guid, int schemaRevision) {
            try {
                database = helper.createReport(guid, schemaRevision);
            } catch (SQLiteException e) {
                openError = e;
            }
        }

        private void commitData(CompletableEmitter completer) throws Exception {
            if (openError != null) {
                completer.onError(openError);
                return;
            }
            callback.startReport(database);
            completer.onComplete();
        }

        /**
         * Used by flush: deletes the record only if opening succeeded, and completes in both
         * cases, so a failed open never fails a delete.
         */
        private void checkOpened(CompletableEmitter completer) throws Exception {
            if (openError == null) {
                database.delete();
            }
            completer.onComplete();
        }

        public Completable flush() {
            return Completable.create(this::checkOpened).subscribeOn(Schedulers.from(executor));
        }

        public Completable saveData(JSONObject json) {
            return new Completable() {
                @Override
                protected void subscribeActual(CompletableObserver completer) {
                    completer.onSubscribe(Disposables.empty());

                    try {
                        if (openError != null) {
                            completer.onError(openError);
                            return;
                        }
                        // Read-merge-write: the stored JSON is loaded, the new part merged in, and
                        // the whole result written back, so parts from several merges accumulate
                        // in one object.
                        JsonReportBuilder builder = new JsonReportBuilder(database.getData());
                        builder.merge(json);
                        database.setData(builder.getJson());
                        completer.onComplete();
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        completer.onError(e);
                    }
                }
            }.subscribeOn(Schedulers.from(executor));
        }

        public Completable ensureOpened() {
            return Completable.create(this::commitData).subscribeOn(Schedulers.from(executor));
        }
    }
}
