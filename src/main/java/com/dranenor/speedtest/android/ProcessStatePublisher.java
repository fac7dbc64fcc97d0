package com.dranenor.speedtest.android;

import io.reactivex.Observable;

/**
 * Publishes the process state (its importance to the system) as it changes.
 */
public interface ProcessStatePublisher {

    Observable<ProcessImportance> processStateObservable();
}
