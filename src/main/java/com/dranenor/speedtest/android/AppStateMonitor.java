package com.dranenor.speedtest.android;

import io.reactivex.Observable;

/**
 * Publishes how important the app's process currently is to the system.
 */
public interface AppStateMonitor {

    Observable<ProcessImportance> observeProcessImportance();
}
