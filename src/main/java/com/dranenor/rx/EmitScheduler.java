/*
 * Emits values after a delay on a handler, where each new schedule replaces any pending one, so
 * only the most recently scheduled value is delivered. The lifecycle runs once: INACTIVE, then
 * ACTIVE on initialize, then DONE on shutdown, and initialize must come before scheduleEmit. State
 * changes happen under the instance lock, while disposing and subscribing happen outside it.
 */
package com.dranenor.rx;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.VisibleForInnerAccess;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class EmitScheduler<T> {

    private static final int INACTIVE = 0;
    private static final int ACTIVE = 1;
    private static final int DONE = 2;

    private final IHandler mTimerHandler;
    private final PublishSubject mExternalStream = PublishSubject.create();
    private Single<T> mActiveTimer;
    private Disposable mActiveTimerSubscription;
    private int mState = INACTIVE;

    public EmitScheduler(IHandler timerHandler) {
        mTimerHandler = timerHandler;
    }

    protected TimerOnHandler createTimerOnHandler() {
        return new TimerOnHandler(mTimerHandler);
    }

    public Observable<T> initialize() {
        synchronized (this) {
            if (mState != INACTIVE) {
                throw new IllegalStateException("Can't initialize from: " + mState);
            }
            mState = ACTIVE;
        }

        // The stream mirrors the subject; when the subscriber's stream ends or is disposed,
        // shutdown runs and completes the subject.
        return Observable.using(() -> null, (_v) -> mExternalStream, (_v) -> shutdown(), true);
    }

    public void scheduleEmit(T o, long timeoutMills) {
        Single<T> timer;
        Disposable killSubscription;
        Disposable initSubscription = null;

        synchronized (this) {
            if (mState != ACTIVE) {
                throw new IllegalStateException("Can't schedule from: " + mState);
            }

            // The old subscription is taken under the lock and disposed after the lock is
            // released, which cancels its pending post.
            killSubscription = mActiveTimerSubscription;
            mActiveTimerSubscription = null;

            timer = createTimerOnHandler().emitWithDelay(timeoutMills, o);
            mActiveTimer = timer;
        }

        if (killSubscription != null) {
            killSubscription.dispose();
        }

        // Subscribes outside the lock; by then another scheduleEmit or shutdown may have replaced
        // mActiveTimer.
        Disposable newSubscription = timer.subscribe((v) -> EmitScheduler.this.onTimer(timer, v));

        synchronized (this) {
            if (mActiveTimer == timer) {
                mActiveTimerSubscription = newSubscription;
            } else {
                // This timer was already superseded, so its new subscription is disposed at once
                // instead of being stored.
                initSubscription = newSubscription;
            }
        }

        if (initSubscription != null) {
            initSubscription.dispose();
        }
    }

    //
    // Using and Handler Callbacks
    //

    @VisibleForInnerAccess
    void onTimer(Single<T> timer, T v) {
        synchronized (this) {
            // Drops a value from a timer that fired while it was being replaced; only the timer
            // held in mActiveTimer may reach the subject.
            if (timer != mActiveTimer) {
                return;
            }
        }
        mExternalStream.onNext(v);
    }

    @VisibleForInnerAccess
    void shutdown() {
        PublishSubject externalStream;
        Disposable activeSubscription;

        synchronized (this) {
            // From here on, initialize and scheduleEmit throw, and clearing mActiveTimer makes any
            // late onTimer call return without emitting.
            mState = DONE;
            externalStream = mExternalStream;
            mActiveTimer = null;
            activeSubscription = mActiveTimerSubscription;
            mActiveTimerSubscription = null;
        }

        externalStream.onComplete();
        if (activeSubscription != null) {
            activeSubscription.dispose();
        }
    }
}
