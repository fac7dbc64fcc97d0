/*
 * Runs delayed callbacks using one Handler message for the earliest timer. schedule builds a timer
 * with an absolute due time and adds it on the main scheduler; pendingTimers stays sorted by due
 * time, and when the message runs, every due timer fires and a message for the next one is posted.
 * Below API 34, start subscribes to power-save and process-importance changes: entering power save
 * or the cached state fires all pending timers at once, and timers added while in either state
 * fire immediately. Each callback runs on the executor given with its timer, and cancellation
 * flags the timer at once and removes it later on the main thread.
 */
package com.dranenor.speedtest.safetimer;

import android.os.Handler;
import android.os.Looper;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.speedtest.android.AppStateMonitor;
import com.dranenor.speedtest.android.PowerSaveMonitor;
import com.dranenor.speedtest.android.ProcessImportance;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * A timer scheduler that fires all pending timers immediately when the device enters power save
 * mode or the app process becomes cached, instead of keeping them scheduled.
 */
public class SafeTimerScheduler {

    /**
     * Returned by nextScheduledTime when no handler message is pending.
     */
    private final static long UNSET_TIME = -1L;

    private class SafeTimer implements Cancellable {

        // Reasons passed to fire() so the user knows why it fired.
        static final int REASON_DUE = 0;
        static final int REASON_POWER_SAVE = 1;
        static final int REASON_APP_CACHED = 2;

        /**
         * Atomic because cancel may run on any thread while fire and addTimer read the flag on the
         * main thread.
         */
        private final AtomicBoolean cancelled = new AtomicBoolean(false);
        /**
         * Absolute time from clock.now() plus the requested delay.
         */
        private final long dueTime;
        private final Executor executor;
        private final Runnable callback;

        public SafeTimer(long dueTime, Executor executor, Runnable callback) {
            this.dueTime = dueTime;
            this.executor = executor;
            this.callback = callback;
        }

        /**
         * Called through the main scheduler so removal happens on the same thread as additions and
         * firing.
         */
        private Void removeSelf() throws Exception {
            SafeTimerScheduler.this.onTimerRemoved(this);
            return null;
        }

        private Void addSelf() throws Exception {
            SafeTimerScheduler.this.addTimer(this);
            return null;
        }

        public long getDueTime() {
            return this.dueTime;
        }

        @Override
        public void cancel() {
            cancelled.set(true);
            // The flag is set before removal is queued, so a fire or addTimer that runs first sees
            // the cancel and skips the timer.
            Completable.fromAction(this::removeSelf)
                    .subscribeOn(SafeTimerScheduler.this.mainScheduler)
                    .subscribe();
        }

        public boolean isCancelled() {
            return this.cancelled.get();
        }

        public void scheduleSelf() {
            // Addition is deferred to the main scheduler; schedule returns before the timer is in
            // the list.
            Completable.fromAction(this::addSelf)
                    .subscribeOn(SafeTimerScheduler.this.mainScheduler)
                    .subscribe();
        }

        public void fire(int reason) {
            if (isCancelled()) {
                return;
            }
            Timber.d("Safe timer fired reason=%s", reason);
            // The callback runs on the timer's own executor, not directly on the main thread.
            executor.execute(this.callback);
        }
    }

    private class TimeoutRunnable implements Runnable {
        /**
         * Compared with the head timer in rescheduleNext to decide whether to repost.
         */
        private final long dueTime;

        public long getDueTime() {
            return dueTime;
        }

        @Override
        public void run() {
            onHandlerFired();
        }

        private TimeoutRunnable(long dueTime) {
            this.dueTime = dueTime;
        }
    }

    public interface Cancellable {
        void cancel();
    }

    private final Handler mainHandler;
    private final Clock clock;
    private final Scheduler mainScheduler;
    private final PowerSaveMonitor powerSaveMonitor;
    private final AppStateMonitor appStateMonitor;

    /**
     * Last states seen, so only a change into power save or the cached state fires timers.
     */
    private boolean powerSaveActive = false;
    private boolean appCached = false;

    /**
     * The single outstanding handler message, or null when none is posted.
     */
    private TimeoutRunnable scheduledTimeout;
    /**
     * Kept in ascending due-time order; addTimer re-sorts after every insert.
     */
    private final List<SafeTimer> pendingTimers = new LinkedList<>();

    /**
     * @param appStateMonitor may be null
     */
    public SafeTimerScheduler(Clock clock, PowerSaveMonitor powerSaveMonitor, AppStateMonitor appStateMonitor) {
        this(clock, powerSaveMonitor, appStateMonitor, new Handler(Looper.getMainLooper()));
    }

    /**
     * Takes the handler directly; the public constructor passes one on the main looper.
     */
    SafeTimerScheduler(Clock clock, PowerSaveMonitor powerSaveMonitor, AppStateMonitor appStateMonitor, Handler handler) {
        this.clock = clock;
        this.powerSaveMonitor = powerSaveMonitor;
        this.appStateMonitor = appStateMonitor;
        this.mainHandler = handler;
        this.mainScheduler = AndroidSchedulers.mainThread();
    }

    private void fireTimers(int reason) {
        // The list is snapshotted and cleared before any callback runs, and the pending message is
        // dropped since nothing is left to wait for.
        List<SafeTimer> timersCopy = new LinkedList<>(pendingTimers);
        pendingTimers.clear();
        cancelScheduledMessage();

        for (SafeTimer timer : timersCopy) {
            timer.fire(reason);
        }
    }

    private long nextScheduledTime() {
        if (scheduledTimeout == null) {
            return UNSET_TIME;
        }
        return scheduledTimeout.getDueTime();
    }

    private void scheduleMessage(long handlerTime) {
        Timber.d("Scheduling handler message for safe timer");
        Runnable timeoutRunnable = scheduledTimeout = new TimeoutRunnable(handlerTime);

        long now = clock.now();
        // Example: due at 5000 with now 4200 gives an 800 ms delay; an overdue time gives a
        // negative delay, which Handler treats as zero.
        long wait = handlerTime - now;

        mainHandler.postDelayed(timeoutRunnable, wait);
    }

    /**
     * Fires all elapsed timers in the pendingTimers list, they will be removed and fire() will be
     * called on them. The pendingTimers list MUST be sorted by due time.
     */
    private void fireDueTimers() {
        long now = clock.now();
        List<SafeTimer> dueTimers = new ArrayList<>();
        Iterator<SafeTimer> iter = pendingTimers.iterator();

        while (iter.hasNext()) {
            SafeTimer timer = iter.next();
            // The first timer not yet due ends the scan, which relies on the sorted order.
            if (timer.getDueTime() > now) {
                break;
            }
            long safeTwoSecondsLate = now - 1000;
            // Timers more than 1000 ms overdue are reported as exceptions but still fire.
            if (timer.getDueTime() < safeTwoSecondsLate) {
                Logger.logException(new RuntimeException("Timer fired " + (now - timer.getDueTime()) + "ms late"));
            }
            iter.remove();
            dueTimers.add(timer);
        }

        // Firing waits until all due timers are out of the list.
        for (SafeTimer timer : dueTimers) {
            timer.fire(SafeTimer.REASON_DUE);
        }
    }

    private void cancelScheduledMessage() {
        TimeoutRunnable timeout = scheduledTimeout;
        scheduledTimeout = null;
        if (timeout == null) {
            return;
        }
        // Removes the posted runnable so it will not run.
        mainHandler.removeCallbacks(timeout);
    }

    private void rescheduleNext() {
        if (pendingTimers.isEmpty()) {
            cancelScheduledMessage();
            return;
        }

        // Get the first due time; the list is sorted by due time.
        long dueTime = pendingTimers.get(0).getDueTime();
        long handlerTime = nextScheduledTime();

        // Example: a message posted for 3000 with the head now due at 5000 is kept; when it runs,
        // nothing is due and a message for 5000 is posted.
        if (handlerTime != UNSET_TIME && handlerTime <= dueTime) {
            return; // Nothing to do
        }

        // If we're here then nothing is scheduled or the first due time is earlier than the
        // handlerTime, so reschedule.
        cancelScheduledMessage();
        scheduleMessage(dueTime);
    }

    /**
     * Listens to power save and app state changes when the API level is below 34.
     */
    public void start() {
        // From API 34 on there is no subscription, so timers simply wait for their due times.
        if (AndroidVersion.getSdkInt() < 34) {
            // Observed on the main scheduler so state changes and fireTimers run on the same
            // thread as list changes.
            powerSaveMonitor.observeDeviceIdle()
                    .observeOn(mainScheduler)
                    .subscribeWith(new LoggingMaybeObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            onPowerSaveChanged(aBoolean);
                        }
                    });
            // The app state monitor may be null, and then the cached state is never tracked.
            if (appStateMonitor != null) {
                appStateMonitor.observeProcessImportance()
                        .observeOn(mainScheduler)
                        .subscribeWith(new LoggingMaybeObserver<ProcessImportance>() {
                            @Override
                            public void onNext(ProcessImportance processImportance) {
                                onAppStateChanged(processImportance);
                            }
                        });
            }
        }
    }

    @Stable
    protected void onTimerRemoved(SafeTimer timer) {
        // Rescheduling runs only when a timer was actually removed; an earlier message is kept,
        // and an empty list drops it.
        if (pendingTimers.remove(timer)) {
            rescheduleNext();
        }
    }

    @Stable
    protected void onPowerSaveChanged(Boolean isInPowerSave) {
        if (isInPowerSave == powerSaveActive) {
            return;
        }

        powerSaveActive = isInPowerSave;
        // Only entering power save fires timers; leaving it just lets new timers queue again.
        if (powerSaveActive) {
            fireTimers(SafeTimer.REASON_POWER_SAVE);
        }
    }

    @Stable
    protected void onHandlerFired() {
        // The message has already run, so clearing it first makes rescheduleNext post a fresh one.
        scheduledTimeout = null;
        fireDueTimers();
        rescheduleNext();
    }

    @Stable
    protected void onAppStateChanged(ProcessImportance state) {
        // Any importance other than CACHED clears the cached state.
        boolean isCached = state == ProcessImportance.CACHED;
        if (isCached != appCached) {
            appCached = isCached;
            if (isCached) {
                fireTimers(SafeTimer.REASON_APP_CACHED);
            }
        }
    }

    @Stable
    protected void addTimer(SafeTimer timer) {
        if (timer.isCancelled()) { // Was removed while waiting to scheduled.
            return;
        }

        // While in power save or cached, a new timer fires at once instead of queueing.
        if (this.powerSaveActive) {
            timer.fire(SafeTimer.REASON_POWER_SAVE);
            return;
        }

        if (appCached) {
            timer.fire(SafeTimer.REASON_APP_CACHED);
            return;
        }

        pendingTimers.add(timer);
        // Collections.sort is stable, so timers with equal due times keep their insertion order.
        Collections.sort(pendingTimers, (firstValue, secondValue) -> {
            long firstDueTime = firstValue.getDueTime();
            long secondDueTime = secondValue.getDueTime();
            return Long.compare(firstDueTime, secondDueTime);
        });

        rescheduleNext();
    }

    public Cancellable schedule(long delayMilliseconds,
                                Executor executor,
                                Runnable runnable) {
        // Even a zero delay goes through the main scheduler before it can fire.
        SafeTimer timer = new SafeTimer(clock.now() + delayMilliseconds, executor, runnable);
        timer.scheduleSelf();
        return timer;
    }

}
