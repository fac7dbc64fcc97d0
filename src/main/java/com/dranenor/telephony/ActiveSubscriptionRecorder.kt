/*
 * Records an event each time the active subscription monitor reports a change, and hands the
 * collected events to reporting. initialize subscribes once and stores the Disposable. shutdown
 * disposes it and sets it back to null, so a later initialize can subscribe again. Each change
 * captures a fresh list of all active subscriptions, stamped with wall-clock time,
 * elapsed-realtime time and the changed subscription id. The instance lock guards both the event
 * list and the Disposable.
 */
package com.dranenor.telephony

import android.os.SystemClock
import com.dranenor.extensions.disposeSafely
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionChange
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor
import com.dranenor.speedtestengine.reporting.ReportSource
import com.dranenor.speedtestengine.reporting.models.ActiveSubscriptionChangeEvent
import com.dranenor.speedtestengine.reporting.models.ActiveSubscriptionData
import com.dranenor.speedtestengine.reporting.models.ReportEntry
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory
import io.reactivex.disposables.Disposable

import java.util.Date

import timber.log.Timber

@ClassMarker
internal open class ActiveSubscriptionRecorder(
    private val activeSubscriptionMonitor: ActiveSubscriptionMonitor,
    private val subscriptionManagerReportFactory: SubscriptionManagerReportFactory,
) : ReportSource {
    /**
     * The list only grows: no method here removes entries, and shutdown leaves them in place.
     */
    private val reports: MutableList<ActiveSubscriptionChangeEvent> = mutableListOf()
    var disposable: Disposable? = null

    override fun initialize() {
        synchronized(this) {
            // A non-null Disposable means a subscription already exists, so a repeated call only
            // logs a warning.
            val hasStarted = disposable != null
            if (hasStarted) {
                Timber.w("ActiveSubscriptionRecorder is already initialized")
                return
            }

            disposable = activeSubscriptionMonitor.subscriptionChangeObservable()
                .subscribeWith(
                    ObserverFactories.nextOf {
                        // Failures from one snapshot are logged here and do not leave the
                        // callback.
                        try {
                            recordActiveSubscriptionChange(it)
                        } catch (e: Exception) {
                            Timber.e(e, "Error handling active subscription change")
                        }
                    }
                )
        }
    }

    override fun shutdown(): Boolean {
        synchronized(this) {
            // Returns false when nothing is subscribed, and true after disposing.
            val disposable = disposable ?: return false
            disposable.disposeSafely()
            this.disposable = null
            return true
        }
    }

    private fun recordActiveSubscriptionChange(activeSubscriptionChange: ActiveSubscriptionChange) {
        // The full list is queried when the change is handled, so each event holds every
        // subscription active at that moment, not only the changed one.
        val activeSubscriptions = subscriptionManagerReportFactory.createActiveSubscriptionList()

        var activeSubscriptionData: MutableList<ActiveSubscriptionData> = mutableListOf()
        for (subscription in activeSubscriptions) {
            activeSubscriptionData.add(ActiveSubscriptionData(subscription))
        }

        val report = ActiveSubscriptionChangeEvent.create(
            Date(), // date
            SystemClock.elapsedRealtime(), // realtime
            activeSubscriptionChange.subId,
            activeSubscriptionData
        )

        // Only the append runs under the lock; the snapshot is built before it.
        synchronized(this) {
            reports.add(report)
        }
        Timber.d("Active subscription change recorded: $report")
    }

    /**
     * Both branches return a new list, so later appends do not change it; a null comparator keeps
     * insertion order.
     */
    override fun getReports(comparator: Comparator<ReportEntry>?): List<ReportEntry> {
        synchronized(this) {
            if (comparator == null) {
                return reports.toList()
            }

            return reports.sortedWith(comparator)
        }
    }
}
