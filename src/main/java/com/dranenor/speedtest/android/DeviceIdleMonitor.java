/*
 * Tracks the device idle mode both as a current value and as an Observable that replays its latest
 * value, and both start as false. startMonitoring registers a broadcast receiver for idle-mode
 * changes on the main thread. Every broadcast goes to onIdleModeChanged, which reads PowerManager
 * and pushes only real changes to subscribers.
 */
package com.dranenor.speedtest.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.dranenor.framework.Stable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Signals changes in the device idle status
 */
public class DeviceIdleMonitor implements PowerSaveMonitor {

    private final Context context;
    private final BehaviorSubject<Boolean> idleSubject
        = BehaviorSubject.createDefault(false);
    private final AtomicReference<BroadcastReceiver> receiver = new AtomicReference<>();
    /**
     * Holds the last value read from PowerManager and is compared against each new reading, so
     * duplicate broadcasts emit nothing.
     */
    private final AtomicReference<Boolean> idleState = new AtomicReference<>(false);

    public DeviceIdleMonitor(Context context) {
        this.context = context;
    }

    private PowerManager getPowerManager() {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public Observable<Boolean> observeDeviceIdle() {
        return idleSubject;
    }

    @Override
    public boolean isDeviceIdle() {
        return idleState.get();
    }

    @Override
    public void startMonitoring() {
        // The receiver is created before the registration check, so it may end up unused.
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onIdleModeChanged();
            }
        };

        if(receiver.getAndSet(r) != null) {
            throw new IllegalStateException("Already registered");
        }

        // Registration and the first read run later on the main thread, so isDeviceIdle can still
        // return false just after startMonitoring returns. The immediate onIdleModeChanged call
        // syncs the state without waiting for a broadcast.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                context.registerReceiver(receiver.get(),
                    new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
                onIdleModeChanged();
            }
        });

    }

    @Stable
    protected void onIdleModeChanged() {
        boolean idle = getPowerManager().isDeviceIdleMode();
        // getAndSet swaps in the new value and returns the old one in one step; e.g. old false and
        // new true emits true, while a second true reading emits nothing.
        if (idle != idleState.getAndSet(idle)) {
            idleSubject.onNext(idle);
        }
    }

}
