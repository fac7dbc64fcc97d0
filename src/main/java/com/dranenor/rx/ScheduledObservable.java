package com.dranenor.rx;

import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.Stable;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

/**
 * Delivers values after a delay through one shared subject. Each schedule call replaces the
 * pending value, and start is allowed once per instance.
 */
public class ScheduledObservable<T> {

    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_COMPLETE = 2;

    private final AppScheduler scheduler;
    private final io.reactivex.subjects.PublishSubject<T> subject = io.reactivex.subjects.PublishSubject.create();

    private int state = STATE_IDLE;
    private Single<T> pendingSource;
    private Disposable scheduledDisposable;

    public ScheduledObservable(AppScheduler scheduler) {
        this.scheduler = scheduler;
    }

    private ObservableSource<T> getSubject(Void resource) throws Exception {
        return subject;
    }

    private void releaseResource(Void Resource) throws Exception {
        complete();
    }

    private void onScheduledValue(Single pendingSource, Object o) throws Exception {
        //noinspection unchecked
        emitIfCurrent(pendingSource, (T) o);
    }

    protected Timer newWorker() {
        return new Timer(scheduler);
    }

    /**
     * Only an idle instance can start, so a second call throws. When the returned observable is
     * disposed or terminates, releaseResource completes this instance.
     */
    public Observable<T> start() {
        synchronized (this) {
            if (state != STATE_IDLE) {
                throw new IllegalStateException("Can't initialize from: " + state);
            }
            state = STATE_STARTED;
        }

        return Observable.using(() -> null,
                this::getSubject,
                this::releaseResource,
                true);
    }

    @Stable
    void emitIfCurrent(Single<T> pendingSource, T value) {
        synchronized (this) {
            // This compares by identity. A value from a source that a later schedule replaced, or
            // that complete cleared, is dropped.
            if (pendingSource != this.pendingSource) {
                return; // Cancelled
            }
        }
        subject.onNext(value);
    }

    public void schedule(T value, long delayMS) {
        Single<T> source;
        Disposable toDispose = null;
        Disposable toReplace = null;

        // Lock and start scheduled emission
        synchronized (this) {
            if (state  != STATE_STARTED) {
                throw new IllegalStateException("Can't schedule from: " + state);
            }
            // The old disposable is taken under the lock but disposed outside it. Once
            // pendingSource has moved on, its late emissions are ignored anyway.
            toReplace = scheduledDisposable;
            scheduledDisposable = null;
            source = newWorker().delayedValue(delayMS, value);
            pendingSource = source;
        }

        // Can safely dispose outside of lock now that pendingSource
        // will prevent it from being written to subject
        if (toReplace != null) {
            toReplace.dispose();
        }

        // Schedule
        Disposable disposable = source.subscribe((T v) -> {
            try {
                onScheduledValue(source, v);
            } catch (Throwable err) {
                throw rethrowUnchecked(err);
            }
        });

        // Save the disposable but release it if no longer tracked by pendingSource
        synchronized (this) {
            // Another schedule or complete may have run while subscribing. In that case this
            // subscription is no longer tracked and is disposed below.
            if (pendingSource == source) {
                scheduledDisposable = disposable;
            } else {
                toDispose = disposable;
            }
        }

        // Dispose outside of the lock
        if (toDispose != null) {
            toDispose.dispose();
        }
    }

    @Stable
    void complete() {
        io.reactivex.subjects.PublishSubject<T> existingSubject;
        Disposable existingDisposable;

        // The cancellation process:
        //
        // We signal that we're EOS under lock and clear the pendingSource,
        // so its emissions will be no-op because they will be compared
        // as not current in emitIfCurrent
        synchronized (this) {
            // After this, schedule throws, and emitIfCurrent drops every value because
            // pendingSource is null.
            state = STATE_COMPLETE;
            existingSubject = subject;
            this.pendingSource = null;
            existingDisposable = scheduledDisposable;
            scheduledDisposable = null;
        }

        // Finally we complete the subject outside of the lock,
        // and dispose the scheduled task
        existingSubject.onComplete();
        if (existingDisposable != null) {
            existingDisposable.dispose();
        }
    }

    /**
     * Type erasure lets a checked throwable pass as unchecked. The method never returns, and the
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked( Throwable throwable ) throws T {
        throw (T) throwable;
    }
}
