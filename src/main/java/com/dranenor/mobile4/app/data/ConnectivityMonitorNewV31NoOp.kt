/*
 * Supplies a connectivity monitor that does nothing: its state stream never emits or completes,
 * and initialize has no effect.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor

import io.reactivex.Observable

/**
 * No-op implementation of connectivity monitor
 */
class ConnectivityMonitorNewV31NoOp : ConnectivityMonitor {
    override fun getConnectionState(): Observable<ConnectionState> = Observable.never()

    override fun initialize() {
    }
}
