package com.dranenor.speedtest.android;

import io.reactivex.Observable;

/**
 * Reports whether the device is in idle (doze) mode. monitorIdleEvents() starts listening; the
 * observable replays the current state to each subscriber.
 */
public interface IdleMonitor {

    Observable<Boolean> getIdleStateObservable();

    boolean isDeviceIdle();

    void monitorIdleEvents();
}
