/*
 * Tracks the device idle mode through a broadcast receiver and exposes it both as a polled boolean
 * and as a BehaviorSubject that starts at false. monitorIdleEvents must be called once to start
 * tracking; it stores the receiver, then on the main thread registers it and reads the current
 * state. Each broadcast, and that first read, goes through updateAndNotifyState, which emits only
 * when the state differs from the last one seen.
 */
package com.dranenor.speedtest.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.dranenor.framework.VisibleForInnerAccess;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

public class IdleMonitorV23 implements IdleMonitor {
    private final BehaviorSubject<Boolean> mIdleStateObservable;
    private final AtomicReference<BroadcastReceiver> mIdleReceiver;
    /**
     * Last state read from PowerManager, starting at false; kept apart from the subject so
     * isDeviceIdle can answer without subscribing.
     */
    private final AtomicReference<Boolean> mIdleState;
    private final Context mContext;

    public IdleMonitorV23(Context context) {
        mIdleStateObservable = BehaviorSubject.createDefault(false);
        mIdleReceiver = new AtomicReference<>();
        mIdleState = new AtomicReference<>(false);
        mContext = context;
    }

    private PowerManager getPowerManager() {
        return (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public Observable<Boolean> getIdleStateObservable() {
        return mIdleStateObservable;
    }

    @Override
    public boolean isDeviceIdle() {
        return mIdleState.get();
    }

    @Override
    public void monitorIdleEvents() {

        BroadcastReceiver idleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateAndNotifyState();
            }
        };

        // The receiver is swapped in atomically, so of two calls only the first sees null; any
        // later or concurrent call throws.
        if (mIdleReceiver.getAndSet(idleReceiver) != null) {
            throw new IllegalStateException("Already registered");
        }

        // Register the receiver and read the initial idle state on the main thread
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                mContext.registerReceiver(mIdleReceiver.get(),
                        new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
                // Reads the state right after registering, because the broadcast only fires on
                // changes and a device already idle would otherwise stay reported as false.
                updateAndNotifyState();
            }
        });
    }

    @VisibleForInnerAccess
    protected void updateAndNotifyState() {
        boolean newState = getPowerManager().isDeviceIdleMode();
        // getAndSet stores the new value and returns the previous one in a single step; e.g.
        // reading true twice in a row emits true once and then nothing.
        if (newState != mIdleState.getAndSet(newState)) {
            mIdleStateObservable.onNext(newState);
        }
    }
}
