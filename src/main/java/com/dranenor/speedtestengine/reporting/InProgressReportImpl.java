package com.dranenor.speedtestengine.reporting;

import com.dranenor.framework.ValueOrFailure;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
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
 * Collects JSON merges into one report, then processes or deletes it once. State goes from ACTIVE
 * to PROCESS_PENDING or PROCESSED, or from ACTIVE or PROCESS_PENDING to DELETED. DELETED and
 * PROCESSED are final.
 */
public class InProgressReportImpl implements InProgressReport {

  private enum State {
    ACTIVE,
    DELETED,
    // process signaled with outstanding merge requests
    PROCESS_PENDING,
    PROCESSED,
  }

  // Serializes requesting report merge data, processing the report, and deleting the ActiveReport.
  // It also ensures that the report is never merged after process is called.
  private final Lock mLock = new ReentrantLock();
  private State mState = State.ACTIVE;

  // Merge requests whose data has not been merged yet
  private final List<CompletableSubject> mPendingMergeRequests;

  // Subscriptions to pending merge data sources, disposed on delete
  private final CompositeDisposable mPendingMergeSubscriptionsDisposable = new CompositeDisposable();

  // The final result notifier for any process call
  private final CompletableSubject mProcessCompleteSubject;

  // Notify when the inner report is deleted
  private final CompletableSubject mDeleteSubject = CompletableSubject.create();

  // Result for process() calls made before the inner report is processed
  private CompletableSubject mPendingProcessSubject;

  // Performs the operations on the ActiveReport on a serial background worker
  private final ActiveReportOps mActiveReport;

  public InProgressReportImpl(ActiveReportOps activeReport) {
    mPendingMergeRequests = new LinkedList<>();
    mProcessCompleteSubject = CompletableSubject.create();
    mActiveReport = activeReport;
  }

  /**
   * Caller must hold mLock. Repeated process() calls made while waiting all get this same subject.
   */
  private CompletableSubject createOrGetPendingProcessResult_locked() {
    if (mPendingProcessSubject == null) {
      mPendingProcessSubject = CompletableSubject.create();
    }
    return mPendingProcessSubject;
  }

  /**
   * Processing starts only from the call that removes the last outstanding request while
   * PROCESS_PENDING. Switching to PROCESSED under the lock keeps that to one call. After delete()
   * the list is already cleared and the state is DELETED, so nothing happens.
   */
  private void onPendingMergeComplete_unlocked(CompletableSubject completeSource) {
    boolean doProcessInternalReport = false;
    mLock.lock();
    try {
      mPendingMergeRequests.remove(completeSource);
      if (mState != State.PROCESS_PENDING || !mPendingMergeRequests.isEmpty()) {
        return;
      }

      // Last merge request has completed now allow the inner report to fully process
      doProcessInternalReport = true;
      mState = State.PROCESSED;
    } finally {
      mLock.unlock();
    }

    // processInnerReport_unlocked must be called outside the lock.
    if (doProcessInternalReport) {
      processInnerReport_unlocked();
    }
  }

  @Override
  public Completable delete() {
    List<CompletableSubject> toNotify = new ArrayList<>();
    mLock.lock();
    try {
      // Both branches return the same subject. A repeated delete shares its result, and after
      // processing the subject has already been errored with AlreadyProcessedException.
      if (mState == State.DELETED) {
        return mDeleteSubject;
      } else if (mState == State.PROCESSED) {
        return mDeleteSubject;
      }

      // Outstanding process and merge results are collected under the lock but failed outside it,
      // so their observers never run while mLock is held.
      mState = State.DELETED;
      if (mPendingProcessSubject != null) {
        toNotify.add(mPendingProcessSubject);
        mPendingProcessSubject = null;
      }
      toNotify.addAll(mPendingMergeRequests);
      mPendingMergeRequests.clear();
    } finally {
      mLock.unlock();
    }

    // Before issuing the delete request prevent ourselves from calling back into
    // this instance after the report is deleted.
    mPendingMergeSubscriptionsDisposable.dispose();

    DeletePreemptedException ex = new DeletePreemptedException();
    for (CompletableSubject s : toNotify) {
      s.onError(ex);
    }

    // Runs on the serial worker, so it follows report creation and any merges already queued.
    mActiveReport.delete()
        .subscribe(mDeleteSubject);
    return mDeleteSubject;
  }

  // The returned completable completes or errors once the merge data has been merged
  @Override
  public Completable merge(Single<JSONObject> src) {
    final CompletableSubject mergeResult;
    mLock.lock();
    try {
      if (mState == State.ACTIVE) {

        // Registered before the lock is released, so a process() that arrives before the data
        // waits for this merge.
        mergeResult = CompletableSubject.create();
        mPendingMergeRequests.add(mergeResult);

      } else if (mState == State.DELETED) {
        AlreadyDeletedException ex = new AlreadyDeletedException();
        O2DevMetrics.alarm(ex);
        return Completable.error(ex);

      } else if (mState == State.PROCESS_PENDING || mState == State.PROCESSED) {
        AlreadyProcessedException ex = new AlreadyProcessedException();
        O2DevMetrics.alarm(ex);
        return Completable.error(ex);
      } else  {
        throw new IllegalStateException("Unhandled state: " + mState);
      }

    } finally {
      mLock.unlock();
    }

    // Subscribe to the merge data outside the lock
    src.subscribe(new SingleObserver<JSONObject>() {
      @Override
      public void onSubscribe(Disposable d) {
        // Stored so that delete() can dispose it
        mPendingMergeSubscriptionsDisposable.add(d);
      }

      @Override
      public void onSuccess(JSONObject j) {
        onMergeDataReady_unlocked(mergeResult, j);
      }

      @Override
      public void onError(Throwable e) {
        onMergeDataFailure_unlocked(mergeResult, e);
      }
    });

    return mergeResult;
  }  // end merge(Single)

  // Merges the data into the active report, then completes or errors mergeResult
  @VisibleForInnerAccess
  protected void onMergeDataReady_unlocked(final CompletableSubject mergeResult, JSONObject j) {
    // The merge runs on the serial worker used by the underlying active report.
    mActiveReport.merge(j)
        .subscribe(new CompletableObserver() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onComplete() {
            // The request leaves the pending list before the caller sees the result, so a
            // process() issued from that callback does not wait on this merge.
            onPendingMergeComplete_unlocked(mergeResult);
            mergeResult.onComplete();
          }

          @Override
          public void onError(Throwable e) {
            onPendingMergeComplete_unlocked(mergeResult);
            mergeResult.onError(e);
          }
        });
  }  // end onMergeDataReady_unlocked(CompletableSubject, JSONObject)

  @VisibleForInnerAccess
  protected void onMergeDataFailure_unlocked(final CompletableSubject mergeResult, Throwable e) {
    // A failed data source still counts as finished, so it cannot hold back a pending process().
    onPendingMergeComplete_unlocked(mergeResult);
    mergeResult.onError(e);
  }

  @VisibleForInnerAccess
  protected void onProcessInnerReportDone_unlocked(ValueOrFailure<Void> done) {
    List<CompletableSubject> toNotify = new ArrayList<>();
    mLock.lock();
    try {
      // Signals go out after unlocking. The pending subject is cleared so it is signaled only
      // once.
      mState = State.PROCESSED;
      toNotify.add(mProcessCompleteSubject);
      if (mPendingProcessSubject != null) {
        toNotify.add(mPendingProcessSubject);
        mPendingProcessSubject = null;
      }
    } finally {
      mLock.unlock();
    }

    for (CompletableSubject s : toNotify) {
      if (done.isOk()) {
        s.onComplete();
      } else {
        s.onError(done.getFailure());
      }
    }
  }

  // Do not call under mLock
  @VisibleForInnerAccess
  protected void processInnerReport_unlocked() {
    // ActiveReportOps.process() runs the pipeline on the serial worker, after report creation and
    // queued merges. The doOn handlers run before mProcessCompleteSubject receives the result.
    mActiveReport.process()
        .doOnError((e) -> {
          onProcessInnerReportDone_unlocked(ValueOrFailure.createFail(e));
        })
        .doOnComplete(() -> {
          onProcessInnerReportDone_unlocked(ValueOrFailure.createOk(null));
        })
        .subscribe(mProcessCompleteSubject);

    // Once processing has started the report can no longer be deleted
    mDeleteSubject.onError(new AlreadyProcessedException());
  }

  @Override
  public Completable process() {
    Completable result;
    boolean doProcessInnerReport = false;
    mLock.lock();
    try {
      if (mState == State.ACTIVE) {
        // Outstanding merges defer processing until the last one finishes in
        // onPendingMergeComplete_unlocked.
        if (!mPendingMergeRequests.isEmpty()) {
          mState = State.PROCESS_PENDING;
          result = createOrGetPendingProcessResult_locked();
        } else {
          // Processing starts after the lock is released. The state is already PROCESSED, so a
          // concurrent call cannot start it twice.
          doProcessInnerReport = true;
          mState = State.PROCESSED;
          result = createOrGetPendingProcessResult_locked();
        }
      } else if (mState == State.DELETED) {
        result = Completable.error(new AlreadyDeletedException());
      } else if (mState == State.PROCESS_PENDING) {
        result = createOrGetPendingProcessResult_locked();
      } else if (mState == State.PROCESSED) {
        // Processing has begun. This subject delivers its outcome, including to late subscribers.
        result = mProcessCompleteSubject;
      } else {
        throw new IllegalStateException("Unhandled state: " + mState);
      }
    } finally {
      mLock.unlock();
    }
    if (doProcessInnerReport) {
      processInnerReport_unlocked();
    }
    return result;
  }

  static class ActiveReportOps {
    private ActiveReport mActiveReport;
    private final Executor mSerialBackgroundWorker;
    private final ReportPipeline mReportPipeline;

    public ActiveReportOps(Executor serialBackgroundWorker,
      ActiveReportFactory reportFactory,
      final String activeReportName,
      final int activeReportKind,
      ReportPipeline pipeline)
    {
      mSerialBackgroundWorker = serialBackgroundWorker;
      mReportPipeline = pipeline;

      // The report is created asynchronously. mActiveReport stays null until this task runs, and
      // work queued later on the same serial worker sees it set.
      mSerialBackgroundWorker.execute(() -> {
        mActiveReport = reportFactory.createReport(activeReportName, activeReportKind);
      });
    }

    public Completable merge(final JSONObject data)
    {
      // Reads and writes the report data on the serial worker, one merge at a time.
      return Completable.create(emitter -> {
          JsonReportBuilder builder = new JsonReportBuilder(mActiveReport.getData());
          builder.merge(data);
          mActiveReport.setData(builder.getJson());
          emitter.onComplete();
      }).subscribeOn(Schedulers.from(mSerialBackgroundWorker));
    }

    public Completable process() {
      return Completable.create(emitter -> {
        mReportPipeline.process(mActiveReport);
        emitter.onComplete();
      }).subscribeOn(Schedulers.from(mSerialBackgroundWorker));
    }

    public Completable delete() {
      return Completable.create(emitter -> {
        mActiveReport.delete();
        emitter.onComplete();
      }).subscribeOn(Schedulers.from(mSerialBackgroundWorker));
    }
  }
}
