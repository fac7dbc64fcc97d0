/*
 * Turns the monitor's map snapshots into a growing list of ServiceStateEvent reports without
 * duplicates. initialize subscribes once, and each emitted map is scanned entry by entry. Entries
 * whose sim and elapsed-realtime pair is already recorded are skipped, and the rest are built by
 * the factory and appended. Because the monitor re-emits every subscription on each update,
 * unchanged entries keep arriving, and the duplicate check drops them. shutdown disposes the
 * subscription and clears the reference, so initialize can run again.
 */
package com.dranenor.telephony

import com.dranenor.extensions.release
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtestengine.reporting.ReportSource
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory
import com.dranenor.speedtestengine.reporting.models.ReportEntry
import com.dranenor.speedtestengine.reporting.models.ServiceStateEvent
import io.reactivex.disposables.Disposable
import java.util.Comparator

@ClassMarker
class ServiceStateRecorder(private val monitor: ServiceStateMonitor, private val serviceStateReportFactory: ServiceStateReportFactory) : ReportSource {

    /**
     * Only grows, and is guarded by synchronized(this).
     */
    private val reports = mutableListOf<ServiceStateEvent>()
    /**
     * Non-null exactly while a subscription is active; initialize and shutdown both test it.
     */
    var stateSubscription: Disposable? = null

    private fun recordStateChanges(serviceStateMap: Map<Int, ServiceStateData>) {
        synchronized(this) {
            for ((key, value) in serviceStateMap) {
                // For example, with reports holding (sim 1, 500) and a map {1: 500, 2: 700}, only
                // sim 2 is appended.
                if (!reports.isNullOrEmpty()) {
                    var shouldRecord = true
                    // Check all the other existing reports, do we match on timestamp AND subscription (sim)?
                    for (currentReport in reports) {
                        // The timestamp comes from elapsedRealtime at the moment of the update, so
                        // a matching pair means the same update was sent again.
                        if (currentReport.realtimeMillis == value.elapsedRealtime  && currentReport.data.sim == key) {
                            // If we're the same, then we should not record this service state entry
                            shouldRecord = false
                            break
                        }
                    }
                    // If there was no match, then this is a new state to record
                    if (shouldRecord) {
                        val newReport = serviceStateReportFactory.buildModel(value.serviceState)
                        reports.add(
                            ServiceStateEvent.create(
                                value.date,
                                value.elapsedRealtime,
                                key, newReport
                            )
                        )
                    }
                } else {
                    // If we have not been populated yet, then assume this needs to be added
                    val newReport = serviceStateReportFactory.buildModel(value.serviceState)
                    reports.add(
                        ServiceStateEvent.create(
                            value.date,
                            value.elapsedRealtime,
                            key, newReport
                        )
                    )
                }
            }
        }
    }

    override fun getReports(comparator: Comparator<ReportEntry>?): List<ReportEntry> {
        val finalList = synchronized(this) {
            // The list is copied under the lock and sorted outside it, so the comparator never
            // reorders the stored list.
            reports.toMutableList()
        }
        if (comparator != null) {
            finalList.sortWith(comparator)
        }
        return finalList
    }

    override fun initialize() {
        synchronized(this@ServiceStateRecorder) {
            if (stateSubscription != null) {
                throw IllegalStateException("ServiceStateRecorder already initialized")
            } else {
                // If the monitor has already emitted, its BehaviorSubject delivers the current map
                // at once.
                stateSubscription = monitor.getServiceStateUpdates()
                    .subscribeWith(ObserverFactories.nextOf({ recordStateChanges(it) }))
            }
        }
    }

    override fun shutdown(): Boolean {
        synchronized(this) {
            // Returns true only when there was a subscription to release; a second call returns
            // false.
            stateSubscription?.let {
                stateSubscription = null
                it.release()
                return true
            }
        }

        return false
    }

}
