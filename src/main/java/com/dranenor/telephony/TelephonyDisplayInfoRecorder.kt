/*
 * Turns the display info monitor's map emissions into report events and returns them sorted on
 * request. initialize may run only once, because check throws on a second call. It subscribes on
 * the main thread and keeps the Disposable. Each emission carries the whole map, so entries
 * already recorded are skipped. shutdown disposes the subscription and reports whether one
 * existed.
 */
package com.dranenor.telephony

import com.dranenor.extensions.disposeSafely
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtestengine.reporting.ReportSource
import com.dranenor.speedtestengine.reporting.models.ReportEntry
import com.dranenor.speedtestengine.reporting.models.TelephonyDisplayInfoEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@ClassMarker
internal open class TelephonyDisplayInfoRecorder(
    private val monitor: TelephonyDisplayInfoMonitor
) : ReportSource {

    private val records: MutableList<TelephonyDisplayInfoEvent> = mutableListOf()
    private var started = false

    override fun initialize() {
        check(!started)
        started = true

        subscription = monitor.displayInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ObserverFactories.nextOf { recordDisplayInfo(it) }
            )
    }

    override fun shutdown(): Boolean {
        // The field is cleared first. The result is false when no subscription existed, and true
        // after disposing it.
        subscription.let {
            subscription = null
            it?.disposeSafely() ?: return false
            return true
        }
    }

    var subscription: Disposable? = null

    private fun recordDisplayInfo(infoMap: Map<Int, TelephonyDisplayData>) {
        synchronized(this) {
            for ((sub, data) in infoMap) {
                // An entry counts as already recorded when an event has the same elapsed-realtime
                // and the same subscription id. For example, if the maps {1: t=100} and then {1:
                // t=100, 2: t=250} arrive, only the event for subscription 2 is added the second
                // time.
                val recentRecord = records.find { record ->
                    val payload = record.data
                    record.realtimeMillis == data.elapsedRealtime &&
                        payload.sim == sub
                }
                if (recentRecord != null) {
                    continue
                }

                records.add(
                    TelephonyDisplayInfoEvent.create(
                        data.date,
                        data.elapsedRealtime,
                        sub,
                        data.telephonyDisplayInfo
                    )
                )
            }
        }
    }

    override fun getReports(comparator: Comparator<ReportEntry>?): List<ReportEntry> {
        var recordsShallowCopy: MutableList<TelephonyDisplayInfoEvent>

        synchronized(this) {
            // Copied under the lock and sorted outside it, so the caller gets its own list that
            // later records do not change.
            recordsShallowCopy = records.toMutableList()
        }

        if (comparator != null) {
            recordsShallowCopy.sortWith(comparator)
        }

        return recordsShallowCopy
    }
}
