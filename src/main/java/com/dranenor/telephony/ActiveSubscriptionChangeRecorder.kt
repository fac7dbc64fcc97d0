/*
 * Records each active-subscription change reported by a monitor as a timestamped event, and hands
 * the accumulated log out as report entries. initialize subscribes once to the monitor's change
 * stream. Each emission builds an event from the factory's current subscription list and appends
 * it to a log guarded by the instance lock. getReports copies or sorts that log, and shutdown
 * disposes the stream subscription so that a later initialize can subscribe again.
 */
package com.dranenor.telephony

import android.os.SystemClock

import com.dranenor.extensions.safeDispose
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionChange
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor
import com.dranenor.speedtestengine.reporting.ReportSource
import com.dranenor.speedtestengine.reporting.models.ActiveSubscriptionChangeEvent
import com.dranenor.speedtestengine.reporting.models.ActiveSubscriptionData
import com.dranenor.speedtestengine.reporting.models.ReportEntry
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory

import io.reactivex.disposables.Disposable

import java.util.Comparator
import java.util.Date

import timber.log.Timber

@OpenForTesting
class ActiveSubscriptionChangeRecorder(
    private val activeSubscriptionMonitor: ActiveSubscriptionMonitor,
    private val subscriptionManagerReportFactory: SubscriptionManagerReportFactory
) : ReportSource {
    /**
     * Shared between the change callback and getReports, and every access holds the instance lock.
     * Nothing here clears it, so events survive a shutdown followed by initialize.
     */
    private var activeSubscriptionLog = mutableListOf<ActiveSubscriptionChangeEvent>()

    /**
     * Non-null only while subscribed. initialize and shutdown both read and write it under the
     * instance lock, so it also acts as the initialized flag.
     */
    internal var subscription: Disposable? = null

    private fun handleActiveSubscriptionChanged(activeSubscriptionChange: ActiveSubscriptionChange) {
        // The list is read when the change arrives, so each event holds a snapshot of all active
        // subscriptions, not only the changed subId.
        val subscriptions = subscriptionManagerReportFactory.createActiveSubscriptionList()
            .map { ActiveSubscriptionData(it) }

        // Wall-clock Date and monotonic elapsedRealtime are both stored, so events stay orderable
        // even if the device clock is changed.
        val event = ActiveSubscriptionChangeEvent.create(
            Date(),
            SystemClock.elapsedRealtime(),
            activeSubscriptionChange.subId,
            subscriptions
        )

        // The event is built outside the lock, so the factory call never blocks getReports; only
        // the append is guarded.
        synchronized(this) {
            activeSubscriptionLog.add(event)
        }

        Timber.d("Active subscription change recorded: $event")
    }

    override fun getReports(comparator: Comparator<ReportEntry>?): List<ReportEntry> =
        synchronized(this) {
            if (comparator != null) {
                // Both branches return a new list, so callers never hold the live log or see later
                // appends.
                activeSubscriptionLog.sortedWith(comparator)
            } else {
                activeSubscriptionLog.toList()
            }
        }

    override fun initialize() {
        synchronized(this) {
            if (subscription == null) {
                subscription = activeSubscriptionMonitor.subscriptionChangeObservable()
                    .subscribeWith(
                        alarmingObserverOf { activeSubscriptionChange ->
                            try {
                                // A failure while building one event is logged here instead of
                                // propagating out of the observer callback.
                                handleActiveSubscriptionChanged(activeSubscriptionChange)
                            } catch (e: Exception) {
                                Timber.e(e, "Error handling active subscription change")
                            }
                        }
                    )
            } else {
                Timber.w("ActiveSubscriptionRecorder is already initialized")
            }
        }
    }

    override fun shutdown(): Boolean = synchronized(this) {
        // run yields Unit when a subscription exists, so the elvis returns false only when there
        // was nothing to dispose; otherwise the result is true.
        subscription?.run {
            safeDispose()
            subscription = null
        } ?: return false
        true
    }
}
