/*
 * Runs delayed actions as timers kept in a list sorted by trigger time on the elapsedRealtime
 * clock. A single Handler callback is posted for the soonest timer. scheduleTimer and cancel hop
 * onto the main-thread scheduler, so the list, the pending message and the idle and cached flags
 * change only on that thread. When the handler message runs, every due timer is triggered and a
 * new message is posted for the next one. When the device turns idle or the process turns cached,
 * all pending timers are triggered at once. While either state holds, newly scheduled timers fire
 * straight away instead of waiting.
 */
package com.dranenor.speedtest.safetimer;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.framework.rx.AlarmingObserver;
import com.dranenor.speedtest.android.IdleMonitor;
import com.dranenor.speedtest.android.ProcessImportance;
import com.dranenor.speedtest.android.ProcessStatePublisher;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Schedules timers on a handler. Pending timers are fired early when the device becomes idle
 * or the process becomes cached, so that their actions are not lost.
 */
public class SafeTimerManager {

  private final Clock mClock;

  private final IdleMonitor mIdleMonitor;
  private final ProcessStatePublisher mProcessStatePublisher;
  private final Scheduler mSerialWorkerThread;

  private final Handler mHandler;

  /**
   * These are the last observed states. Only a change from false to true flushes the pending
   * timers.
   */
  private boolean mIsDeviceIdle = false;
  private boolean mIsProcessCached = false;

  /**
   * This is the one outstanding handler callback, or null. Its target is compared with the soonest
   * timer to decide whether to repost.
   */
  private ScheduledHandlerMessage mScheduledMessage;

  private static final long MESSAGE_NOT_SCHEDULED = -1;

  /**
   * scheduleInternalTimer keeps this list sorted in ascending trigger order. triggerDueTimers
   * depends on that order to stop at the first timer that is not yet due.
   */
  private final List<InternalTimer> mActiveTimersSoonestFirst = new LinkedList<>();


  public SafeTimerManager(
      Clock clock,
      IdleMonitor idleMonitor,
      ProcessStatePublisher processStatePublisher
  ) {
    this(clock, idleMonitor, processStatePublisher, new Handler(Looper.getMainLooper()));
  }

  /*package*/ SafeTimerManager(
      Clock clock,
      IdleMonitor idleMonitor,
      ProcessStatePublisher processStatePublisher,
      Handler handler
  ) {
    mClock = clock;
    mIdleMonitor = idleMonitor;
    mProcessStatePublisher = processStatePublisher;
    mHandler = handler;
    // All bookkeeping is serialized on the main thread. The Handler passed in must be used from
    // the same thread for that to hold.
    mSerialWorkerThread = AndroidSchedulers.mainThread();
  }

  private void dispatchTimers(int reason) {
    // The list is copied and cleared, and the message removed, before any timer is triggered. That
    // way the loop walks a snapshot that later schedules or cancels cannot change.
    List<InternalTimer> timers = new LinkedList<>(mActiveTimersSoonestFirst);
    mActiveTimersSoonestFirst.clear();
    unscheduleHandlerMessage();
    for (InternalTimer timer : timers) {
      timer.trigger(reason);
    }
  }

  private long getCurrentMessageTriggerMillis() {
    if (mScheduledMessage == null) {
      return MESSAGE_NOT_SCHEDULED;
    }
    return mScheduledMessage.getElapsedRealtimeTarget();
  }

  private class ScheduledHandlerMessage implements Runnable {

    private final long mElapsedRealtimeTarget;

    public long getElapsedRealtimeTarget() {
      return mElapsedRealtimeTarget;
    }

    @Override public void run() {
      onMessageTriggered();
    }

    private ScheduledHandlerMessage(long msTarget) {
      mElapsedRealtimeTarget = msTarget;
    }
  }

  private void scheduleHandlerMessage(long msTarget) {
    mScheduledMessage = new ScheduledHandlerMessage(msTarget);
    // For example, a target of 5000 with the clock at 4200 gives a delay of 800 ms. A target
    // already in the past gives a delay of zero or less, so the callback runs as soon as the
    // handler can.
    long msDelay = msTarget - mClock.elapsedRealtime();
    mHandler.postDelayed(mScheduledMessage, msDelay);
  }

  private void triggerDueTimers() {
    long elapsedRealTimeMillisNow = mClock.elapsedRealtime();

    List<InternalTimer> triggered = new ArrayList<>();
    Iterator<InternalTimer> timerIterator = mActiveTimersSoonestFirst.iterator();
    while (timerIterator.hasNext()) {
      InternalTimer timer = timerIterator.next();
      // Since the list is sorted, the first timer that is not yet due ends the scan.
      if (timer.getElapsedRealtimeMillisTrigger() <= elapsedRealTimeMillisNow) {
        // For example, with the clock at 10000, a timer set for 8500 is 1500 ms late and is
        // reported. One set for 9200 is only 800 ms late and is not.
        if (timer.getElapsedRealtimeMillisTrigger() < elapsedRealTimeMillisNow - 1000) {
          // Report timers that fire more than a second late
          long msSinceTimer = elapsedRealTimeMillisNow - timer.getElapsedRealtimeMillisTrigger();
          O2DevMetrics.alarm(new RuntimeException("Timer fired " + msSinceTimer + "ms late"));
        }
        timerIterator.remove();
        triggered.add(timer);
      } else {
        break;
      }
    }

    // Timers are triggered only after the iterator is finished, so removal is done before any
    // action is handed to its executor.
    for (InternalTimer timer : triggered) {
      timer.trigger(InternalTimer.REASON_HANDLER);
    }
  }

  private void unscheduleHandlerMessage() {
    ScheduledHandlerMessage message = mScheduledMessage;
    // The field is cleared before removeCallbacks, so the state reads as unscheduled even when no
    // message was pending.
    mScheduledMessage = null;

    if (message == null) {
      return;
    }
    mHandler.removeCallbacks(message);
  }

  private void updateScheduledMessage() {

    if (mActiveTimersSoonestFirst.isEmpty()) {
      unscheduleHandlerMessage();
      return;
    }

    long msSoonestTarget = mActiveTimersSoonestFirst.get(0).getElapsedRealtimeMillisTrigger();
    long msCurrentTarget = getCurrentMessageTriggerMillis();

    // Is there one scheduled and it's not too late
    if (msCurrentTarget != MESSAGE_NOT_SCHEDULED && msCurrentTarget <= msSoonestTarget) {
      return;
    }
    unscheduleHandlerMessage();
    scheduleHandlerMessage(msSoonestTarget);
  }

  /**
   * Subscribes to idle and process state changes so pending timers can be fired early.
   * This method should be invoked at the earliest point possible. Nothing is observed
   * on API level 34 and above.
   */
  public void observeDependencies() {
    // From API 34 on, the idle and cached flags stay false, so timers fire only through the
    // handler.
    if (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return;
    }

    mIdleMonitor.getIdleStateObservable()
        .observeOn(mSerialWorkerThread)
        .subscribeWith(new AlarmingObserver<Boolean>() {
          @Override public void onNext(Boolean isIdle) {
            onIdleStateChanged(isIdle);
          }
        });
    // The process-state publisher may be null. In that case only idle changes flush timers.
    if (mProcessStatePublisher != null) {
      mProcessStatePublisher.processStateObservable()
          .observeOn(mSerialWorkerThread)
          .subscribeWith(new AlarmingObserver<ProcessImportance>() {
            @Override public void onNext(ProcessImportance value) {
              onProcessStateChanged(value);
            }
          });
    }
  }

  @VisibleForInnerAccess protected void onCancelTimer(InternalTimer internalTimer) {
    // remove returns false when the timer has already fired or been flushed, and then there is
    // nothing to reschedule.
    if (mActiveTimersSoonestFirst.remove(internalTimer)) {
      updateScheduledMessage();
    }
  }

  @VisibleForInnerAccess protected void onIdleStateChanged(Boolean isIdle) {
    if (isIdle == mIsDeviceIdle) {
      return;
    }
    mIsDeviceIdle = isIdle;
    if (mIsDeviceIdle) {
      dispatchTimers(InternalTimer.REASON_IDLE);
    }
  }

  @VisibleForInnerAccess protected void onMessageTriggered() {
    // The message has just run, so it is cleared here. updateScheduledMessage then sees nothing
    // scheduled and posts a message for the next timer, if any.
    mScheduledMessage = null;
    triggerDueTimers();
    updateScheduledMessage();
  }

  @VisibleForInnerAccess protected void onProcessStateChanged(ProcessImportance processState) {
    // Any importance other than CACHED counts as not cached. Leaving the cached state only updates
    // the flag.
    boolean isProcessCachedNew = processState == ProcessImportance.CACHED;
    if (isProcessCachedNew != mIsProcessCached) {
      mIsProcessCached = isProcessCachedNew;
      if (mIsProcessCached) {
        dispatchTimers(InternalTimer.REASON_CACHED);
      }
    }
  }

  @VisibleForInnerAccess protected void scheduleInternalTimer(InternalTimer timer) {
    // A timer cancelled before this hop runs is never added to the list.
    if (timer.isCanceled()) {
      return;
    }
    if (mIsDeviceIdle) {
      timer.trigger(InternalTimer.REASON_IDLE);
      return;
    }
    if (mIsProcessCached) {
      timer.trigger(InternalTimer.REASON_CACHED);
      return;
    }
    mActiveTimersSoonestFirst.add(timer);

    // The list is re-sorted after each insert. Collections.sort is stable, so timers with equal
    // trigger times keep the order they were scheduled in.
    Collections.sort(mActiveTimersSoonestFirst, (a, b) ->
      Long.compare(a.getElapsedRealtimeMillisTrigger(), b.getElapsedRealtimeMillisTrigger())
    );
    updateScheduledMessage();
  }

  public Timer scheduleTimer(long msDelay, Executor executor, Runnable action) {
    // For example, a clock at 1000 and a delay of 500 give a trigger time of 1500.
    long msTrigger = mClock.elapsedRealtime() + msDelay;
    InternalTimer timer = new InternalTimer(msTrigger, executor, action);
    // Scheduling is asynchronous, so the timer can be returned, and even cancelled, before it
    // reaches the list.
    timer.schedule();
    return timer;
  }

  public interface Timer {
    void cancel();
  }

  private class InternalTimer implements Timer {
    /**
     * These reason codes are passed to trigger, which runs the action the same way for each of
     * them.
     */
    static final int REASON_HANDLER = 0;
    static final int REASON_IDLE = 1;
    static final int REASON_CACHED = 2;

    public InternalTimer(long msTime, Executor executor, Runnable action) {
      mElapsedRealtimeMillisTrigger = msTime;
      mExecutor = executor;
      mAction = action;
    }

    public long getElapsedRealtimeMillisTrigger() {
      return mElapsedRealtimeMillisTrigger;
    }

    public boolean isCanceled() {
      return mIsCanceled.get();
    }

    @Override public void cancel() {
      // The flag is set on the calling thread right away, so trigger skips the action even before
      // the main-thread removal has run.
      mIsCanceled.set(true);
      Completable.fromCallable(() -> {
        onCancelTimer(this);
        return null;
      }).subscribeOn(getSerialWorkerThread())
        .subscribe();
    }

    public void schedule() {
      Completable.fromCallable(() -> {
        scheduleInternalTimer(this);
        return null;
      }).subscribeOn(getSerialWorkerThread())
        .subscribe();
    }

    public void trigger(int reason) {
      // This check covers a timer that was cancelled after it was taken out of the list but before
      // it was triggered.
      if (isCanceled()) {
        return;
      }
      mExecutor.execute(mAction);
    }

    private final AtomicBoolean mIsCanceled = new AtomicBoolean(false);
    private final long mElapsedRealtimeMillisTrigger;
    private final Executor mExecutor;
    private final Runnable mAction;
  }

  private Scheduler getSerialWorkerThread() {
    return mSerialWorkerThread;
  }
}
