package com.dranenor.speedtest.android;

import io.reactivex.subjects.a;
import io.reactivex.u;

/**
 * Idle monitor that always reports the device as not idle. Nothing in this class pushes a second
 * value to the observable.
 */
public class IdleMonitorPre23 implements IdleMonitor {

    private static final boolean DEVICE_IDLE_STATE = false;
    private final a<Boolean> mIdleStateObservable;

    public IdleMonitorPre23() {
        mIdleStateObservable = a.i(DEVICE_IDLE_STATE);
    }

    @Override
    public u<Boolean> getIdleStateObservable() {
        return mIdleStateObservable;
    }

    @Override
    public boolean isDeviceIdle() {
        return DEVICE_IDLE_STATE;
    }

    /**
     * Left empty on purpose, since the state here is fixed.
     */
    @Override
    public void monitorIdleEvents() {
    }
}
