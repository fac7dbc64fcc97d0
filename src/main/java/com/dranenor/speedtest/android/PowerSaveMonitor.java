package com.dranenor.speedtest.android;

import io.reactivex.Observable;

/**
 * Watches the platform's power-saving idle mode; startMonitoring() registers for its changes.
 */
public interface PowerSaveMonitor {

    Observable<Boolean> observeDeviceIdle();

    boolean isDeviceIdle();

    void startMonitoring();
}
