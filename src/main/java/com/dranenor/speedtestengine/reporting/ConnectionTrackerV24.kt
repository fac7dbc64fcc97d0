/*
 * Records how the device's connection changes during a run. After start, a snapshot is captured
 * every interval and appended only when it differs from the last one. Once, after a delay, a
 * service state report is built if permissions and SDK level allow. Both jobs run on the serial
 * background worker, while the getters and clear may be called from other threads, so all shared
 * state is guarded by synchronized on this.
 */
package com.dranenor.speedtestengine.reporting

import android.Manifest
import android.content.Context
import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.android.isPermissionGranted
import com.dranenor.android.telephonyManager
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * ConnectionTracker is used to track the device's connection type by polling connection
 * snapshots at a fixed interval, along with a service state report collected once after a delay.
 */
@OpenForTesting
open class ConnectionTrackerV24 @VisibleForTesting constructor(
    private val context: Context,
    private val appVisibilityMonitor: AppVisibilityMonitor,
    private val serialBackgroundWorker: ExecutorService,
    private val snapshotCollectionIntervalMillis: Long = TimeUnit.SECONDS.toMillis(1),
    private val serviceStateCollectionDelayMillis: Long = TimeUnit.SECONDS.toMillis(5),
    private val serviceStateReportFactory: ServiceStateReportFactory) : ConnectionTracker {

    /**
     * Ordered list of consecutive distinct connection states; for captured states A, A, B, B, A it
     * holds A, B, A.
     */
    private val connectionTypeSnapshots = mutableListOf<ConnectionSnapshot>()

    /**
     * Holds both running subscriptions so stop can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private var serviceStateReportValue: ServiceStateReport? = null

    /**
     * If capture returns null, the tick is skipped and nothing is recorded.
     */
    private fun checkConnection() {
        val currConnection = ConnectionSnapshot.capture(context, appVisibilityMonitor)
                ?: return

        synchronized(this) {
            val previousConnection = connectionTypeSnapshots.lastOrNull()

            if (previousConnection != null) {
                if (!currConnection.sameAs(previousConnection)) {
                    connectionTypeSnapshots.add(currConnection)
                }
            } else {
                connectionTypeSnapshots.add(currConnection)
            }
        }
    }

    private fun collectServiceState() {
        // Without READ_PHONE_STATE the report stays null.
        if (!context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            return
        }

        // Service state needs at least O, and from Q on also coarse location access
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.O ||
                (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.Q &&
                !context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return
        }

        synchronized(this) {
            serviceStateReportValue = serviceStateReportFactory.createModel(context.telephonyManager().serviceState)
        }
    }

    override fun clear() {
        synchronized(this) {
            connectionTypeSnapshots.clear()
            serviceStateReportValue = null
        }
    }

    @get:VisibleForTesting
    override val connectionSnapshotCount: Int get() = synchronized(this) { connectionTypeSnapshots.size }

    /**
     * Returns a copy, so callers can iterate over it while the background worker keeps appending.
     */
    override val connectionSnapshots: List<ConnectionSnapshot>
        get() = synchronized(this) { return connectionTypeSnapshots.toList() }

    override val serviceStateReport: ServiceStateReport?
        get() = synchronized(this) { serviceStateReportValue }

    /**
     * Calling stop and then clear makes start restartable: subscriptions from an earlier run are
     * cancelled and its data is dropped before new collection begins. With the defaults, the first
     * snapshot is taken after one second and the service state is collected once after five.
     */
    override fun start() {
        stop()
        clear()

        // Takes a connection snapshot every interval on the background worker
        compositeDisposable.add(Observable.interval(snapshotCollectionIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.from(serialBackgroundWorker))
                .subscribe { checkConnection() })

        // Emits a single event after the specified delay
        compositeDisposable.add(Observable.timer(serviceStateCollectionDelayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.from(serialBackgroundWorker))
                .subscribe { collectServiceState() })
    }

    /**
     * Unlike dispose, clear leaves the CompositeDisposable usable, which start relies on when it
     * adds new subscriptions after stopping. Collected data is kept until clear or the next start.
     */
    override fun stop() {
        compositeDisposable.clear()
    }
}
