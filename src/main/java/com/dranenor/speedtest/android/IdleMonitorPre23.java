/*
 * Idle monitor that always reports the device as not idle: its subject starts at false and nothing
 * here emits again, and monitorIdleEvents does nothing, so subscribers see that single value.
 */
package com.dranenor.speedtest.android;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class IdleMonitorPre23 implements IdleMonitor {

    private static final boolean DEVICE_IDLE_STATE = false;
    private final BehaviorSubject<Boolean> mIdleStateObservable;

    public IdleMonitorPre23() {
        mIdleStateObservable = BehaviorSubject.createDefault(DEVICE_IDLE_STATE);
    }

    @Override
    public Observable<Boolean> getIdleStateObservable() {
        return mIdleStateObservable;
    }

    @Override
    public boolean isDeviceIdle() {
        return DEVICE_IDLE_STATE;
    }

    @Override
    public void monitorIdleEvents() {
    }
}
