/*
 * Keeps a history of connection snapshots, dropping consecutive duplicates, plus a one-time
 * service state report while started. start cancels earlier subscriptions and empties state. It
 * then schedules a snapshot capture every intervalMillis and a single service state refresh after
 * delayMillis, both delivered on the supplied executor. With the defaults, snapshots arrive about
 * every second from 1 s on, and the state refresh comes at 5 s. All reads and writes of the list
 * and the report synchronize on the instance.
 */
package com.dranenor.speedtestengine.reporting

import android.Manifest
import android.content.Context
import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getTelephonyManager
import com.dranenor.android.hasPermission
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

@ClassMarker
internal class ServiceStateTracker @VisibleForTesting constructor(
    private val context: Context,
    private val appVisibilityMonitor: AppVisibilityMonitor,
    private val serialBackgroundWorker: ExecutorService,
    private val intervalMillis: Long = TimeUnit.SECONDS.toMillis(1),
    private val delayMillis: Long = TimeUnit.SECONDS.toMillis(5),
    private val serviceStateReportFactory: ServiceStateReportFactory
) : ReportingService {

    /**
     * Snapshots in capture order, guarded by this.
     */
    private val reports: MutableList<ConnectionSnapshot> = mutableListOf()
    private val disposables = CompositeDisposable()
    /**
     * Stays null until the delayed refresh succeeds; clear resets it to null.
     */
    private var serviceState: ServiceStateReport? = null

    private fun collectReport() {
        // build current report
        val currentReport = ConnectionSnapshot.capture(
            context, appVisibilityMonitor
        )

        // Fail gracefully if can't build report
        currentReport ?: return

        // only enqueue a report which is different than the last saved report to avoid repetitive
        // reports being saved
        synchronized(this) {
            // The first snapshot after a clear is always stored, and the function then returns.
            val previousReport = reports.lastOrNull()
                ?: run {
                    reports += currentReport
                    return@collectReport
                }

            // The check compares only against the latest entry, so captures A, A, B, A store A, B,
            // A.
            if (!currentReport.sameAs(previousReport)) {
                reports += currentReport
            }
        }
    }

    private fun refreshServiceState() {
        // A failed precondition returns without touching serviceState, so it stays null after
        // start.
        if (!context.hasPermission(Manifest.permission.READ_PHONE_STATE)) return
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.O) return
        // From API 29, coarse location is also required.
        if ((AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q)
            && !context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return

        synchronized(this) {
            // createModel gives null if the telephony manager reports no state.
            serviceState = serviceStateReportFactory.createModel(
                context.getTelephonyManager().serviceState
            )
        }
    }

    @VisibleForTesting
    override fun getPendingCount(): Int = synchronized(this) { reports.size }

    override fun getReports(): List<ConnectionSnapshot> {
        synchronized(this) {
            // Returns a copy so later appends don't change the caller's list.
            return reports.toList()
        }
    }

    override fun clear() {
        synchronized(this) {
            reports.clear()
            serviceState = null
        }
    }

    override fun getTelephonyReport(): ServiceStateReport? {
        synchronized(this) {
            return serviceState
        }
    }

    /**
     * Starts scanning for service state changes on background thread.
     */
    override fun start() {
        // Earlier subscriptions are cancelled before state is emptied, so a restart begins without
        // history.
        stop()

        clear()

        // periodically capture network information
        disposables.add(Observable
            .interval(intervalMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.from(serialBackgroundWorker))
            .subscribe {
                collectReport()
            })

        // capture the service state once, after the initial waiting period
        disposables.add(Observable
            .timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.from(serialBackgroundWorker))
            .subscribe {
                refreshServiceState()
            })
    }

    /**
     * Stops scanning network data.
     */
    override fun stop() {
        // clear, not dispose, keeps the composite usable for the next start.
        disposables.clear()
    }
}
